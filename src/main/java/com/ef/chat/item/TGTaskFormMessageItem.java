package com.ef.chat.item;

import android.content.Context;

/**
 * A task-form message (child type 75). It carries the same form description as a form message
 * (formName, formInfo, formID, ...), so it is shown and opened the same way.
 */
public class TGTaskFormMessageItem extends FormMessageItem {

    public TGTaskFormMessageItem(Context context) {
        super(context);
    }
}

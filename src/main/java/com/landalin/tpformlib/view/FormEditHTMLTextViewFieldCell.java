package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Multi-line row for text holding HTML.
 */
public class FormEditHTMLTextViewFieldCell extends FormEditTextViewFieldCell {

    public FormEditHTMLTextViewFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }
}

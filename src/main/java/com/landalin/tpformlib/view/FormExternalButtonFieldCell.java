package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Button row that leads to another page (its row click listener opens it).
 */
public class FormExternalButtonFieldCell extends FormButtonFieldCell {

    public FormExternalButtonFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }
}

/*
 * Adds nothing to FormDateFieldCell; it is a separate type that FormTimeDialogFieldCell builds on.
 */
package com.landalin.tpformlib.view;

import android.content.Context;

import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Time field cell
 */
public class FormTimeFieldCell extends FormDateFieldCell {
    public FormTimeFieldCell(Context context, RowDescriptor formItemDescriptor) {
        super(context, formItemDescriptor);
    }
}

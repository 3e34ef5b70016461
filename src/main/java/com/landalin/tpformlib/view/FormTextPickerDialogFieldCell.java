package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Selector row of text choices.
 */
public class FormTextPickerDialogFieldCell extends FormPickerDialogFieldCell {

    public FormTextPickerDialogFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }
}

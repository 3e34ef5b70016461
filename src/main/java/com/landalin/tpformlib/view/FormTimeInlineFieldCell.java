package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Time row inside a line, picked with the time dialog.
 */
public class FormTimeInlineFieldCell extends FormTimeDialogFieldCell {

    public FormTimeInlineFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }
}

package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Date row inside a line, picked with the date dialog.
 */
public class FormDateInlineFieldCell extends FormDateDialogFieldCell {

    public FormDateInlineFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }
}

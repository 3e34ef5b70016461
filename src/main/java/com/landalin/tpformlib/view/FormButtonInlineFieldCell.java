package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Button row inside a line.
 */
public class FormButtonInlineFieldCell extends FormButtonFieldCell {

    public FormButtonInlineFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }
}

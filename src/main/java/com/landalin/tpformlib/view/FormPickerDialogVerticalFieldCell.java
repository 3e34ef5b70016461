package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Selector row with the value under the title.
 */
public class FormPickerDialogVerticalFieldCell extends FormPickerDialogFieldCell {

    public FormPickerDialogVerticalFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.detail_text_vertical_field_cell;
    }
}

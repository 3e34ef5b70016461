package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Whole-number row with the field beside the title.
 */
public class FormEditIntegerInlineFieldCell extends FormEditIntegerFieldCell {

    public FormEditIntegerInlineFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.edit_text_inline_field_cell;
    }
}

package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Multi-line text row with the field beside the title.
 */
public class FormEditTextViewInlineFieldCell extends FormEditTextViewFieldCell {

    public FormEditTextViewInlineFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.edit_text_inline_field_cell;
    }
}

package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Read-only row with the value beside the title.
 */
public class FormDetailTextInlineFieldCell extends FormDetailTextFieldCell {

    public FormDetailTextInlineFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.detail_text_inline_field_cell;
    }
}

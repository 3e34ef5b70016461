/*
 * A spinner field cell that keeps all the behaviour of FormSpinnerFieldCell and only swaps in the
 * inline layout.
 */
package com.landalin.tpformlib.view;

import android.content.Context;

import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;

public class FormSpinnerInlineFieldCell extends FormSpinnerFieldCell {
    public FormSpinnerInlineFieldCell(Context context, RowDescriptor formItemDescriptor) {
        super(context, formItemDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.spinner_inline_field_cell;
    }

}

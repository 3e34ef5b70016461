package com.landalin.tpformlib.view;

import android.content.Context;
import android.text.Html;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Read-only row with the value as HTML under the title.
 */
public class FormDetailHtmlTextVerticalFieldCell extends FormDetailTextFieldCell {

    public FormDetailHtmlTextVerticalFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.detail_text_vertical_field_cell;
    }

    @Override
    protected CharSequence getValueText() {
        return Html.fromHtml(super.getValueText().toString());
    }
}

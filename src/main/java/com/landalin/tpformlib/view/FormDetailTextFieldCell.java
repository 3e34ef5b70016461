package com.landalin.tpformlib.view;

import android.content.Context;
import android.widget.TextView;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.Value;

/**
 * Read-only row: the title and the value as text.
 */
public class FormDetailTextFieldCell extends FormTitleFieldCell {

    private TextView detailTextView;

    public FormDetailTextFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.detail_text_field_cell;
    }

    @Override
    protected void init() {
        super.init();
        detailTextView = (TextView) findViewById(R.id.detailTextView);
        setStyleId(detailTextView, "FORM_APPEARANCE_TEXT_VALUE", "FORM_COLOR_VALUE");
    }

    @Override
    protected void update() {
        super.update();
        detailTextView.setText(getValueText());
    }

    /** The value as the row shows it. */
    protected CharSequence getValueText() {
        Value<?> value = getRowDescriptor().getValue();
        return value == null || value.getValue() == null ? "" : value.getValue().toString();
    }

    public TextView getDetailTextView() {
        return detailTextView;
    }
}

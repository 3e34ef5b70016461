package com.landalin.tpformlib.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import com.landalin.tpformlib.R;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.Value;

/**
 * Editable text row: what the user types becomes the row's value.
 */
public class FormEditTextFieldCell extends FormTitleFieldCell {

    private EditText mEditView;
    private boolean updating;

    public FormEditTextFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getResource() {
        return R.layout.edit_text_field_cell;
    }

    @Override
    protected void init() {
        super.init();
        mEditView = (EditText) findViewById(R.id.editText);
        mEditView.setInputType(getInputType());
        setStyleId(mEditView, "FORM_APPEARANCE_TEXT_VALUE", "FORM_COLOR_VALUE");
        mEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    onValueChanged(new Value<Object>(parseValue(s.toString())));
                }
            }
        });
    }

    protected int getInputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    /** The typed text as the row's value. */
    protected Object parseValue(String text) {
        return text;
    }

    /** The row's value as text to edit. */
    protected String formatValue(Object value) {
        return value == null ? "" : value.toString();
    }

    @Override
    protected void update() {
        super.update();
        updating = true;
        Value<?> value = getRowDescriptor().getValue();
        mEditView.setText(formatValue(value == null ? null : value.getValue()));
        updating = false;
        mEditView.setHint(getRowDescriptor().getHint());
        mEditView.setEnabled(!getRowDescriptor().getDisabled());
    }
}

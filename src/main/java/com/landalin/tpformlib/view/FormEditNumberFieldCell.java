package com.landalin.tpformlib.view;

import android.content.Context;
import android.text.InputType;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Editable number row: the value is a Double.
 */
public class FormEditNumberFieldCell extends FormEditTextFieldCell {

    public FormEditNumberFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
    }

    /** The typed number, or null when the field is empty or not a number. */
    @Override
    protected Object parseValue(String text) {
        try {
            return text.trim().isEmpty() ? null : Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

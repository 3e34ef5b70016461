package com.landalin.tpformlib.view;

import android.content.Context;
import android.text.InputType;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Editable whole-number row: the value is an Integer.
 */
public class FormEditIntegerFieldCell extends FormEditTextFieldCell {

    public FormEditIntegerFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
    }

    /** The typed whole number, or null when the field is empty or not a whole number. */
    @Override
    protected Object parseValue(String text) {
        try {
            return text.trim().isEmpty() ? null : Integer.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

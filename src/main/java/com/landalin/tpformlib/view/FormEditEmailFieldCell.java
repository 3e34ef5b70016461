package com.landalin.tpformlib.view;

import android.content.Context;
import android.text.InputType;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * E-mail address row.
 */
public class FormEditEmailFieldCell extends FormEditTextFieldCell {

    public FormEditEmailFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    }
}

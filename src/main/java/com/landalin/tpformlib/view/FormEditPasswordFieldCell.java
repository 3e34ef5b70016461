package com.landalin.tpformlib.view;

import android.content.Context;
import android.text.InputType;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Password row: the text is hidden.
 */
public class FormEditPasswordFieldCell extends FormEditTextFieldCell {

    public FormEditPasswordFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
}

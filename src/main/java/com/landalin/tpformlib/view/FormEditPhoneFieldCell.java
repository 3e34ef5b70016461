package com.landalin.tpformlib.view;

import android.content.Context;
import android.text.InputType;
import com.landalin.tpformlib.descriptor.RowDescriptor;

/**
 * Phone number row.
 */
public class FormEditPhoneFieldCell extends FormEditTextFieldCell {

    public FormEditPhoneFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected int getInputType() {
        return InputType.TYPE_CLASS_PHONE;
    }
}

package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import java.util.Locale;

/**
 * Amount row: a number shown with two decimals.
 */
public class FormEditNumberMoneyInlineFieldCell extends FormEditNumberInlineFieldCell {

    public FormEditNumberMoneyInlineFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected String formatValue(Object value) {
        if (value instanceof Number) {
            return String.format(Locale.US, "%.2f", ((Number) value).doubleValue());
        }
        return super.formatValue(value);
    }
}

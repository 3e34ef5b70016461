package com.landalin.tpformlib.view;

import android.content.Context;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import java.util.Locale;

/**
 * Currency row: a number with two decimals.
 */
public class FormEditCurrencyFieldCell extends FormEditNumberFieldCell {

    public FormEditCurrencyFieldCell(Context context, RowDescriptor rowDescriptor) {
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

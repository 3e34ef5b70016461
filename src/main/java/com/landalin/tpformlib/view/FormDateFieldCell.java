package com.landalin.tpformlib.view;

import android.content.Context;
import android.text.format.DateFormat;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.landalin.tpformlib.descriptor.Value;
import java.util.Calendar;
import java.util.Date;

/**
 * Date row: the value is a Date, shown as text; subclasses choose how it is picked.
 */
public class FormDateFieldCell extends FormDetailTextInlineFieldCell {

    private Calendar calendar;

    public FormDateFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected void init() {
        super.init();
        calendar = Calendar.getInstance();
        Value<?> value = getRowDescriptor().getValue();
        if (value != null && value.getValue() instanceof Date) {
            calendar.setTime((Date) value.getValue());
        }
        initDatePicker(calendar);
    }

    /** Hands the row's calendar to the picker of a subclass. */
    protected void initDatePicker(Calendar calendar) {
    }

    @Override
    protected CharSequence getValueText() {
        Value<?> value = getRowDescriptor().getValue();
        if (value != null && value.getValue() instanceof Date) {
            return formatDate((Date) value.getValue());
        }
        return super.getValueText();
    }

    protected String formatDate(Date date) {
        return DateFormat.getDateFormat(getContext()).format(date);
    }

    /** The picked date (or time) is shown as text and kept as the row's Date value. */
    public void onDateChanged(String text) {
        getDetailTextView().setText(text);
        onValueChanged(new Value<Date>(calendar.getTime()));
    }
}

package com.landalin.tpformlib.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import com.landalin.tpformlib.descriptor.RowDescriptor;
import java.util.Calendar;

/**
 * Date row that opens a date picker dialog.
 */
public class FormDateDialogFieldCell extends FormDateFieldCell implements DatePickerDialog.OnDateSetListener {

    private Calendar mCalendar;

    public FormDateDialogFieldCell(Context context, RowDescriptor rowDescriptor) {
        super(context, rowDescriptor);
    }

    @Override
    protected void initDatePicker(Calendar calendar) {
        mCalendar = calendar;
    }

    @Override
    public void onCellSelected() {
        super.onCellSelected();
        new DatePickerDialog(getContext(), this, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        mCalendar.set(year, month, dayOfMonth);
        onDateChanged(formatDate(mCalendar.getTime()));
    }
}

/*
 * Lets the user pick a time in a 24-hour TimePickerDialog and writes it back through
 * onDateChanged, using the device's time format.
 */
package com.landalin.tpformlib.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import com.landalin.tpformlib.descriptor.RowDescriptor;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.Calendar;

/**
 * Time picker field cell
 * Opens a TimePickerDialog for selecting a time
 */
public class FormTimeDialogFieldCell extends FormTimeFieldCell implements TimePickerDialog.OnTimeSetListener {

    /**
     * Stays null until initDatePicker runs, and both onCellSelected and onTimeSet read it, so that
     * call must happen first.
     */
    private Calendar mCalendar;

    public FormTimeDialogFieldCell(Context context, RowDescriptor formItemDescriptor) {
        super(context, formItemDescriptor);
    }

    @Override
    protected void initDatePicker(Calendar calendar) {
        mCalendar = calendar;
    }

    @Override
    public void onCellSelected() {
        super.onCellSelected();
        //先关闭输入法再弹出时间选择框
        QMUIKeyboardHelper.hideKeyboard(this);
        // The final true asks for 24-hour mode, and the dialog opens at the stored hour and
        // minute.
        TimePickerDialog dialog = new TimePickerDialog(getContext(), this,
                getCalendar().get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), true);
        dialog.show();
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        // Changes the stored calendar in place, so the next opening starts from the chosen time;
        // picking 14:05 sets HOUR_OF_DAY 14 and MINUTE 5, then formats as 14:05 or 2:05 PM
        // depending on the device setting.
        Calendar c = getCalendar();
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        onDateChanged(DateFormat.getTimeFormat(getContext()).format(c.getTime()));
    }
}

/*
 * Stand-in for AndroidPicker's DateTimePicker (cn.qqtheme.framework.picker, not served): the
 * members the form's date-time field calls; the platform's date dialog, then its 24-hour time
 * dialog, and the pick handed on as two-digit text.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.TimePickerDialog;

public class DateTimePicker {

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final Activity activity;
    private final DatePicker datePicker;
    private OnYearMonthDayTimePickListener listener;
    private int hour;
    private int minute;

    public DateTimePicker(Activity activity, int mode) {
        this.activity = activity;
        this.datePicker = new DatePicker(activity, 0);
    }

    public void setRange(int startYear, int endYear) {
        datePicker.setRange(startYear, endYear);
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        datePicker.setSelectedItem(year, month, day);
        this.hour = hour;
        this.minute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        this.listener = listener;
    }

    public void show() {
        datePicker.setOnDatePickListener((year, month, day) ->
                new TimePickerDialog(activity, (view, h, m) -> {
                    if (listener != null) {
                        listener.onDateTimePicked(year, month, day, DatePicker.two(h), DatePicker.two(m));
                    }
                }, hour, minute, true).show());
        datePicker.show();
    }
}

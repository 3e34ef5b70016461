/*
 * Stand-in for AndroidPicker's DatePicker (cn.qqtheme.framework.picker, not served): the members
 * the form's date field calls, shown with the platform's date dialog. Picked values are handed
 * on as two-digit month and day text.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Activity activity;
    private OnYearMonthDayPickListener listener;
    private int startYear = 1970;
    private int endYear = 2100;
    private int year;
    private int month = 1;
    private int day = 1;

    public DatePicker(Activity activity, int mode) {
        this.activity = activity;
        this.year = Calendar.getInstance().get(Calendar.YEAR);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        DatePickerDialog dialog = new DatePickerDialog(activity, (view, y, m, d) -> {
            if (listener != null) {
                listener.onDatePicked(String.valueOf(y), two(m + 1), two(d));
            }
        }, year, month - 1, day);
        Calendar min = Calendar.getInstance();
        min.set(startYear, Calendar.JANUARY, 1);
        Calendar max = Calendar.getInstance();
        max.set(endYear, Calendar.DECEMBER, 31);
        dialog.getDatePicker().setMinDate(min.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(max.getTimeInMillis());
        dialog.show();
    }

    static String two(int value) {
        return String.format(Locale.ROOT, "%02d", value);
    }
}

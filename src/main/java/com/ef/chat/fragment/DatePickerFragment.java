/*
 * Date picker dialog that opens on the current date. When a date is set, it formats the date as
 * year-MM-dd and passes it to the host activity, but only if that activity implements
 * DataCallBack.
 */
package com.ef.chat.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener{

    private String date;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Use the current time as the default values for the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based, so onDateSet adds one before formatting.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day){

            // Intentionally empty: super.onStop() is not called
            @Override
            protected void onStop() {
            }
        };
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // When the host activity does not implement DataCallBack, the chosen date is dropped and
        // date keeps its previous value.
        if(getActivity() instanceof DataCallBack){
            DataCallBack callBack = (DataCallBack) getActivity();
            // Pads day and month to two digits; month 2 and day 5 give the year followed by
            // "-03-05".
            String showDay = day<10?"0"+day:day+"";
            if((month+1)<10){
                date  = year+"-0"+(month+1)+"-"+showDay;
            }else {
                date  = year+"-"+(month+1)+"-"+showDay;
            }
            callBack.getData(date);
        }
    }

    /**
     * Implemented by the host activity to receive the formatted date string.
     */
    public interface DataCallBack{
        void getData(String date);
    }
}

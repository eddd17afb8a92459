package com.selrino.provider.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.selrino.provider.R;

import java.util.Calendar;

/**
 * Date Picker fragment for use in date picking screens
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {


    /**
     * Kept only in this field, so after the fragment is recreated it must be set again or picks
     * are dropped.
     */
    private DatePickerListener callback;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date inc the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar months run 0 to 11, and the month passed to onDateSelected uses the same range.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dpd = new DatePickerDialog(getActivity(),R.style.DateDialogTheme, this, year, month, day);
        // Earliest selectable date is 70 years ago
        Calendar minDate = Calendar.getInstance();
        minDate.add(Calendar.YEAR, -70);
        dpd.getDatePicker().setMinDate(minDate.getTimeInMillis());
        return dpd;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        if (callback != null) {
            // The fragment tag is passed so one listener can tell several pickers apart.
            callback.onDateSelected(year, month, day,getTag());
        }
    }

    public void setDatePickerListener(DatePickerListener listener) {
        this.callback = listener;
    }

    /**
     * A callback interface for activities and fragments
     * to handle the date picking events
     */
    public interface DatePickerListener {
        void onDateSelected(int year, int month, int day,String tag);
    }



}

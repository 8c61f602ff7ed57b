/*
 * Stand-in for the date-range picker of com.borax12.materialdaterangepicker (not served here): a
 * plain dialog with a start and an end DatePicker, bounded by the min and max dates, that reports
 * the pair (months zero-based) to the OnDateSetListener on OK.
 */
package com.borax12.materialdaterangepicker.date;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;

/**
 * The range is picked on two platform DatePickers inside an AlertDialog in this stub, whereas the
 * library draws its own material calendar, with one tab for the start and one for the end.
 */
public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private static final String KEY_DATES = "dates";
    private static final String KEY_MIN = "min_date";
    private static final String KEY_MAX = "max_date";
    private static final String KEY_DARK = "theme_dark";

    private OnDateSetListener listener;
    // year, month, day of the start, then of the end
    private int[] dates = new int[6];
    private long minDate = -1;
    private long maxDate = -1;
    private boolean themeDark;
    private DatePicker startPicker;
    private DatePicker endPicker;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth,
                                               int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.dates = new int[]{year, monthOfYear, dayOfMonth, yearEnd, monthOfYearEnd, dayOfMonthEnd};
        return dialog;
    }

    public void setMinDate(Calendar calendar) {
        minDate = calendar.getTimeInMillis();
    }

    public void setMaxDate(Calendar calendar) {
        maxDate = calendar.getTimeInMillis();
    }

    public void setThemeDark(boolean themeDark) {
        this.themeDark = themeDark;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            dates = savedInstanceState.getIntArray(KEY_DATES);
            minDate = savedInstanceState.getLong(KEY_MIN);
            maxDate = savedInstanceState.getLong(KEY_MAX);
            themeDark = savedInstanceState.getBoolean(KEY_DARK);
        }
        Activity activity = getActivity();
        if (listener == null && activity instanceof OnDateSetListener) {
            // after a re-creation the listener is the host activity again
            listener = (OnDateSetListener) activity;
        }
        int theme = themeDark ? android.R.style.Theme_DeviceDefault_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Light_Dialog_Alert;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, theme);
        LinearLayout content = new LinearLayout(builder.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        startPicker = addPicker(content, "From", dates[0], dates[1], dates[2]);
        endPicker = addPicker(content, "To", dates[3], dates[4], dates[5]);
        ScrollView scroll = new ScrollView(builder.getContext());
        scroll.addView(content);
        return builder.setView(scroll)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        readPickers();
                        if (listener != null) {
                            listener.onDateSet(DatePickerDialog.this, dates[0], dates[1], dates[2],
                                    dates[3], dates[4], dates[5]);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private DatePicker addPicker(LinearLayout content, String title, int year, int month, int day) {
        TextView label = new TextView(content.getContext());
        label.setText(title);
        content.addView(label);
        DatePicker picker = new DatePicker(content.getContext());
        if (minDate != -1) picker.setMinDate(minDate);
        if (maxDate != -1) picker.setMaxDate(maxDate);
        picker.updateDate(year, month, day);
        content.addView(picker);
        return picker;
    }

    private void readPickers() {
        dates = new int[]{startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(),
                endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth()};
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (startPicker != null) readPickers();
        outState.putIntArray(KEY_DATES, dates);
        outState.putLong(KEY_MIN, minDate);
        outState.putLong(KEY_MAX, maxDate);
        outState.putBoolean(KEY_DARK, themeDark);
    }
}

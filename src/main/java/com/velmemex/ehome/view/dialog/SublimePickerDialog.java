/*
 * DialogFragment whose view is a SublimePicker set up from the "SUBLIME_OPTIONS" argument or from
 * default options. The picker's listener forwards either a chosen date, time and recurrence or a
 * cancel to the DatePickerCallback. The dialog dismisses itself in both cases. The callback is a
 * plain field set through setCallback before showing; with none set, a pick or a cancel only
 * closes the dialog.
 */
package com.velmemex.ehome.view.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.text.ParseException;

/**
 * Shows a SublimePicker with the SublimeOptions found under "SUBLIME_OPTIONS" in the arguments
 * and reports the pick, or the cancel, to the callback set before it is shown.
 */
public class SublimePickerDialog extends DialogFragment {

    public interface DatePickerCallback {
        void onDateTimeSet(SelectedDate selectedDate, int hourOfDay, int minute,
                           SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                           String recurrenceRule) throws ParseException;

        /**
         * Empty default, so callers need only handle a completed pick.
         */
        default void onCancelled() {
        }
    }

    private DatePickerCallback callback;

    public void setCallback(DatePickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SublimePicker picker = new SublimePicker(getActivity());
        // With no arguments, or no options under the key, new SublimeOptions() with its defaults
        // is used.
        SublimeOptions options = getArguments() == null ? null
                : (SublimeOptions) getArguments().getParcelable("SUBLIME_OPTIONS");
        picker.initializePicker(options != null ? options : new SublimeOptions(), new SublimePicker.Listener() {
            @Override
            public void onCancelled() {
                if (callback != null) {
                    callback.onCancelled();
                }
                dismiss();
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                                SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                                String recurrenceRule) {
                // A ParseException thrown by the callback is printed, and the dialog still
                // dismisses afterwards.
                try {
                    if (callback != null) {
                        callback.onDateTimeSet(selectedDate, hourOfDay, minute, recurrenceOption, recurrenceRule);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dismiss();
            }
        });
        return picker;
    }
}

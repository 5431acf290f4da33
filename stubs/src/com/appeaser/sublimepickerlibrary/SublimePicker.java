// Stand-in for SublimePicker's picker view (com.appeaser:sublimepickerlibrary, not served):
// a date picker (two for a range) and a time picker as the options ask, with OK and cancel.
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

public class SublimePicker extends LinearLayout {

    public interface Listener {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                     String recurrenceRule);
    }

    private DatePicker startPicker;
    private DatePicker endPicker;
    private TimePicker timePicker;

    public SublimePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** The pickers scroll above OK and cancel, which stay on the screen. */
    private LinearLayout pickers;

    public void initializePicker(SublimeOptions options, final Listener listener) {
        removeAllViews();
        ScrollView scroll = new ScrollView(getContext());
        pickers = new LinearLayout(getContext());
        pickers.setOrientation(VERTICAL);
        scroll.addView(pickers);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        Calendar start = options.getStartCal();
        Calendar end = options.getEndCal();
        if ((options.getDisplayOptions() & SublimeOptions.ACTIVATE_DATE_PICKER) != 0) {
            startPicker = addDatePicker(start);
            if (options.canPickDateRange()) {
                endPicker = addDatePicker(end);
            }
        }
        if ((options.getDisplayOptions() & SublimeOptions.ACTIVATE_TIME_PICKER) != 0) {
            timePicker = new TimePicker(getContext());
            // The clock is always 24-hour here, whereas the library takes the 12/24-hour choice
            // from the is24HourView flag given to SublimeOptions.setTimeParams.
            timePicker.setIs24HourView(true);
            timePicker.setHour(start.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(start.get(Calendar.MINUTE));
            pickers.addView(timePicker);
        }
        LinearLayout buttons = new LinearLayout(getContext());
        Button cancel = new Button(getContext());
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> listener.onCancelled());
        Button ok = new Button(getContext());
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Calendar from = readDate(startPicker);
            Calendar to = endPicker == null ? from : readDate(endPicker);
            int hour = timePicker == null ? 0 : timePicker.getHour();
            int minute = timePicker == null ? 0 : timePicker.getMinute();
            // This stub has no recurrence picker, so recurrence is always reported as
            // DOES_NOT_REPEAT with a null rule, unlike the library, which offers one.
            listener.onDateTimeRecurrenceSet(new SelectedDate(from, to), hour, minute,
                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        addView(buttons);
    }

    private DatePicker addDatePicker(Calendar cal) {
        DatePicker picker = new DatePicker(getContext());
        picker.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        pickers.addView(picker);
        return picker;
    }

    private static Calendar readDate(DatePicker picker) {
        Calendar cal = Calendar.getInstance();
        if (picker != null) {
            cal.clear();
            cal.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
        }
        return cal;
    }
}

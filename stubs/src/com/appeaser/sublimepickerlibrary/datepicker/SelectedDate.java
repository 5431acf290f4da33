// Stand-in for SublimePicker's SelectedDate (com.appeaser:sublimepickerlibrary, not served):
// the picked day or range. toString() gives the start day as yyyy-MM-dd.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SelectedDate {

    private final Calendar startDate;
    private final Calendar endDate;

    public SelectedDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    @Override
    public String toString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(startDate.getTime());
    }
}

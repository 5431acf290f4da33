// Stand-in for SublimePicker's SublimeOptions (com.appeaser:sublimepickerlibrary, not served):
// which pickers show, whether a range may be picked, and the preset dates.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class SublimeOptions implements Parcelable {

    public static final int ACTIVATE_DATE_PICKER = 0x01;
    /**
     * Only the date and time flags exist here, while the library also defines
     * ACTIVATE_RECURRENCE_PICKER.
     */
    public static final int ACTIVATE_TIME_PICKER = 0x02;

    private int displayOptions = ACTIVATE_DATE_PICKER;
    private boolean canPickDateRange;
    private long startMillis = -1;
    private long endMillis = -1;

    public SublimeOptions() {
    }

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public int getDisplayOptions() {
        return displayOptions;
    }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        this.canPickDateRange = canPickDateRange;
        return this;
    }

    public boolean canPickDateRange() {
        return canPickDateRange;
    }

    public SublimeOptions setDateParams(Calendar startCal, Calendar endCal) {
        startMillis = startCal == null ? -1 : startCal.getTimeInMillis();
        endMillis = endCal == null ? startMillis : endCal.getTimeInMillis();
        return this;
    }

    /** The preset start day, or today when none was set. */
    public Calendar getStartCal() {
        return toCal(startMillis);
    }

    public Calendar getEndCal() {
        return toCal(endMillis);
    }

    private static Calendar toCal(long millis) {
        Calendar cal = Calendar.getInstance();
        if (millis >= 0) {
            cal.setTimeInMillis(millis);
        }
        return cal;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(displayOptions);
        dest.writeInt(canPickDateRange ? 1 : 0);
        dest.writeLong(startMillis);
        dest.writeLong(endMillis);
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            SublimeOptions options = new SublimeOptions();
            options.displayOptions = in.readInt();
            options.canPickDateRange = in.readInt() == 1;
            options.startMillis = in.readLong();
            options.endMillis = in.readLong();
            return options;
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}

// Stand-in for SublimePicker's SublimeRecurrencePicker (com.appeaser:sublimepickerlibrary, not
// served): the app only uses its RecurrenceOption as a callback parameter type.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {

    public enum RecurrenceOption {
        DOES_NOT_REPEAT
    }
}

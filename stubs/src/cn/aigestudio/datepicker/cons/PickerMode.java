// Stand-in for cn.aigestudio DatePicker's PickerMode (not served): a month page or one week.
package cn.aigestudio.datepicker.cons;

public enum PickerMode {
    MONTH, WEEK
}

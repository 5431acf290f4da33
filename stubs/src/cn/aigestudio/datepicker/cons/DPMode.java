// Stand-in for cn.aigestudio DatePicker's DPMode (not served): one date or several.
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    SINGLE, MULTIPLE
}

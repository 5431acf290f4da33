/*
 * Holds an op string and a butianDate string, the same two names WeekAndMonth uses, but without
 * its other fields or any shared type.
 */
package com.velmemex.ehome.model;

public class WorkTypeSchedule {

    public WorkTypeSchedule() {
    }

    private String op;
    private String butianDate;

    public String getOp() {
        return op;
    }

    public String getButianDate() {
        return butianDate;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setButianDate(String butianDate) {
        this.butianDate = butianDate;
    }
}

/*
 * Carries a single meeting code string through one getter/setter pair.
 */
package com.velmemex.ehome.model;

public class SignCodeModel {

    public SignCodeModel() {
    }

    private String codeMeeting;

    public String getCodeMeeting() {
        return codeMeeting;
    }

    public void setCodeMeeting(String codeMeeting) {
        this.codeMeeting = codeMeeting;
    }
}

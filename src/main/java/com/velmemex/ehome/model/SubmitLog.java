package com.velmemex.ehome.model;

/**
 * A log that another user submitted to me (ehome.osys.schedule.log.other.list.get): a self log plus its writer.
 */
public class SubmitLog extends SelfLog {
    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}

package com.velmemex.ehome.model;

/**
 * A direct superior of a member.
 */
public class Leader {

    private String leaderName;

    public String getLeaderName() {
        return leaderName;
    }
}

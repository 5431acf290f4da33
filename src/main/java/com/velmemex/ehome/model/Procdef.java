package com.velmemex.ehome.model;

/**
 * Reply of ehome.workflow.procdef.get: a deployed process definition (key and display name).
 */
public class Procdef {
    private String key;
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}

package com.velmemex.ehome.model;

/**
 * One approval model type (category) of ehome.workflow.model.type.list.get, with how many models it holds.
 */
public class ApproveTypeModel {
    private String id;
    private String name;
    private String modelCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getModelCount() {
        return modelCount;
    }
}

/*
 * Holds the fields of one approval model for binding. Only setName and setAdded notify bound
 * views; the other setters change their field without a refresh.
 */
package com.velmemex.ehome.viewmodel.approve;

import com.velmemex.ehome.viewmodel.ModelAdapter;

/**
 * One approval model (form) that can be started; added tells it is already among the commonly used tiles.
 */
public class ApproveModelViewModel extends ModelAdapter {
    private String id;
    private String key;
    private String name;
    private String category;
    private String formAddUrl;
    private boolean added;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getFormAddUrl() {
        return formAddUrl;
    }

    public boolean isAdded() {
        return added;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(197);
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setFormAddUrl(String formAddUrl) {
        this.formAddUrl = formAddUrl;
    }

    public void setAdded(boolean added) {
        this.added = added;
        notifyPropertyChanged(6);
    }
}

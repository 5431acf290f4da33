/*
 * Holds an appointor name and id on top of ModelAdapter; only the name setter sends a change
 * notification, the id setter just stores.
 */
package com.velmemex.ehome.model;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class TargetModel extends ModelAdapter {

    private String appointor;
    private String appointorId;

    public TargetModel() {
        super();
    }

    public String getAppointor() {
        return appointor;
    }

    public String getAppointorId() {
        return appointorId;
    }

    public void setAppointor(String appointor) {
        // Assigning first means anything that reads getAppointor in response to the notification
        // gets the new value.
        this.appointor = appointor;
        // data binding property id of "appointor"
        notifyPropertyChanged(10);
    }

    /**
     * Unlike setAppointor, this calls no notifyPropertyChanged, so changing the id alone sends no
     * notification.
     */
    public void setAppointorId(String appointorId) {
        this.appointorId = appointorId;
    }
}

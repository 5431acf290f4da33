/*
 * Keeps the few fields a finished approval row uses: name, starter name, process instance id, task
 * id and an int type. Only setName and setStartUserName notify bound views; the ids and the type
 * are stored without notification.
 */
package com.velmemex.ehome.viewmodel.approve;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class FinishApproveViewModel extends ModelAdapter {
    private String name;
    private String processInstanceId;
    private String startUserName;
    private String taskId;
    private int type;

    public String getName() {
        return name;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getStartUserName() {
        return startUserName;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(197);
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setStartUserName(String startUserName) {
        this.startUserName = startUserName;
        notifyPropertyChanged(334);
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * This accepts any int, and the class defines no named values for type.
     */
    public void setType(int type) {
        this.type = type;
    }
}

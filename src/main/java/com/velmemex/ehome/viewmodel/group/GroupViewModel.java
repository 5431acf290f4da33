/*
 * Describes one group by id, name, base type, extended type and icon resource id. Only the name
 * and resource setters notify bindings, both with literal ids; the id and both type setters store
 * silently.
 */
package com.velmemex.ehome.viewmodel.group;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class GroupViewModel extends ModelAdapter {

    /**
     * Public int constants; the type setters here accept any int without comparing against them.
     */
    public static final int TYPE_EX_ORG = 11;
    public static final int TYPE_EX_DEPT = 22;
    public static final int GROUP_TYPE_DIV = 1;
    public static final int GROUP_TYPE_ORG = 2;
    private String groupId;
    private String groupName;
    private int groupType;
    private int groupTypeEx;
    private int resId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
        // Literal id 273, shared with GroupMemberViewModel.setResId.
        notifyPropertyChanged(273);
    }

    public int getGroupTypeEx() {
        return groupTypeEx;
    }

    public void setGroupTypeEx(int groupTypeEx) {
        this.groupTypeEx = groupTypeEx;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
        // Literal id 129; the group id and type setters send nothing.
        notifyPropertyChanged(129);
    }
}

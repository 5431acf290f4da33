/*
 * Holds one department row for the choose_dept table, mapped through LiteOrm annotations and
 * exposed to observers through ModelAdapter. Callers fill it through setters. Only setDeptName,
 * setOrgShort and setSelfDept also call notifyPropertyChanged, each with a fixed numeric id; the
 * other setters just store the value. The public string constants, apart from NO_GROUP_ID, have
 * the same text as field names.
 */
package com.velmemex.ehome.viewmodel.dept;

import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("choose_dept")
public class DeptViewModel extends ModelAdapter {

    /**
     * Each of these constants except NO_GROUP_ID spells the name of a field below, so code can
     * refer to that field's column without writing the literal.
     */
    public static final String DEPTID = "deptId";
    public static final String NO_GROUP_ID = "NO_GROUP_ID";
    public static final String ORGID = "orgId";
    public static final String DEPTPARENTID = "deptParentId";
    public static final String PARENT_ID = "parentId";
    public static final String SYSID = "sysId";

    //部门ID
    @PrimaryKey(AssignType.BY_MYSELF)
    private String deptId;
    //部门名称
    private String deptName;
    //部门parentID
    private String deptParentId;
    //部门下的成员数量
    private int memberCount = 0;
    //单位的ID
    private String orgId;
    //单位的名称
    private String orgName;
    //当前正在加载部门成员
    private boolean isLoadingMembers;
    //单位的简称
    private String orgShort;
    private boolean repeat;
    // 是否是自己的部门
    private boolean isSelfDept;

    private String parentId;

    //系统标识
    private String sysId;

    public String getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDeptParentId() {
        return deptParentId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgShort() {
        return orgShort;
    }

    public String getParentId() {
        return parentId;
    }

    public String getSysId() {
        return sysId;
    }

    public boolean isLoadingMembers() {
        return isLoadingMembers;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public boolean isSelfDept() {
        return isSelfDept;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
        // This is one of only three setters here that notify observers. Changing fields such as
        // orgName or memberCount raises no notification.
        notifyPropertyChanged(86);
    }

    public void setDeptParentId(String deptParentId) {
        this.deptParentId = deptParentId;
    }

    public void setLoadingMembers(boolean loadingMembers) {
        isLoadingMembers = loadingMembers;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgShort(String orgShort) {
        this.orgShort = orgShort;
        notifyPropertyChanged(233);
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setSelfDept(boolean selfDept) {
        isSelfDept = selfDept;
        notifyPropertyChanged(154);
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }
}

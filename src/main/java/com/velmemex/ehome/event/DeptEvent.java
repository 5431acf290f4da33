/*
 * Carries department data for DeptManager: id, name, code and parent id, a typed member list, an
 * ApiResult reply holder and a Converter2. The reply holder is written by setUser,
 * setOrganization(ApiResult) and setCacheResponse. The converter is written by
 * setOrganization(Converter2), setConverter and setMapper. Within each group every setter lands in
 * one field, so the last call wins.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.DeptManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

import java.util.List;

public class DeptEvent<T> extends BaseEvent {

    private String deptId;

    private String deptName;

    private String deptCode;

    private String parentId;

    private List<T> members;

    private ApiResult user;

    private Converter2 organization;

    public String getDeptName() {
        return deptName;
    }

    public void setOrganization(Converter2 organization) {
        this.organization = organization;
    }

    public void setUser(ApiResult user) {
        this.user = user;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public ApiResult getUser() {
        return user;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public Converter2 getOrganization() {
        return organization;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptId() {
        return deptId;
    }

    /**
     * The method's own type parameter T hides the class's T, so the caller's assignment picks the
     * element type. Because of erasure the cast checks nothing, and a mismatch only fails with
     * ClassCastException when an element is used.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> getMembers() {
        return (List<T>) members;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return DeptManager.class;
    }

    // Callers hand the reply object and the converter under these names too.

    public void setOrganization(ApiResult user) {
        // Chosen over the Converter2 overload by the argument's static type; a bare null literal
        // matches both and will not compile.
        this.user = user;
    }

    public void setConverter(Converter2 organization) {
        this.organization = organization;
    }

    public void setMapper(Converter2 organization) {
        this.organization = organization;
    }

    public void setCacheResponse(ApiResult user) {
        this.user = user;
    }
}

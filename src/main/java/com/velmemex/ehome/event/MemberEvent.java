/*
 * Holds a member's id, name, code, roles, enabled flag and title for MemberManager, beside an
 * ApiResult reply holder and a Converter2. Five setters feed the reply holder and three feed the
 * converter. Within each group they write one field, so the last call decides what getUser or
 * getOrganization returns.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.MemberManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class MemberEvent extends BaseEvent {

    private String memberId;

    private String memberName;

    private String memberCode;

    /**
     * The caller's array is kept as is, so later edits to it show through getRoles.
     */
    private String[] roles;

    /**
     * False until setEnabled(true) is called, as for any boolean field.
     */
    private boolean enabled;

    private ApiResult user;

    private Converter2 organization;

    private String title;

    public String getMemberId() {
        return memberId;
    }

    public void setOrganization(Converter2 organization) {
        this.organization = organization;
    }

    public void setUser(ApiResult user) {
        this.user = user;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setRoles(String[] roles) {
        this.roles = roles;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String[] getRoles() {
        return roles;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public ApiResult getUser() {
        return user;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public Converter2 getOrganization() {
        return organization;
    }

    public String getTitle() {
        return title;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return MemberManager.class;
    }

    // Callers hand the reply object and the converter under these names too.

    public void setOrganization(ApiResult user) {
        // Chosen over the Converter2 overload by the argument's static type; a bare null literal
        // fits both and does not compile.
        this.user = user;
    }

    public void setConverter(Converter2 organization) {
        this.organization = organization;
    }

    public void setMapper(Converter2 organization) {
        this.organization = organization;
    }

    /**
     * Another writer of the reply holder; it replaces any earlier setUser value.
     */
    public void setResponse(ApiResult user) {
        this.user = user;
    }

    public void setResponseEvent(ApiResult user) {
        this.user = user;
    }

    public void setCacheResponse(ApiResult user) {
        this.user = user;
    }
}

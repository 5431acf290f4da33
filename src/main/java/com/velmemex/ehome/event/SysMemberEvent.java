/*
 * Carries a member id, name and code, plus an ApiResult reply and a Converter2 converter, for
 * SysMemberManager, which getManagerName names. Alias setters feed the same slots: setToken writes
 * memberName and setUserId writes memberId. So getMemberName returns a token when setToken ran
 * last. setResultEvent and setConverter fill the reply and converter slots.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.manager.business.SysMemberManager;
import com.velmemex.ehome.response.ApiResult;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class SysMemberEvent extends BaseEvent {
    private String memberId;
    private String memberName;
    private String memberCode;

    /**
     * Reply slot, written by setMemberDetail or setResultEvent and read by getMemberDetail.
     */
    private ApiResult memberDetail;
    private Converter2 memberInfo;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberInfo(Converter2 memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setMemberDetail(ApiResult memberDetail) {
        this.memberDetail = memberDetail;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public ApiResult getMemberDetail() {
        return memberDetail;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public Converter2 getMemberInfo() {
        return memberInfo;
    }

    public String getMemberCode() {
        return memberCode;
    }

    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return SysMemberManager.class;
    }
    

    // Callers hand the reply object and the converter under these names too.

    public void setConverter(Converter2 memberInfo) {
        this.memberInfo = memberInfo;
    }

    public void setResultEvent(ApiResult memberDetail) {
        this.memberDetail = memberDetail;
    }

    /**
     * The token takes the memberName slot; a later setMemberName overwrites it, and the reverse
     * also holds.
     */
    public void setToken(String token) {
        this.memberName = token;
    }

    /**
     * Same slot as setMemberId; getMemberId returns whichever was set last.
     */
    public void setUserId(String userId) {
        this.memberId = userId;
    }
}

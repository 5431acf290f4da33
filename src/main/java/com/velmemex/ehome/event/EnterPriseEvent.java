/*
 * Carries an enterprise's name, type and address to EnterPriseManager, along with an ApiResult
 * reply holder and a Converter2. The two setOrganization overloads write different fields: the
 * ApiResult form fills the reply holder that getUser returns, and the Converter2 form fills the
 * converter that getOrganization returns. setMapper is another way to set the converter.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.EnterPriseManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class EnterPriseEvent extends BaseEvent {

    private ApiResult user;

    private Converter2 organization;

    private String enterpriseName;

    private String enterpriseType;

    private String enterpriseAddress;

    public ApiResult getUser() {
        return user;
    }

    public void setOrganization(Converter2 organization) {
        this.organization = organization;
    }

    public void setUser(ApiResult user) {
        this.user = user;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public Converter2 getOrganization() {
        return organization;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return EnterPriseManager.class;
    }

    // Callers hand the reply object and the converter under these names too.

    public void setOrganization(ApiResult user) {
        // Java chooses between the setOrganization overloads by the argument's static type, so a
        // bare null argument is ambiguous and fails to compile.
        this.user = user;
    }

    public void setMapper(Converter2 organization) {
        this.organization = organization;
    }
}

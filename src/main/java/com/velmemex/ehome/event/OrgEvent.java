/*
 * Carries an org name to OrgManager with an ApiResult reply holder and a Converter2. setUser,
 * setOrganization(ApiResult), setDetail and setRespEvent all write the reply holder, while
 * setOrganization(Converter2) and setConverter write the converter. In each group the last call is
 * the one kept.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.OrgManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class OrgEvent extends BaseEvent {

	private ApiResult user;

	private String orgName;

    private Converter2 organization;

    public ApiResult getUser() {
        return user;
    }

    public void setOrganization(Converter2 organization) {
        this.organization = organization;
    }

    public void setUser(ApiResult user) {
        this.user = user;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Converter2 getOrganization() {
        return organization;
    }

    public String getOrgName() {
        return orgName;
    }

    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return OrgManager.class;
    }

    // Callers hand the reply object and the converter under these names too.

    public void setOrganization(ApiResult user) {
        // Picked over the Converter2 overload by the argument's static type; a bare null literal
        // fits both and fails to compile.
        this.user = user;
    }

    public void setConverter(Converter2 organization) {
        this.organization = organization;
    }

    public void setDetail(ApiResult user) {
        this.user = user;
    }

    public void setRespEvent(ApiResult user) {
        this.user = user;
    }
}

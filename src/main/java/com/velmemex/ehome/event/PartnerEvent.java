/*
 * Carries a partner's id, name and contact to PartnerManager with an ApiResult reply holder and a
 * Converter2. The two setOrganization overloads write different fields: the ApiResult one fills
 * the holder that getUser returns, and the Converter2 one fills the converter that getOrganization
 * returns.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.PartnerManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class PartnerEvent extends BaseEvent {

	private String partnerId;

	private String partnerName;

    private String contact;

    private ApiResult user;

    private Converter2 organization;

    public String getPartnerId() {
        return partnerId;
    }

    public void setOrganization(Converter2 organization) {
        this.organization = organization;
    }

    public void setUser(ApiResult user) {
        this.user = user;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public ApiResult getUser() {
        return user;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public Converter2 getOrganization() {
        return organization;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public String getContact() {
        return contact;
    }

	@SuppressWarnings("unchecked")
	@Override
	public Class<? extends IManager<? extends IEvent>> getManagerName() {
		return PartnerManager.class;
	}

    // Callers hand the reply object and the converter under these names too.

    public void setOrganization(ApiResult user) {
        // Java picks between the overloads by the argument's static type, so setOrganization(null)
        // is ambiguous and does not compile; a typed null or setUser avoids that.
        this.user = user;
    }
}

/*
 * Carries a proclamation id, paging values, an ApiResult reply holder and a Converter2 to
 * ProclamationOrgManager. Unlike most events in this package it has one setter per field, with no
 * alias names for the reply holder or converter.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.ProclamationOrgManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class ProclamationOrgEvent extends BaseEvent{

	private String proclamationId;
	
	/**
	 * The paging ints default to 0 and are stored as given.
	 */
	private int pageIndex;

    private int pageSize;

	private ApiResult user;
	
	private Converter2 organization;

	public String getProclamationId() {
		return proclamationId;
	}

	public void setProclamationId(String proclamationId) {
		this.proclamationId = proclamationId;
	}

	public void setUser(ApiResult user) {
		this.user = user;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageSize() {
		return pageSize;
	}

	public ApiResult getUser() {
		return user;
	}

	public Converter2 getOrganization() {
		return organization;
	}

	public void setOrganization(Converter2 organization) {
		this.organization = organization;
	}

    @SuppressWarnings("unchecked")
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return ProclamationOrgManager.class;
    }
}

/*
 * Carries a news id, paging values and an ApiResult reply holder to NewsManager. It has no
 * converter, and each field has one setter and one getter.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.NewsManager;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class NewsEvent extends BaseEvent {

	private ApiResult user;

	/**
	 * Both paging ints stay 0, their default, until set, and the setters store any value
	 * unchecked.
	 */
	private int pageSize;

	private int pageIndex;

    private String newsId;

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public void setUser(ApiResult user) {
		this.user = user;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public ApiResult getUser() {
		return user;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageIndex() {
		return pageIndex;
	}

	public int getPageSize() {
		return pageSize;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Class<? extends IManager<? extends IEvent>> getManagerName() {
		return NewsManager.class;
	}
}

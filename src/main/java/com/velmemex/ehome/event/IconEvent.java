/*
 * Carries icon data (name, code, URL and a list of IconSort entries) with an ApiResult reply
 * holder and a Converter2 for IconManager. setCallback and setConverter are second names for
 * setUser and setOrganization and write the same two fields, so the later call of each pair is the
 * one kept.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.business.IconManager;
import com.velmemex.ehome.model.IconSort;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

import java.util.List;

public class IconEvent extends BaseEvent {

	/**
	 * Stored by reference through setIconSorts, so the caller's later edits to the list show
	 * through getIconSorts; it stays null until set.
	 */
	private List<IconSort> iconSorts;

	private ApiResult user;

    private Converter2 organization;

    private String iconName;

    private String iconCode;

    private String iconUrl;

    public ApiResult getUser() {
        return user;
    }

    public void setOrganization(Converter2 organization) {
        this.organization = organization;
    }

    public void setUser(ApiResult user) {
        this.user = user;
    }

    /** The screens name the reply holder and converter so; IconManager reads them as user and organization. */
    public void setCallback(ApiResult callback) {
        // Replaces any value setUser stored earlier, and a later setUser replaces this one.
        this.user = callback;
    }

    public void setConverter(Converter2 converter) {
        this.organization = converter;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIconSorts(List<IconSort> iconSorts) {
        this.iconSorts = iconSorts;
    }

    public Converter2 getOrganization() {
        return organization;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public List<IconSort> getIconSorts() {
        return iconSorts;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconName() {
        return iconName;
    }

    public String getIconCode() {
        return iconCode;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @SuppressWarnings("unchecked")
	@Override
	public Class<? extends IManager<? extends IEvent>> getManagerName() {
		return IconManager.class;
	}
}

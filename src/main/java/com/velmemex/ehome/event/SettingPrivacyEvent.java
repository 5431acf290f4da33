/*
 * Holds the values of a privacy setting request: six privacy strings, an ApiResult reply slot and
 * a Converter2 slot. It names SettingPricacyManager through getManagerName. Setters store values
 * as given, and getters return the same references, so a reader sees exactly what the caller set.
 * The converter slot privacyOwner is reachable through three setter names, so whichever runs last
 * decides what getPrivacyOwner returns.
 */
package com.velmemex.ehome.event;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.manager.business.SettingPricacyManager;
import com.velmemex.ehome.response.ApiResult;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

public class SettingPrivacyEvent extends BaseEvent {
    private String privacyId;
    private String privacyName;
    private String privacyLevel;
    private String privacyScope;
    private String privacyDesc;
    private String privacyValue;

    /**
     * Reply slot, written only by setPrivacyDetail and read by getPrivacyDetail.
     */
    private ApiResult privacyDetail;
    /**
     * Converter slot shared by setPrivacyOwner, setConverter and setMapper.
     */
    private Converter2 privacyOwner;

    public String getPrivacyId() {
        return privacyId;
    }

    public void setPrivacyOwner(Converter2 privacyOwner) {
        this.privacyOwner = privacyOwner;
    }

    public void setPrivacyDetail(ApiResult privacyDetail) {
        this.privacyDetail = privacyDetail;
    }

    public void setPrivacyId(String privacyId) {
        this.privacyId = privacyId;
    }

    public String getPrivacyName() {
        return privacyName;
    }

    public void setPrivacyName(String privacyName) {
        this.privacyName = privacyName;
    }

    public ApiResult getPrivacyDetail() {
        return privacyDetail;
    }

    public void setPrivacyDesc(String privacyDesc) {
        this.privacyDesc = privacyDesc;
    }

    public Converter2 getPrivacyOwner() {
        return privacyOwner;
    }

    public void setPrivacyValue(String privacyValue) {
        this.privacyValue = privacyValue;
    }

    public String getPrivacyLevel() {
        return privacyLevel;
    }

    public void setPrivacyLevel(String privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    public String getPrivacyScope() {
        return privacyScope;
    }

    public void setPrivacyScope(String privacyScope) {
        this.privacyScope = privacyScope;
    }

    public String getPrivacyDesc() {
        return privacyDesc;
    }

    /**
     * Returns the manager class itself; no instance is made here.
     */
    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return SettingPricacyManager.class;
    }

    public String getPrivacyValue() {
        return this.privacyValue;
    }
    

    // Callers hand the reply object and the converter under these names too.

    public void setConverter(Converter2 privacyOwner) {
        this.privacyOwner = privacyOwner;
    }

    /**
     * Same effect as setConverter and setPrivacyOwner.
     */
    public void setMapper(Converter2 privacyOwner) {
        this.privacyOwner = privacyOwner;
    }
}

/*
 * Holds one enterprise search result: organisation id and name, enterprise id and name, a logo,
 * and an attention flag with its attentionId. setAttention, setEnterpriseNumName and setLogo call
 * notifyPropertyChanged with fixed numeric ids. The other setters only store the value, so those
 * changes are not announced.
 */
package com.velmemex.ehome.viewmodel.enterprise;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class EnterPriseSearchViewModel extends ModelAdapter {

    private String orgId;
    private String orgName;
    private String attentionId;
    private String enterpriseNumId;
    private String enterpriseNumName;
    private String logo;
    private boolean attention;

    public String getAttentionId() {
        return attentionId;
    }

    public String getEnterpriseNumId() {
        return enterpriseNumId;
    }

    public String getEnterpriseNumName() {
        return enterpriseNumName;
    }

    public String getLogo() {
        return logo;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public boolean isAttention() {
        return attention;
    }

    /**
     * attention and attentionId are set independently and nothing here keeps them consistent, so
     * callers must update both together.
     */
    public void setAttention(boolean attention) {
        this.attention = attention;
        notifyPropertyChanged(18);
    }

    public void setAttentionId(String attentionId) {
        this.attentionId = attentionId;
    }

    public void setEnterpriseNumId(String enterpriseNumId) {
        this.enterpriseNumId = enterpriseNumId;
    }

    public void setEnterpriseNumName(String enterpriseNumName) {
        this.enterpriseNumName = enterpriseNumName;
        notifyPropertyChanged(109);
    }

    public void setLogo(String logo) {
        this.logo = logo;
        notifyPropertyChanged(181);
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}

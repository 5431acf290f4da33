/*
 * Carries contactId, content, isHide and isPrimary as Gson-exposed strings on a BaseRequest
 * subtype, each with a getter and setter. The constructor only forwards its ApiResult, so all four
 * start null and the setters store values without checks.
 */
package com.velmemex.ehome.request.cpf.osys.member_contact;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.ApiResult;

public class UpdateContactRequest extends BaseRequest {

    @Expose
    private String contactId;

    @Expose
    private String content;

    /**
     * isHide and isPrimary are Strings rather than booleans, so any text set is carried as-is and
     * nothing here restricts it to two values.
     */
    @Expose
    private String isHide;

    @Expose
    private String isPrimary;

    public UpdateContactRequest(ApiResult apiResult) {
        super(apiResult);
    }

    public String getContactId() {
        return this.contactId;
    }

    public String getContent() {
        return this.content;
    }

    public String getIsHide() {
        return this.isHide;
    }

    public String getIsPrimary() {
        return this.isPrimary;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }
}

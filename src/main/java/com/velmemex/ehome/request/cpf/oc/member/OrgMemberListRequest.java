/*
 * Carries a member list request for one organization or department node, with the data fields to
 * return and two sub-department flags, all marked for Gson; the constructor forwards its ApiResult
 * to BaseRequest.
 */
package com.velmemex.ehome.request.cpf.oc.member;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.BaseRequest;

/**
 * Class:组织人员信息列表请求
 */
public class OrgMemberListRequest extends BaseRequest {

    @Expose
    private String targetId;   //获取人员列表的组织或部门节点ID
    /**
     * Unlike the query array in OrgInfoRequest, this one has no default and stays null until
     * set_query; the setter keeps the caller's array, not a copy.
     */
    @Expose
    private String[] _query;    //需要获取的数据字段集合
    /**
     * Both flags are strings, and no value is checked here.
     */
    @Expose
    private String isContainDept;   //是否获取targetId部门下级的部门列表
    @Expose
    private String isContainAllSubDept;   //跟isContainDept一起使用

    public OrgMemberListRequest(ApiResult builder) {
        super(builder);
    }

    public String getIsContainAllSubDept() {
        return isContainAllSubDept;
    }

    public String getIsContainDept() {
        return isContainDept;
    }

    public String getTargetId() {
        return targetId;
    }

    public String[] get_query() {
        return _query;
    }

    public void setIsContainAllSubDept(String isContainAllSubDept) {
        this.isContainAllSubDept = isContainAllSubDept;
    }

    public void setIsContainDept(String isContainDept) {
        this.isContainDept = isContainDept;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void set_query(String[] _query) {
        this._query = _query;
    }
}

/*
 * Describes one kind of approval workflow: its id, key, name, version and category, deployment and
 * timing details, and the path of the form used to add a request. Every field is a string with a
 * plain getter and setter, so version and the timestamps are compared as text unless parsed first.
 */
package com.velmemex.ehome.model;

public class ApproveModel {


    /**
     * id : Approve_carManage
     * version : 1
     * key : Approve_carManage
     * name : 车辆出入申请
     * category : http://www.activiti.org/test
     * deploymentId : 999b303d-1cd2-11e7-9217-eb96d7bc1392
     * suspended : false
     * lastUpdateTime : 2017-03-30 11:18:20
     * createTime (object): 2017-03-30 11:18:20 ,
     * metaInfo :
     * formAddUrl : /ehome/groovy/workFlow/approve/carApply/_input3.jsp
     */

    private String id;
    /**
     * version is text such as "1"; parse it with Integer.parseInt before comparing two versions,
     * since "10" sorts before "9" as a string.
     */
    private String version;
    /**
     * id and key are set separately, and nothing here keeps them equal, though the sample shows
     * the same value in both.
     */
    private String key;
    private String name;
    private String category;
    private String deploymentId;
    private String subspended;
    /**
     * lastUpdateTime and createTime use the yyyy-MM-dd HH:mm:ss text form, so they must be parsed
     * with that pattern before any date arithmetic.
     */
    private String lastUpdateTime;
    private String createTime;
    /**
     * formAddUrl is a path starting with a slash in the sample, not a full address, so a caller
     * has to prefix the server host before loading it.
     */
    private String formAddUrl;

    public String getCategory() {
        return category;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeploymentId() {
        return deploymentId;
    }

    public String getFormAddUrl() {
        return formAddUrl;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getName() {
        return name;
    }

    public String getSubspended() {
        return subspended;
    }

    public String getVersion() {
        return version;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    public void setFormAddUrl(String formAddUrl) {
        this.formAddUrl = formAddUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubspended(String subspended) {
        this.subspended = subspended;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}

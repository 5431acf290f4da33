/*
 * Describes one database job for DBManager. It holds the entity class given at construction, the
 * rows to write, query and where builders, the columns and values for updates, an offset and
 * limit, a converter kept as the listener and an ApiResult kept as the user. Many setters are
 * aliases that write the same two fields, so the name used at a call site does not show which
 * field changes; for setData, the argument's static type picks the field. Nothing is validated,
 * and unset fields read null or zero.
 */
package com.velmemex.ehome.event2;

import com.velmemex.ehome.converter.Converter2;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.manager.common.db.DBManager;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.BaseEvent;
import com.then.manager.core.IEvent;
import com.then.manager.core.IManager;

import java.util.Map;

public class DbEvent extends BaseEvent {

    public enum FetchMode{
        response,
        cache_intercepter
    }
    private Converter2 listener;

    //待处理的数据
    private Object data;

    //数据库主体数据类型
    private Class entityClass;

    //数据库查询条件
    private QueryBuilder queryBuilder;

    //数据查询或者删除条件
    private WhereBuilder whereBuilder;

    //数据库更新时要更新的字段
    private String[] columns;

    //数据库更新字段
    private Map<String,Object> values;

    //所属用户信息
    private ApiResult user;

    //拉取模式
    private FetchMode mode = FetchMode.response;

    //游标位置
    private long offset;

    //索引长度
    private long limit;

    public FetchMode getMode() {
        return mode;
    }

    /**
     * offset and limit are plain longs with no range check; left unset, both read back as 0.
     */
    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setListener(Converter2 listener) {
        this.listener = listener;
    }

    /**
     * setUser, setListener(ApiResult), setResp, setResponse, setResult and setResultEvent all
     * write the same user field, so the last one called wins.
     */
    public void setUser(ApiResult user1) {
        this.user = user1;
    }

    /*
     * The screens name the reply holder, the converter and the row(s) so; DBManager reads them as
     * user, listener and data.
     */
    public void setListener(ApiResult listener) {
        this.user = listener;
    }

    public void setResp(ApiResult resp) {
        this.user = resp;
    }

    public void setResponse(ApiResult resp) {
        this.user = resp;
    }

    public void setResult(ApiResult resp) {
        this.user = resp;
    }

    public void setResultEvent(ApiResult resp) {
        this.user = resp;
    }

    public void setConverter(Converter2 converter) {
        // setConverter and setData(Converter2) both store into listener, the same field that
        // setListener(Converter2) writes.
        this.listener = converter;
    }

    /** ChatActivity hands the history's converter as setData(new MessageListConverter()). */
    public void setData(Converter2 converter) {
        // Java picks the overload by static type, so setData(null) resolves to this more specific
        // overload and clears listener, while a converter held in an Object variable goes to data
        // instead.
        this.listener = converter;
    }

    public void setEntity(Object entity) {
        // entity is typed Object here, so this resolves to setData(Object) and fills data, even
        // when the entity is a Converter2.
        setData(entity);
    }

    public void setDataList(java.util.List dataList) {
        // A List is not a Converter2, so the rows land in data through setData(Object).
        setData(dataList);
    }

    public void setQueryBuilder(QueryBuilder queryBuilder) {
        this.queryBuilder = queryBuilder;
    }

    public void setWhereBuilder(WhereBuilder whereBuilder) {
        this.whereBuilder = whereBuilder;
    }

    public void setEntityClass(Class entityClass1){
        this.entityClass = entityClass1;
    }

    public void setData(Object data1){
        this.data = data1;
    }

    public void setValues(Map<String, Object> values) {
        this.values = values;
    }

    public void setColumns(String[] columns) {
        this.columns = columns;
    }

    public Object getData(){
        return this.data;
    }

    public void setLimit(long limit) {
        this.limit = limit;
    }

    public Class getEntityClass() {
        return entityClass;
    }

    public QueryBuilder getQueryBuilder() {
        return queryBuilder;
    }

    public ApiResult getUser() {
        return user;
    }

    public Converter2 getListener() {
        return listener;
    }

    public WhereBuilder getWhereBuilder() {
        return whereBuilder;
    }

    @Override
    public Class<? extends IManager<? extends IEvent>> getManagerName() {
        return DBManager.class;
    }
    /**
     * The entity class is the only constructor argument, and it is not checked for null.
     */
    public DbEvent(Class entityClass){
        this.setEntityClass(entityClass);
    }

    public String[] getColumns() {
        return columns;
    }

    public Map<String, Object> getValues() {
        return values;
    }

    public long getOffset() {
        return offset;
    }

    public long getLimit() {
        return limit;
    }
}

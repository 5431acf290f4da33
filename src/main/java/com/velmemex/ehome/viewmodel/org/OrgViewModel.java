/*
 * Represents one organisation both as a stored row and as screen state. The LiteOrm annotations
 * persist it in the choose_org table keyed by orgId, while other fields hold loading and network
 * flags, two tree adapters, a refresh listener and a nested list model. Setters for the displayed
 * fields send change notifications; orgId, orgName, sysId, createTime and the member-loading flag
 * are stored silently. toString returns the short name, so anything that renders the object as
 * text shows orgShort rather than orgName.
 */
package com.velmemex.ehome.viewmodel.org;

import com.velmemex.ehome.BR;
import com.velmemex.ehome.activity.contacts.ContactTreeAdapter;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;
import com.scwang.smartrefresh.layout.f.c_2;

@Table("choose_org")
public class OrgViewModel extends ModelAdapter {

    /**
     * These strings match the field names sysId and orgId, so they can name those columns in
     * queries instead of repeating literals.
     */
    public static final String SYSID = "sysId";
    public static final String ORGID = "orgId";

    /**
     * With BY_MYSELF the library does not generate the key, so orgId must be set before the object
     * is saved.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private String orgId;
    private String orgName;
    private String orgShort;
    // 加载用户
    private boolean isLoadingMembers = false;
    // 加载middle中完成
    private boolean finishRefresh;

    private boolean noNetWork;

    private String sysId;
    // 当前组织的图标
    private int currentOrgIcon;

    private ContactTreeAdapter selfAdapter;

    /**
     * selfAdapter and orgAdapter are separate instances with separate notification ids, so
     * replacing one does not refresh views bound to the other.
     */
    private ContactTreeAdapter orgAdapter;

    private c_2 smartOnRefreshListener;

    // middle中列表使用
    private ListViewModel listViewModel;

    private long createTime;

    public long getCreateTime() {
        return createTime;
    }

    public int getCurrentOrgIcon() {
        return currentOrgIcon;
    }

    public ListViewModel getListViewModel() {
        return listViewModel;
    }

    public ContactTreeAdapter getOrgAdapter() {
        return orgAdapter;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgShort() {
        return orgShort;
    }

    public ContactTreeAdapter getSelfAdapter() {
        return selfAdapter;
    }

    public c_2 getSmartOnRefreshListener() {
        return smartOnRefreshListener;
    }

    public String getSysId() {
        return sysId;
    }

    public boolean isFinishRefresh() {
        return finishRefresh;
    }

    public boolean isLoadingMembers() {
        return isLoadingMembers;
    }

    public boolean isNoNetWork() {
        return noNetWork;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrentOrgIcon(int currentOrgIcon) {
        this.currentOrgIcon = currentOrgIcon;
        notifyPropertyChanged(72);
    }

    public void setFinishRefresh(boolean finishRefresh) {
        this.finishRefresh = finishRefresh;
        notifyPropertyChanged(121);
    }

    public void setListViewModel(ListViewModel listViewModel) {
        this.listViewModel = listViewModel;
        notifyPropertyChanged(BR.listViewModel);
    }

    public void setLoadingMembers(boolean loadingMembers) {
        // This flag sends no notification; only code that calls isLoadingMembers sees the change.
        isLoadingMembers = loadingMembers;
    }

    public void setNoNetWork(boolean noNetWork) {
        this.noNetWork = noNetWork;
        notifyPropertyChanged(209);
    }

    public void setOrgAdapter(ContactTreeAdapter orgAdapter) {
        this.orgAdapter = orgAdapter;
        notifyPropertyChanged(229);
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgShort(String orgShort) {
        this.orgShort = orgShort;
        notifyPropertyChanged(233);
    }

    public void setSelfAdapter(ContactTreeAdapter selfAdapter) {
        this.selfAdapter = selfAdapter;
        notifyPropertyChanged(287);
    }

    public void setSmartOnRefreshListener(c_2 smartOnRefreshListener) {
        this.smartOnRefreshListener = smartOnRefreshListener;
        notifyPropertyChanged(329);
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    // 显示为组织简称
    @Override
    public String toString() {
        // Returns null when orgShort was never set, which string concatenation turns into the text
        // null.
        return orgShort;
    }
}

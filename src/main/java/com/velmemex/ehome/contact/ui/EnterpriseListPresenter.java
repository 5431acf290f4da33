/*
 * Builds the followed-enterprise list on two levels: one expandable group per organization, each
 * holding a child list of enterprise accounts. reloadEnterprises clears the shared items and both
 * indexes, then posts a list request. The reply handler groups the accounts by organization id and
 * posts one logo request per account, and the logo handler fills each logo in through
 * enterpriseMap. Sync add or delete events trigger a full reload.
 */
package com.velmemex.ehome.contact.ui;

import android.databinding.Observable;
import android.databinding.ObservableList;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.contacts.EnterpriseInfoActivity;
import com.velmemex.ehome.activity.contacts.SearchEnterpriseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.sync.AddAttentionEnterpriseNumRequest;
import com.velmemex.ehome.request.sync.DeleteAttentionEnterpriseNumRequest;
import com.velmemex.ehome.event.EnterPriseEvent;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseTypeViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseListPresenter implements ModelAdapter.ViewModelListener {

    private ObservableList<Observable> items;
    /**
     * Maps an organization id to its group row, so later accounts from the same organization join
     * the existing group.
     */
    private Map<String, EnterPriseTypeViewModel> enterpriseTypeMap = new HashMap<>();
    /**
     * Maps an enterprise number id to its account model; logo replies are matched through it.
     */
    private Map<String, EnterPriseViewModel> enterpriseMap = new HashMap<>();
    private Context context;
    private ListViewModel listViewModel;

    /**
     * items is the list that listViewModel shows; it is cleared and refilled here.
     */
    public EnterpriseListPresenter(ListViewModel listViewModel, ObservableList<Observable> items, Context context) {
        this.listViewModel = listViewModel;
        this.items = items;
        this.context = context;
    }

    private void postEnterpriseTypeList(EnterpriseListResp responseData) {
        EnterPriseEvent obejectData = new EnterPriseEvent();
        obejectData.setCode(1);
        obejectData.setOrganization(responseData);
        EventBus.getDefault().post(GEvent.Builder(obejectData));
    }

    /**
     * 请求企业号logo
     *
     * @param orgId 组织ID
     * @param orgnId 企业号ID
     */
    private void postOrgLogoRequest(String orgId, String orgnId) {
        OrgEvent orgEvent = new OrgEvent();
        orgEvent.setOrgName(orgId);
        // The response object carries the enterprise number id, which orgLogoResq uses as its
        // enterpriseMap key, while the organization id goes into the event's name field.
        orgEvent.setOrganization(new OrgLogoResp(orgnId));
        orgEvent.setCode(4);
        EventBus.getDefault().post(GEvent.Builder(orgEvent));
    }

    public void reloadEnterprises() {
        // Clearing before the request means the reply handler always starts from empty groups;
        // without it, a second reply would append to the old groups.
        items.clear();
        enterpriseMap.clear();
        enterpriseTypeMap.clear();

        EnterpriseListResp resp = new EnterpriseListResp();
        MyApp.activityCallbacks.put(resp, listViewModel);
        postEnterpriseTypeList(resp);
    }

    @Override
    public void actionViewModel(View v, ModelAdapter adapter, int position) {

        switch (v.getId()) {
            case R.id.item_enterprise_group_org_name_container: {
                EnterPriseTypeViewModel model = (EnterPriseTypeViewModel) adapter;
                // Works as an accordion: every other group is collapsed, then the clicked group
                // toggles.
                for (Observable item : items) {
                    if (item instanceof EnterPriseTypeViewModel) {
                        EnterPriseTypeViewModel typeModel = (EnterPriseTypeViewModel) item;
                        if (!typeModel.equals(model)) {
                            typeModel.setStatus(false);
                        }
                    }
                }
                model.setStatus(!model.isStatus());
                break;
            }
            case R.id.item_enterprise_child_container: {
                EnterPriseViewModel item = (EnterPriseViewModel) adapter;
                Intent intent = new Intent(context.getApplicationContext(), EnterpriseInfoActivity.class);
                intent.putExtra("intent_key_org_name", item.getOrgName());
                intent.putExtra("intent_key_enterprise_num_id", item.getEnterpriseNumId());
                intent.putExtra("intent_key_attention_id", item.getAttentionId());
                intent.putExtra("intent_key_enterprise_num_name", item.getEnterpriseNumName());
                intent.putExtra("intent_key_org_id", item.getOrgId());
                context.startActivity(intent);
                break;
            }
            case R.id.item_enterprise_to_search_container: {
                Intent intent = new Intent(context.getApplicationContext(), SearchEnterpriseActivity.class);
                ArrayList<EnterPriseViewModel> enterPriseList = new ArrayList<>();
                // Every entry of items is cast to EnterPriseTypeViewModel, which holds because the
                // reply handler adds only group rows. The flattened children travel as a
                // Serializable ArrayList extra, so EnterPriseViewModel must be serializable.
                for (int i = 0; i < items.size(); i++) {
                    EnterPriseTypeViewModel enterPriseTypeViewModel = (EnterPriseTypeViewModel) items.get(i);
                    for (int j = 0; j < enterPriseTypeViewModel.getListViewModel().getItems().size(); j++) {
                        enterPriseList.add((EnterPriseViewModel) enterPriseTypeViewModel.getListViewModel().getItems().get(j));
                    }
                }
                intent.putExtra("intent_key_attentioned_enterprise", enterPriseList);
                context.startActivity(intent);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterPriseListResp(EnterpriseListResp event) {
        // The refresh spinner stops as soon as a reply arrives, before any rows are built.
        listViewModel.setRefreshing(false);

        List<EnterPriseViewModel> organizationList = event.getData();
        for (EnterPriseViewModel enterPriseViewModel : organizationList) {

            String orgId = enterPriseViewModel.getOrgId();

            // 显示预制的头像
            enterPriseViewModel.setResId(R.drawable.ic_enterprise);

            // Groups keep the order in which their organization first appears. Example: accounts
            // E1 (org A), E2 (org B), E3 (org A) give items [group A {E1, E3}, group B {E2}].
            EnterPriseTypeViewModel enterPriseTypeViewModel = enterpriseTypeMap.get(orgId);
            if (enterPriseTypeViewModel != null) {

                enterPriseTypeViewModel.getListViewModel().getItems().add(enterPriseViewModel);

            } else {
                enterPriseTypeViewModel = new EnterPriseTypeViewModel();
                enterPriseTypeViewModel.setOrgId(enterPriseViewModel.getOrgId());
                enterPriseTypeViewModel.setOrgName(enterPriseViewModel.getOrgName());
                // New groups start expanded.
                enterPriseTypeViewModel.setStatus(true);

                android.databinding.ObservableArrayList<Observable> childItems = new android.databinding.ObservableArrayList<>();
                childItems.add(enterPriseViewModel);

                ListViewModel childListViewModel = new ListViewModel(
                    childItems, R.layout.contacts_item_enterprise_child,
                    (LinearLayoutManager) me.b.a.k.a().b(
                        context.getApplicationContext()));
                childListViewModel.setShowViewDivider(true);

                enterPriseTypeViewModel.setListViewModel(childListViewModel);

                items.add(enterPriseTypeViewModel);
                enterpriseTypeMap.put(orgId, enterPriseTypeViewModel);
            }

            // If an enterprise number id repeats, the later model overwrites the index entry, so
            // only that model receives the logo.
            enterpriseMap.put(enterPriseViewModel.getEnterpriseNumId(), enterPriseViewModel);

            // 请求组织logo
            postOrgLogoRequest(enterPriseViewModel.getOrgId(), enterPriseViewModel.getEnterpriseNumId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orgLogoResq(OrgLogoResp event) {
        AvatarViewModel avatarViewModel = event.getData();
        String orgnId = event.getOrgId();
        // Logos for ids that are not in the index, for example after a reload has cleared it, are
        // dropped.
        if (enterpriseMap.get(orgnId) != null) {
            enterpriseMap.get(orgnId).setLogo(avatarViewModel.getUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddAttentionEnterpriseNumResp(AddAttentionEnterpriseNumRequest event) {
        // Any sync change to the followed enterprises triggers a full reload.
        reloadEnterprises();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synDeleteAttentionEnterpriseNumResp(DeleteAttentionEnterpriseNumRequest event) {
        reloadEnterprises();
    }

    /**
     * Marker type, so that EventBus routes the list reply to enterPriseListResp.
     */
    private static class EnterpriseListResp extends ApiResult<List<EnterPriseViewModel>> {

    }

    /**
     * Carries the enterprise number id from the logo request through to its reply.
     */
    private static class OrgLogoResp extends ApiResult<AvatarViewModel> {
        private String orgId;

        public OrgLogoResp(String orgId) {
            this.orgId = orgId;
        }

        public String getOrgId() {
            return orgId;
        }
    }
}

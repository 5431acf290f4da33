/*
 * Searches enterprises by the typed text and shows them grouped under one header row per
 * organization, where the user can open an enterprise or follow and unfollow it. Each request is
 * an event posted on EventBus that carries a private ApiResult subclass, and the @Subscribe method
 * taking that type receives the reply on the main thread. enterpriseListResp fills the shared
 * maps: typeResults groups rows by organization id, and searchResults finds a row by enterprise id
 * so later follow, unfollow and logo replies can update it. attentionedMap is built in onCreate
 * from the intent and marks enterprises already followed.
 */
package com.velmemex.ehome.activity.contacts;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velmemex.ehome.databinding.ActivitySearchEnterpriseBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.AttentionEvent;
import com.velmemex.ehome.event.EnterPriseEvent;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.mapper.enterprise.EnterPriseSearchMapper;
import com.velmemex.ehome.model.AddAttention;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseSearchViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseTypeSearchViewModel;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class SearchEnterpriseActivity extends BaseActivity {

    private ActivitySearchEnterpriseBinding binding;
    private ObservableArrayList<Observable> itemList;
    /**
     * Rows keyed by enterprise id. The follow, unfollow and logo replies look rows up here, and
     * ids they don't find are ignored.
     */
    private Map<String, EnterPriseSearchViewModel> searchResults;
    /**
     * Group rows keyed by organization id. The search button clears this map together with
     * typeList, so each new reply starts fresh groups.
     */
    private Map<String, EnterPriseTypeSearchViewModel> typeResults;
    /**
     * Enterprises passed in by the caller, keyed by enterprise id, used only to preset the
     * followed flag on search rows.
     */
    private Map<String, EnterPriseViewModel> attentionedMap;
    /**
     * Backing list of the outer list bound in onCreate; each entry is one organization group.
     */
    private ObservableList<Observable> typeList;
    private ListViewModel listViewModel;
    private ArrayList<EnterPriseViewModel> attentionedEnterprises;


    /**
     * The reply is an OrgLogoResp holding numId, so orgLogoResq can find the row; orgName receives
     * the organization id from enterpriseListResp.
     */
    private void requestOrgLogo(String orgName, String numId) {
        OrgEvent event = new OrgEvent();
        event.setOrgName(orgName);
        event.setOrganization(new OrgLogoResp(numId));
        event.setCode(4);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Unfollow request: createTime receives the row's attention id, and the reply carries
     * enterpriseNumId so cancelAttentionResp can clear that row's flag.
     */
    private void cancelAttention(String createTime, String enterpriseNumId) {
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setCode(5);
        attentionEvent.setUser(new CancelAttentionResp(enterpriseNumId));
        attentionEvent.setCreateTime(createTime);
        EventBus.getDefault().post(GEvent.Builder(attentionEvent));
    }

    /**
     * Follow request: both the group name and the reply object carry the enterprise id, and
     * addAttentionResp uses that id to update the row.
     */
    private void addAttention(String enterPriseNumId, String attendtionName) {
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setCode(4);
        attentionEvent.setUser(new AddAttentionResp(enterPriseNumId));
        attentionEvent.setGroupName(enterPriseNumId);
        attentionEvent.setAttentionName(attendtionName);
        EventBus.getDefault().post(GEvent.Builder(attentionEvent));
    }

    /**
     * Routes the search button and the back arrow through actionViewModel, which tells them apart
     * by view id; the null view model and action 1 are not read for these ids.
     */
    private void setTranslucentStatus() {
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    private void searchEnterprise() {
        EnterPriseEvent enterPriseEvent = new EnterPriseEvent();
        enterPriseEvent.setOrganization(new EnterpriseListResp());
        enterPriseEvent.setMapper(new EnterPriseSearchMapper());
        // The editor text goes out untrimmed as the search term, and an empty field still posts a
        // request.
        enterPriseEvent.setEnterpriseType(binding.searchEditText.getText().toString());
        enterPriseEvent.setCode(5);
        EventBus.getDefault().post(GEvent.Builder(enterPriseEvent));
    }

    @Override
    public void actionViewModel(View root, ModelAdapter viewModel, int action) {
        // Dispatch is by the clicked view's id, so a new clickable view needs its own case; an id
        // with no case does nothing.
        switch (root.getId()) {
            case R.id.activity_search_enterprise_toolbar_back:
                finish();
                break;
            case R.id.activity_search_enterprise_search_btn:
                // Groups are cleared so the reply rebuilds them; searchResults is not cleared
                // here, so rows from earlier searches can still take follow and logo updates.
                typeList.clear();
                typeResults.clear();
                searchEnterprise();
                break;
            case R.id.item_search_enterprise_container:
                EnterPriseSearchViewModel enterPriseSearchViewModel = (EnterPriseSearchViewModel) viewModel;
                // Opens the enterprise page with five extras read from the tapped row.
                Intent enterPriseInfoIntent = new Intent(this.getApplicationContext(), EnterpriseInfoActivity.class);
                enterPriseInfoIntent.putExtra("intent_key_org_name", enterPriseSearchViewModel.getOrgName());
                enterPriseInfoIntent.putExtra("intent_key_enterprise_num_id", enterPriseSearchViewModel.getEnterpriseNumId());
                enterPriseInfoIntent.putExtra("intent_key_attention_id", enterPriseSearchViewModel.getAttentionId());
                enterPriseInfoIntent.putExtra("intent_key_enterprise_num_name", enterPriseSearchViewModel.getEnterpriseNumName());
                enterPriseInfoIntent.putExtra("intent_key_org_id", enterPriseSearchViewModel.getOrgId());
                startActivity(enterPriseInfoIntent);
                break;
            case R.id.item_search_enterprise_attention:
                EnterPriseSearchViewModel attentionViewModel = (EnterPriseSearchViewModel) viewModel;
                String numId = attentionViewModel.getEnterpriseNumId();
                // A followed row is unfollowed by its attention id; otherwise it is followed with
                // MyApp.token as the attention name.
                if (attentionViewModel.isAttention()) {
                    cancelAttention(attentionViewModel.getAttentionId(), numId);
                } else {
                    addAttention(numId, MyApp.token);
                }
                break;
        }
    }

    /**
     * Marks the row followed and stores the attention id from the reply, so a later tap can
     * unfollow it; a reply for an id not in searchResults changes nothing.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void addAttentionResp(AddAttentionResp addAttentionResp) {
        String enterPriseNumId = addAttentionResp.getEnterpriseNumId();
        AddAttention data = addAttentionResp.getData();
        String createTime = data.getAttentionId();
        if (searchResults.containsKey(enterPriseNumId)) {
            searchResults.get(enterPriseNumId).setAttention(true);
            searchResults.get(enterPriseNumId).setAttentionId(createTime);
        }
    }

    /**
     * Only the followed flag is cleared; the old attention id stays on the row until the next
     * follow reply replaces it.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelAttentionResp(CancelAttentionResp cancelAttentionResp) {
        String enterPriseNumId = cancelAttentionResp.getEnterpriseNumId();
        if (searchResults.containsKey(enterPriseNumId)) {
            searchResults.get(enterPriseNumId).setAttention(false);
        }
    }

    /**
     * Builds the grouped list from the search reply. Rows are grouped by organization id, and each
     * new group takes its header name from the first row with that id and gets its own nested
     * list. Example: rows X and Y with id A and row Z with id B give two groups, A listing X and
     * Y, B listing Z. A row is preset as followed when attentionedMap holds its id, then indexed
     * in searchResults, and its logo is requested.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void enterpriseListResp(EnterpriseListResp enterpriseListResp) {
        List<EnterPriseSearchViewModel> values = enterpriseListResp.getData();
        for (EnterPriseSearchViewModel enterPriseSearchViewModel : values) {
            String enterPriseNumId = enterPriseSearchViewModel.getEnterpriseNumId();
            String orgName = enterPriseSearchViewModel.getOrgId();
            String orgNameTest = enterPriseSearchViewModel.getOrgName();
            // typeResults is keyed by the value of getOrgId; the display name in orgNameTest is
            // used only as the header text.
            EnterPriseTypeSearchViewModel orgSearchViewModel = typeResults.get(orgName);
            if (orgSearchViewModel != null) {
                orgSearchViewModel.getListViewModel().getItems().add(enterPriseSearchViewModel);
            } else {
                orgSearchViewModel = new EnterPriseTypeSearchViewModel();
                orgSearchViewModel.setOrgName(orgNameTest);
                orgSearchViewModel.setStatus(true);
                ObservableArrayList<Observable> items = new ObservableArrayList<>();
                items.add(enterPriseSearchViewModel);
                orgSearchViewModel.setListViewModel(new ListViewModel(items, R.layout.contacts_item_enterprise_search, (LinearLayoutManager) me.b.a.k.a().b(getApplicationContext())));
                typeResults.put(orgName, orgSearchViewModel);
                // Added to typeList only when the group is new, so each organization shows one
                // header row.
                typeList.add(orgSearchViewModel);
            }
            if (attentionedMap.containsKey(enterPriseNumId)) {
                enterPriseSearchViewModel.setAttention(true);
                enterPriseSearchViewModel.setAttentionId(attentionedMap.get(enterPriseNumId).getAttentionId());
            }
            // A later row with the same enterprise id replaces the earlier one in this map, while
            // both stay in their group lists.
            searchResults.put(enterPriseNumId, enterPriseSearchViewModel);
            requestOrgLogo(enterPriseSearchViewModel.getOrgId(), enterPriseSearchViewModel.getEnterpriseNumId());
        }
    }

    /**
     * Reply carrier for the search; EventBus delivers it to enterpriseListResp by its type.
     */
    private static class EnterpriseListResp extends ApiResult<List<EnterPriseSearchViewModel>> {
    }

    /**
     * Logo reply carrier; the enterprise id is set when the request is made and travels with it,
     * so orgLogoResq can match the reply to a row.
     */
    private static class OrgLogoResp extends ApiResult<AvatarViewModel> {
        private String enterpriseNumId;

        public OrgLogoResp(String enterpriseNumId) {
            this.enterpriseNumId = enterpriseNumId;
        }

        public String getEnterpriseNumId() {
            return enterpriseNumId;
        }
    }

    private static class AddAttentionResp extends ApiResult<AddAttention> {
        private String enterpriseNumId;

        public AddAttentionResp(String enterpriseNumId) {
            this.enterpriseNumId = enterpriseNumId;
        }

        public String getEnterpriseNumId() {
            return enterpriseNumId;
        }
    }

    /**
     * Same shape as AddAttentionResp but a separate type, so EventBus routes the unfollow reply to
     * cancelAttentionResp.
     */
    private static class CancelAttentionResp extends ApiResult<AddAttention> {
        private String enterpriseNumId;

        public CancelAttentionResp(String enterpriseNumId) {
            this.enterpriseNumId = enterpriseNumId;
        }

        public String getEnterpriseNumId() {
            return enterpriseNumId;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it no @Subscribe method here would
        // receive replies.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.contacts_activity_search_enterprise);
        itemList = new ObservableArrayList<>();
        typeList = new ObservableArrayList<>();
        searchResults = new HashMap<>();
        typeResults = new HashMap<>();
        attentionedMap = new HashMap<>();
        // Optional extra: when it is absent the map stays empty and no search row starts as
        // followed.
        attentionedEnterprises = getIntent().getParcelableArrayListExtra("intent_key_attentioned_enterprise");
        if (attentionedEnterprises != null) {
            for (EnterPriseViewModel viewModel : attentionedEnterprises) {
                attentionedMap.put(viewModel.getEnterpriseNumId(), viewModel);
            }
        }
        // The outer list uses the group layout, while each group's nested list, set up in
        // enterpriseListResp, uses the row layout.
        listViewModel = new ListViewModel(typeList, R.layout.contacts_item_enterprise_search_type, (LinearLayoutManager) me.b.a.k.a().b(getApplicationContext()));
        setTranslucentStatus();
        binding.setViewModel(listViewModel);
        // Forces the binding to apply now instead of on the next frame.
        binding.executePendingBindings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Sets the logo URL on the matching row; ids not in searchResults are skipped.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void orgLogoResq(OrgLogoResp orgLogoResp) {
        AvatarViewModel vm = orgLogoResp.getData();
        String enterPriseNumId = orgLogoResp.getEnterpriseNumId();
        if (searchResults.get(enterPriseNumId) != null)
            searchResults.get(enterPriseNumId).setLogo(vm.getUrl());
    }
}

/*
 * Hosts a three-tab contacts screen: a view pager whose pages, in order, are an attention user
 * list, a group list and an organisation tree, each driven by its own presenter. onCreate builds
 * the item lists, list models and presenters and starts a first load, and it must run before
 * onCreateView, which binds those pages to the pager. A page change listener keeps currentTab
 * current, and refresh callbacks, permission results and back presses are routed by that index.
 * EventBus events for group changes and network recovery update the group and org tabs, and
 * onDestroy unregisters and releases the presenters.
 */
package com.velmemex.ehome.contacts.ui;

import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velmemex.ehome.databinding.ViewpagerViewBinding;
import com.i.a.NetworkUtil;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.response.NetworkChangeResult;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.model.GroupBettering;
import com.velmemex.ehome.ui.ViewModelAdapter;
import com.velmemex.ehome.contacts.listener.TabSwitcher;
import com.velmemex.ehome.contact.ui.AttentionContactPresenter;
import com.velmemex.ehome.contact.ui.ContactsTreePresenter;
import com.velmemex.ehome.contact.ui.GroupListController;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.common.NoNetWorkViewModel;
import com.velmemex.ehome.viewmodel.common.ViewPagerModel;
import com.velmemex.ehome.viewmodel.group.GroupTypeViewModel;
import com.velmemex.ehome.viewmodel.member.AttentionUserViewModel;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;

import java.util.HashMap;
import java.util.Map;

import me.b.a.h;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通讯录
 */
public class ContactsFragment extends ViewModelAdapter implements TabSwitcher,
        PagerCallback, ModelAdapter.ViewModelListener,
        com.scwang.smartrefresh.layout.f.c_2 {


    /**
     * Row binders built in initAdapters() and handed to the list models in onCreate; each one
     * picks a row layout from the item's view type.
     */
    private me.b.a.j orgAdapter;
    private me.b.a.j attentionAdapter;
    private me.b.a.j groupAdapter;
    /**
     * Pager pages in tab order (attention list, group list, org model), filled in onCreate;
     * positions 0, 1 and 2 line up with tabTitles, setTab() and every currentTab check.
     */
    ObservableList<Observable> pagerItems = new ObservableArrayList<>();
    //tab选项标题
    private String[] tabTitles = new String[]{"\u5173\u6ce8", "\u7fa4\u7ec4", "\u7ec4\u7ec7"};

    //tab选项页
    //关注 adapter
    ListViewModel attentionList;
    //群组 adapter
    ListViewModel groupList;
    //机构 adapter
    ListViewModel orgList;
    /**
     * Page model for the org tab; it is this object, not orgList, that sits in pagerItems, and it
     * reports pull-to-refresh to this fragment, which handles it in a_().
     */
    OrgViewModel orgModel;
    //关注数据集
    ObservableList<Observable> attentionItems;
    //群组数据集
    ObservableList<Observable> groupItems;
    ObservableList<Observable> enterpriseItems;
    //组织结构数据集
    ObservableList<Observable> orgItems;
    ObservableList<Observable> unusedItems;


    //关注presenter
    private AttentionContactPresenter attentionPresenter;
    //群组presenter
    private GroupListController groupPresenter;
    //通讯录presenter
    private ContactsTreePresenter orgPresenter;

    /**
     * Set only in onCreateView, so setTab() throws if it is called before the view exists.
     */
    private ViewpagerViewBinding binding;
    //默认viewpager显示 page0
    private int currentTab;

    /**
     * The same map instance is given to AttentionContactPresenter in onCreate.
     */
    private Map<String, AttentionUserViewModel> attentionUsers = new HashMap<>();
    /**
     * Holds key 1 for customGroup and key 2 for orgGroup; GroupListController receives this map.
     */
    private Map<Integer, GroupTypeViewModel> groupTypes = new HashMap<>();


    /**
     * Fixed section items that stay in groupItems while online; onPageChanged treats a missing
     * customGroup as a sign that the list holds the offline placeholder.
     */
    GroupTypeViewModel customGroup;

    GroupTypeViewModel orgGroup;

    /**
     * Must run before the ListViewModels in onCreate are built, since they receive these adapters.
     */
    private void initAdapters() {
        //init group adapter
        groupAdapter = new me.b.a.j<ModelAdapter>() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public void a(LayoutInflater inflater, int layout, ViewGroup viewGroup) {

            }

            @Override
            public void a(h viewHolder, int position, ModelAdapter item) {
                // Type 2010 gets the no-network row layout; every other item in this list is bound
                // as a group type section.
                if (item.getViewType() == 2010) {
                    viewHolder.b(156, R.layout.common_item_no_network);
                } else {
                    viewHolder.b(156, R.layout.contacts_item_group_type);
                }
            }
        };
        //初始化通讯录（组织结构）adapter
        orgAdapter = new me.b.a.j<ModelAdapter>() {
            @Override
            public int a() {
                return 3;
            }

            @Override
            public void a(LayoutInflater inflater, int layout, ViewGroup viewGroup) {

            }

            @Override
            public void a(h viewHolder, int position, ModelAdapter item) {
                // Only types 0, 3 and 4 get a layout here; an item of any other type gets no
                // layout call.
                if (item.getViewType() == 0) {
                    viewHolder.b(156, R.layout.contacts_item_dept);
                } else if (item.getViewType() == 3) {
                    viewHolder.b(156, R.layout.contacts_item_member);
                } else if (item.getViewType() == 4) {
                    viewHolder.b(156, R.layout.common_item_line);
                }
            }
        };


        //关注 adapter
        attentionAdapter = new me.b.a.j<ModelAdapter>() {
            @Override
            public int a() {
                return 0;
            }

            @Override
            public void a(LayoutInflater inflater, int layout, ViewGroup viewGroup) {

            }

            @Override
            public void a(h viewHolder, int position, ModelAdapter item) {
                // Type 1 selects the empty-list row, 2010 the no-network row, and any other type
                // an attention user row.
                if (item.getViewType() == 1) {
                    viewHolder.b(156, R.layout.common_item_list_empty);
                } else if (item.getViewType() == 2010) {
                    viewHolder.b(156, R.layout.common_item_no_network);
                } else {
                    viewHolder.b(156, R.layout.contacts_item_attention_user);
                }
            }
        };

    }

    /**
     * Starts loading on all three tabs; the org tab is loaded through onPause(), the same call
     * onPageChanged uses to reload it.
     */
    private void refreshAll() {
        attentionPresenter.refreshAttentionList();
        groupPresenter.refresh();
        orgPresenter.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        binding = ViewpagerViewBinding.inflate(inflater, container, false);


        // Chooses each page's layout by view type: orgModel gets type 6 in onCreate and so the
        // orgs page, types 3 and 4 select the enterprise and partner layouts, and any other type
        // uses the attention container.
        me.b.a.j tabBinder = new me.b.a.j<ModelAdapter>() {
            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(LayoutInflater inflater, int layout, ViewGroup viewGroup) {

            }

            @Override
            public void a(h viewHolder, int position, ModelAdapter item) {
                if (item.getViewType() == 6) {
                    viewHolder.b(156, R.layout.contacts_item_orgs);
                } else if (item.getViewType() == 3) {
                    viewHolder.b(156, R.layout.contacts_item_enterprise);
                } else if (item.getViewType() == 4) {
                    viewHolder.b(156, R.layout.contacts_item_partner_container);
                } else {
                    viewHolder.b(156, R.layout.contacts_item_attention_container);
                }
            }
        };
        // pagerItems is already filled here, because onCreate runs before onCreateView in the
        // fragment lifecycle.
        ViewPagerModel viewModel = new ViewPagerModel(pagerItems, tabTitles, tabBinder);
        binding.setViewModel(viewModel);
        // Applies the view model at once, so the pager has its content before the listener and the
        // tab layout are attached below.
        binding.executePendingBindings();
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps currentTab in step with the visible page; selecting the org page (position
                // 2) also resumes its presenter.
                currentTab = position;
                if (position == 2) {
                    orgPresenter.onResume();
                }
            }
        });
        // A limit equal to the tab count (3) keeps every page alive, so lists are not rebuilt when
        // the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(tabTitles.length);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        return binding.getRoot();
    }

    @Override
    public void setTab(int tab) {
        // The index follows the pagerItems order; when it differs from the current page,
        // onPageSelected fires and updates currentTab.
        binding.viewPager.setCurrentItem(tab);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request 6002 returns a department id and name that go to the org presenter; data is
            // read without a null check, so a RESULT_OK reply must carry an Intent.
            if (requestCode == 6002) {
                //查询指定部门
                String deptId = data.getStringExtra("INTENT_RESULT_DEPT_ID");
                String deptName = data.getStringExtra("INTENT_RESULT_DEPT_NAME");
                orgPresenter.onUpdate(deptId, deptName);
            }
        }
    }


    /**
     * On every tab, back sends the activity's task to the background instead of finishing it.
     */
    public void handleBack(int i, KeyEvent keyEvent) {
        if (currentTab == 2) {
            getActivity().moveTaskToBack(true);
        } else {
            getActivity().moveTaskToBack(true);
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the attention tab consumes permission results; results that arrive while another
        // tab is current are dropped.
        if (currentTab == 0) {
            attentionPresenter.onPermissionsResult(requestCode, permissions, grantResults);
        } else if (currentTab == 2) {

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Registered here and unregistered in onDestroy(); the @Subscribe handlers below depend on it.
        EventBus.getDefault().register(this);
        // These list instances are shared with the list models and presenters built below, which
        // update them in place, so they must not be reassigned later.
        attentionItems = new ObservableArrayList<>();
        groupItems = new ObservableArrayList<>();
        enterpriseItems = new ObservableArrayList<>();
        orgItems = new ObservableArrayList<>();
        unusedItems = new ObservableArrayList<>();

        //初始化adapter
        initAdapters();

        //自定义群组
        customGroup = new GroupTypeViewModel();
        customGroup.setTitle("\u81ea\u5b9a\u4e49\u7fa4");
        customGroup.setStatus(true);
        //孩子（群组）
        ListViewModel customModel = new ListViewModel(new ObservableArrayList<>(), R.layout.contacts_item_group_child,
                (LinearLayoutManager) me.b.a.k.a().b(getContext()));

        customModel.setShowViewDivider(true);
        customGroup.setListViewModel(customModel);

        //机构群
        orgGroup = new GroupTypeViewModel();
        orgGroup.setTitle("\u673a\u6784\u7fa4");
        orgGroup.setStatus(true);
        ListViewModel orgGroupModel = new ListViewModel(new ObservableArrayList<>(), R.layout.contacts_item_group_child,
                (LinearLayoutManager) me.b.a.k.a().b(getContext()));

        orgGroupModel.setShowViewDivider(true);
        orgGroup.setListViewModel(orgGroupModel);

        groupTypes.put(1, customGroup);
        groupTypes.put(2, orgGroup);

        //group tab
        groupList = new ListViewModel(groupItems, groupAdapter,
                (LinearLayoutManager) me.b.a.k.a().b(getContext()));
        groupList.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity().getApplicationContext(), false));
        // Each list's Pager is tagged with its own request name, but onPageChanged ignores the
        // Pager and dispatches by currentTab.
        Pager grouPager = new Pager();
        grouPager.setTitle("ehome.osys.org.self.list.get");
        groupList.setModelHelper(grouPager);
        groupList.setLoadAndRefreshListener(this);
        // When offline at creation, the group list holds only a NoNetWorkViewModel; onPageChanged
        // puts both sections back on the first refresh made with network.
        if (!NetworkUtil.isConnected(getActivity().getApplicationContext())) {
            groupItems.add(new NoNetWorkViewModel());
        } else {
            groupItems.add(customGroup);
            groupItems.add(orgGroup);
        }

        //attention contact list
        attentionList = new ListViewModel(attentionItems, attentionAdapter,
                (LinearLayoutManager) me.b.a.k.a().b(getContext()));
        attentionList.setShowViewDivider(false);
        attentionList.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity().getApplicationContext(), false));
        Pager attentionPager = new Pager();
        attentionPager.setTitle("ehome.osys.attention.user.list.get");
        attentionList.setModelHelper(attentionPager);
        attentionList.setLoadAndRefreshListener(this);

        // While online this list starts empty and is filled by the presenter through refreshAll()
        // below.
        if (!NetworkUtil.isConnected(getActivity().getApplicationContext())) {
            attentionItems.add(new NoNetWorkViewModel());
        }

        // Type 6 makes tabBinder pick the orgs page layout.
        orgModel = new OrgViewModel();
        orgModel.setViewType(6);
        orgModel.setSmartOnRefreshListener(this);
        orgList = new ListViewModel(orgItems, orgAdapter,
                (LinearLayoutManager) me.b.a.k.a().b(getContext()));

        orgList.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity().getApplicationContext(), false));
        Pager orgPager = new Pager();
        orgPager.setTitle("ehome.osys.org.list.get");
        orgList.setModelHelper(orgPager);
        orgList.setLoadAndRefreshListener(this);
        orgList.setShowViewDivider(true);

        // For the org tab, offline is a flag on the model; networkChangeResp and onPageChanged
        // clear it.
        if (!NetworkUtil.isConnected(getActivity().getApplicationContext())) {
            orgModel.setNoNetWork(true);
        }

        // This order fixes tab positions 0, 1 and 2 for currentTab, setTab() and the tab titles.
        pagerItems.add(attentionList);
        pagerItems.add(groupList);
        pagerItems.add(orgModel);

        // The presenters get the same lists, maps and models built above and must exist before
        // refreshAll() and before any page or refresh callback.
        attentionPresenter = new AttentionContactPresenter(attentionList, attentionUsers, attentionItems, getActivity());
        attentionPresenter.setCallback(this);
        groupPresenter = new GroupListController(groupList, groupItems, groupTypes, getActivity());
        orgPresenter = new ContactsTreePresenter(orgModel, getActivity());

        // The first load of every tab happens at creation; onResume only calls the attention
        // presenter's loadContactsIfPermitted().
        refreshAll();

    }


    @Override
    public void onPageSelected2(Pager pager) {


    }


    /**
     * Org pull-to-refresh resets the presenter, then ends the refresh animation after a fixed
     * one-second delay, without waiting for loading to finish.
     */
    @Override
    public void a_(com.scwang.smartrefresh.layout.a.h refreshLayout) {

        orgPresenter.reset(true);
        // new Handler() binds to the calling thread's looper, so this must run on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                orgModel.setFinishRefresh(true);
            }
        }, 1000L);

    }


    /**
     * Refresh callback from the list models, with the visible tab choosing what to reload; for
     * example, pulling the group list while offline only stops its spinner.
     */
    @Override
    public void onPageChanged(Pager pager) {
        switch (currentTab) {
            case 0:
                attentionPresenter.refreshAttentionList();
                break;
            case 1:
                //网络异常加载
                if (!NetworkUtil.isConnected(getActivity().getApplicationContext())) {
                    groupList.setRefreshing(false);
                } else {
                    // If customGroup is missing, the list holds the offline placeholder, so it is
                    // cleared and both sections restored; when they are already present nothing is
                    // added, so repeated refreshes never duplicate them.
                    if (!groupItems.contains(customGroup)) {
                        groupItems.clear();
                        groupItems.add(customGroup);
                        groupItems.add(orgGroup);
                    }
                    groupPresenter.refresh();
                }


                break;
            case 2:
                // Offline, this only stops the spinner; online, it clears the no-network flag and
                // reloads through the org presenter.
                if (!NetworkUtil.isConnected(getActivity().getApplicationContext())) {
                    orgList.setRefreshing(false);
                } else {
                    orgModel.setNoNetWork(false);
                    orgPresenter.onPause();
                }
                break;
        }
    }


    /**
     * Delivered on the main thread; only betteringType 1 reloads the group list, and other types
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupBetteringResp(GroupBettering betteringEvent) {

        if (betteringEvent.getBetteringType() == 1) {
            groupPresenter.refresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkChangeResp(NetworkChangeResult result) {
        // Only regaining network is handled, and it clears the org tab's offline flag without
        // reloading; losing network changes nothing here.
        if (result.getData().isNetwork()) {
            Log.d("ContactsFragment", "\u6709\u7f51\u7edc");
            orgModel.setNoNetWork(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        attentionPresenter.loadContactsIfPermitted();

    }

    /**
     * Unregisters from EventBus first so no handler runs after the presenters are released; the
     * null checks stop a second call from throwing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (attentionPresenter != null) {
            attentionPresenter.unregisterListeners();
            attentionPresenter = null;
        }
        if (groupPresenter != null) {
            groupPresenter.unregisterAll();
            groupPresenter = null;
        }
        if (orgPresenter != null) {
            orgPresenter.onDestroy();
            orgPresenter = null;
        }

    }
}

/*
 * Lets the user pick a project by browsing an organization's project types, then the projects of
 * one type, and returns the chosen project to the caller. Loading runs as a chain over EventBus:
 * requestSelfOrgs, then requestProjectTypes for the first org, then requestProjects when a type is
 * tapped. Each step posts a GEvent carrying a result object, and that object's class decides which
 * main-thread subscriber gets the reply. viewState tracks the level: 1 shows types, 2 shows one
 * type's projects. Type rows are cached in classificationList so that going back restores them
 * without a new request. A Pager holds the page index shared by the first-page and next-page
 * requests.
 */
package com.velmemex.ehome.activity.project;

import android.databinding.Observable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.velmemex.ehome.databinding.ActivityProjectClassificationBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.event.ProjectEvent;
import com.velmemex.ehome.data.Pager;
import com.velmemex.ehome.listener.PagerCallback;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.model.OrgProject;
import com.velmemex.ehome.model.OrgProjectType;
import com.velmemex.ehome.view.dialog.DialogBuilder;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.project.ProjectClassificationViewModel;
import com.velmemex.ehome.viewmodel.project.ProjectViewModel;
import com.widget.dialog.ListDialog;
import com.then.manager.core.GEvent;

import common.ui.util.res.ResourceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.b.a.h;
import me.b.a.j;
import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目分类
 */
public class ProjectClassificationActivity extends BaseActivity implements PagerCallback {
    /**
     * 1 while the type list is shown, 2 while the projects of one type are shown. Back handling
     * reads it, and project replies are dropped unless it is 2.
     */
    private int viewState;
    private ObservableArrayList<Observable> projectItems = new ObservableArrayList<>();
    private ListViewModel listViewModel;
    private ActivityProjectClassificationBinding binding;
    /**
     * Built in initAdapter. It picks each row's layout from the item's view type: 1 for type rows,
     * 2 for project rows.
     */
    private j classificationAdapter;

    /**
     * Org whose types and projects are requested. It is set to the first org on load and changed
     * through the org dialog.
     */
    private String orgId;
    /**
     * Type being browsed, kept so the paging callbacks repeat the same query. The unclassified row
     * supplies an empty string.
     */
    private String projectTypeId;

    private Map<String, String> typeIdMap = new HashMap<>();
    /**
     * Copy of the type rows, including the unclassified row, used to refill the list on back
     * without a new request.
     */
    private List<ProjectClassificationViewModel> classificationList = new ArrayList<>();
    /**
     * Stays null until an org reply with at least one org arrives.
     */
    private List<Org> orgs;
    /**
     * Named as the current org in the org dialog's title.
     */
    private Org selectedOrg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.project_activity_project_classification);
        viewState = 1;
        initViews();
        initAdapter();
        setTranslucentStatus();
        // The adapter is passed in place of a single layout because type rows and project rows
        // share one list.
        listViewModel = new ListViewModel(projectItems, classificationAdapter);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getApplicationContext(), true);
        // Pull-to-refresh and load-more start off, so the type list cannot be paged.
        // requestProjects turns both on, and going back turns them off again.
        listViewModel.setRefreshing(false);
        listViewModel.setRefresh(false);

        listViewModel.setLoading(false);
        listViewModel.setLoad(false);

        listViewModel.setRefreshViewHolder(refreshViewHolder);
        // With the page index at 0, the first project request sends page "1".
        // OrgProjectSpecificListResp advances the index after each reply.
        listViewModel.setModelHelper(new Pager(0, 10));
        listViewModel.setLayoutManager((LinearLayoutManager) k.a().b(getApplicationContext()));
        listViewModel.setShowViewDivider(true);
        // The list's paging calls reach this activity's PagerCallback methods, onPageChanged and
        // onPageSelected2.
        listViewModel.setLoadAndRefreshListener(this);
        binding.setViewModel(listViewModel);
        binding.invalidateAll();
        // Starts the load chain. The type list appears only after both the org reply and the type
        // reply have arrived.
        requestSelfOrgs();
    }

    /**
     * Wires the back button and the org selector to actionViewModel, which dispatches on the view
     * id.
     */
    private void setTranslucentStatus() {
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.rlChooseCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
    }

    private void initAdapter() {
        classificationAdapter = new j<ModelAdapter>() {
            @Override
            public int a() {
                return 2;
            }

            @Override
            public void a(h viewHolder, int index, ModelAdapter item) {
                // View type 1 is set on type rows in OrgProjectTypeListResp and 2 on project rows
                // in OrgProjectSpecificListResp. Any other value gets no layout here.
                switch (item.getViewType()) {
                    case 1:
                        viewHolder.b(156, R.layout.project_item_project_classification_company_project_classification);
                        break;
                    case 2:
                        viewHolder.b(156, R.layout.project_item_project_classification_specific_project_name);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void a(LayoutInflater layoutInflater, int index, ViewGroup item) {

            }
        };
    }

    private void initViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewListenerManager.getInstance().unreigester(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * 行为处理
     *
     * @param view
     * @param item
     * @param actionId
     */
    @Override
    public void actionViewModel(View view, ModelAdapter item, int actionId) {
        // Dispatches on the clicked view's id, covering type rows, project rows, back and the org
        // selector.
        super.actionViewModel(view, item, actionId);
        switch (view.getId()) {
            case R.id.item_project_classification_company_project_classification_rl_project_classification:
                /**
                 * 公司项目分类
                 */
                viewState = 2;
                OrgProjectResult projectResult = new OrgProjectResult(true);

                /**
                 * 更新
                 */
                Pager pager = listViewModel.getModelHelper();
                // Resetting to page 0 and marking the result as refresh makes the reply clear the
                // type rows and show the first page of projects.
                pager.setPage(0);
                listViewModel.setModelHelper(pager);

                // Every project request registers its result object against the list view model in
                // MyApp.activityCallbacks before posting. The paging callbacks do the same.
                MyApp.activityCallbacks.put(projectResult, listViewModel);
                ProjectClassificationViewModel classification = (ProjectClassificationViewModel) item;
                projectTypeId = classification.getProjectTypeId();
                requestProjects(orgId, projectTypeId, projectResult, listViewModel.getModelHelper());
                break;
            case R.id.activity_project_classification_toolbar_back:
                /**
                 * 返回
                 */
                if (viewState == 1) {
                    finish();
                } else {
                    viewState = 1;
                    listViewModel.setRefreshing(false);
                    listViewModel.setRefresh(false);

                    listViewModel.setLoading(false);
                    listViewModel.setLoad(false);

                    // The org selector is hidden while projects are listed, so here it is restored
                    // by the same one-org rule used on load.
                    if (orgs.size() == 1) {
                        binding.rlChooseCompany.setVisibility(View.GONE);
                    } else {
                        binding.rlChooseCompany.setVisibility(View.VISIBLE);
                    }
                    projectItems.clear();
                    projectItems.addAll(classificationList);
                }
                break;
            case R.id.item_project_classification_specific_project_name_rl_specific_project_name:
                /**
                 * 自己项目
                 */
                ProjectClassificationViewModel projectClassification = (ProjectClassificationViewModel) item;
                // Returns only the id and the name, under intent_key_project_result.
                // ChooseBelongProjectActivity reads that key for request code 2011.
                ProjectViewModel project = new ProjectViewModel();
                project.setProjectName(projectClassification.getProjectName());
                project.setProjectId(projectClassification.getProjectId());
                Intent projectSearchIntent = new Intent(getApplicationContext(), ChooseBelongProjectActivity.class);
                projectSearchIntent.putExtra("intent_key_project_result", project);
                setResult(RESULT_OK, projectSearchIntent);
                finish();
                break;
            case R.id.activity_project_classification_rl_choose_company:
                /**
                 * 选择公司
                 */
                if (orgs != null && orgs.size() > 0) {
                    ListDialog materialDialog = (ListDialog) new DialogBuilder(this).setTitle("当前组织：" + selectedOrg.getOrgShort()).setTitleColor(Color.parseColor("#ffffff")).setTopColor(ResourceHelper.getColor(R.color.common_dialog_top_color));
                    materialDialog.setItems(orgs, new ListDialog.ItemSelectListener<Org>() {
                        @Override
                        public void onItemSelected(int position, Org org) {
                            // Picking an org returns to level 1, switches paging off and reloads
                            // that org's types. The reply then replaces both the list and the
                            // cache.
                            selectedOrg = org;
                            orgId = org.getOrgId();
                            binding.tvChooseCompany.setText(org.getOrgShort());

                            viewState = 1;
                            listViewModel.setRefreshing(false);
                            listViewModel.setRefresh(false);
                            listViewModel.setLoading(false);
                            listViewModel.setLoad(false);

                            requestProjectTypes(orgId);
                        }
                    }).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the user's orgs with code 2. The reply reaches selfOrgLisrResp because its result
     * is an OrgListResult.
     */
    private void requestSelfOrgs() {
        OrgEvent orgEvent = new OrgEvent();
        orgEvent.setCode(2);
        orgEvent.setOrganization(new OrgListResult());
        EventBus.getDefault().post(GEvent.Builder(orgEvent));
    }


    /**
     * The org id travels in the event's projectEndTime field. The reply reaches
     * OrgProjectTypeListResp through its OrgProjectTypeResult.
     */
    private void requestProjectTypes(String orgId) {
        ProjectEvent projectEvent = new ProjectEvent();
        projectEvent.setCode(2);
        projectEvent.setProjectEndTime(orgId);
        projectEvent.setProjectDetail(new OrgProjectTypeResult());
        EventBus.getDefault().post(GEvent.Builder(projectEvent));
    }

    /**
     * Turns pull and load on, then posts code 3. The org goes in projectEndTime, the type in
     * projectRemark, the page index plus one in projectStatus and the page size in
     * projectStartTime. For index 0 the page sent is "1", and after one reply it is "2". With a
     * null pager no page fields are set.
     */
    private void requestProjects(String orgId, String projectTypeId, ApiResult result, Pager pager) {
        listViewModel.setRefresh(true);
        listViewModel.setLoad(true);
        ProjectEvent projectEvent = new ProjectEvent();
        projectEvent.setCode(3);
        projectEvent.setProjectEndTime(orgId);
        projectEvent.setProjectRemark(projectTypeId);
        if (pager != null) {
            projectEvent.setProjectStatus(String.valueOf(pager.getPage() + 1));
            projectEvent.setProjectStartTime(String.valueOf(pager.getPageSize()));
        }
        projectEvent.setProjectDetail(result);
        EventBus.getDefault().post(GEvent.Builder(projectEvent));
    }

    /**
     * 分页
     *
     * @param pager
     */
    @Override
    public void onPageSelected2(Pager pager) {
        // Next page: the index stays where the last reply left it and the refresh flag stays
        // false, so the reply appends rows.
        OrgProjectResult projectResult = new OrgProjectResult();
        MyApp.activityCallbacks.put(projectResult, listViewModel);
        requestProjects(orgId, projectTypeId, projectResult, listViewModel.getModelHelper());
    }

    /**
     * First page again: the index goes back to 0 and refresh is true, so the reply clears the list
     * before adding rows.
     */
    @Override
    public void onPageChanged(Pager pager) {
        /**
         * 更新
         */
        Pager pager1 = listViewModel.getModelHelper();
        pager1.setPage(0);
        listViewModel.setModelHelper(pager1);

        OrgProjectResult projectResult = new OrgProjectResult(true);
        MyApp.activityCallbacks.put(projectResult, listViewModel);
        requestProjects(orgId, projectTypeId, projectResult, listViewModel.getModelHelper());
    }

    /**
     * Same two-level rule as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        if (viewState == 1) {
            finish();
        } else {
            viewState = 1;
            listViewModel.setRefreshing(false);
            listViewModel.setRefresh(false);

            listViewModel.setLoading(false);
            listViewModel.setLoad(false);

            if (orgs.size() == 1) {
                binding.rlChooseCompany.setVisibility(View.GONE);
            } else {
                binding.rlChooseCompany.setVisibility(View.VISIBLE);
            }
            projectItems.clear();
            projectItems.addAll(classificationList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selfOrgLisrResp(OrgListResult orgListResult) {
        // Only a non-empty list is used, and its first org becomes the selection. An empty reply
        // leaves orgs null and requests no types.
        List<Org> orgs = orgListResult.getData();
        if (orgs.size() > 0) {
            this.orgs = orgs;
            String org_shorts = orgs.get(0).getOrgShort();
            orgId = orgs.get(0).getOrgId();
            selectedOrg = orgs.get(0);
            binding.tvChooseCompany.setText(org_shorts);

            /**
             * 只有一个组织时隐藏组织选择
             */
            if (orgs.size() == 1) {
                binding.rlChooseCompany.setVisibility(View.GONE);
            } else {
                binding.rlChooseCompany.setVisibility(View.VISIBLE);
            }
            requestProjectTypes(orgId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrgProjectTypeListResp(OrgProjectTypeResult projectTypeResult) {
        // Clears the list, the cache and the map, then rebuilds the type rows in reply order. The
        // unclassified row, with an empty type id, is always added last: three types give four
        // rows, and no types give one.
        List<OrgProjectType> orgProjectTypeList = projectTypeResult.getData();
        typeIdMap.clear();
        projectItems.clear();
        classificationList.clear();
        if (orgProjectTypeList.size() > 0) {
            // This local list shadows the field; the field is filled through
            // this.classificationList.
            List<ProjectClassificationViewModel> classificationList = new ArrayList<>();
            for (OrgProjectType orgProjectType : orgProjectTypeList) {
                ProjectClassificationViewModel classification = new ProjectClassificationViewModel();
                classification.setProjectClassificationName(orgProjectType.getProjectTypeName());
                classification.setProjectTypeId(orgProjectType.getProjectTypeId());
                classification.setViewType(1);
                classificationList.add(classification);
                typeIdMap.put(orgProjectType.getProjectTypeId(), orgProjectType.getProjectTypeId());
            }
            projectItems.addAll(classificationList);
            this.classificationList.addAll(classificationList);
        }
        /**
         * 未分类
         */
        ProjectClassificationViewModel classification = new ProjectClassificationViewModel();
        classification.setProjectClassificationName("未分类");
        classification.setProjectTypeId("");
        classification.setViewType(1);
        projectItems.add(classification);
        this.classificationList.add(classification);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OrgProjectSpecificListResp(OrgProjectResult projectResult) {
        // Replies that arrive after going back to level 1, or after another org was picked, are
        // dropped.
        if (viewState != 2) {
            return;
        }
        List<OrgProject> orgProjectList = projectResult.getData();
        // A refresh reply replaces the list and stops the refresh indicator; a load reply appends
        // and stops the load indicator. Both move the page index on by one, so the next request
        // asks for the following page.
        if (projectResult.isRefresh()) {
            projectItems.clear();

            listViewModel.setRefreshing(false);
            Pager modelHelper = listViewModel.getModelHelper();
            modelHelper.setPage(modelHelper.getPage() + 1);
            listViewModel.setModelHelper(modelHelper);
        } else {
            listViewModel.setLoading(false);
            Pager modelHelper = listViewModel.getModelHelper();
            modelHelper.setPage(modelHelper.getPage() + 1);
            listViewModel.setModelHelper(modelHelper);
        }
        // An empty page adds nothing and leaves the org selector as it was.
        if (orgProjectList.size() > 0) {
            List<ProjectClassificationViewModel> classificationList = new ArrayList<>();
            for (OrgProject orgProject : orgProjectList) {
                ProjectClassificationViewModel classification = new ProjectClassificationViewModel();
                classification.setProjectName(orgProject.getProjectName());
                classification.setProjectId(orgProject.getProjectId());
                classification.setViewType(2);
                classificationList.add(classification);
            }
            // The org selector is hidden while projects are listed, and going back restores it.
            binding.rlChooseCompany.setVisibility(View.GONE);
            projectItems.addAll(classificationList);
        }
    }

    /**
     * Each result class is also the event type, so every reply goes to the subscriber that takes
     * its class.
     */
    private static class OrgProjectTypeResult extends ApiResult<List<OrgProjectType>> {
    }

    /**
     * refresh true means the reply starts over at the first page and replaces the rows. The
     * no-argument form leaves it false, which appends.
     */
    private static class OrgProjectResult extends ApiResult<List<OrgProject>> {
        private boolean refresh;

        public OrgProjectResult() {

        }

        public OrgProjectResult(boolean refresh) {
            this.refresh = refresh;
        }

        public boolean isRefresh() {
            return refresh;
        }
    }

    private static class OrgListResult extends ApiResult<List<Org>> {
    }
}

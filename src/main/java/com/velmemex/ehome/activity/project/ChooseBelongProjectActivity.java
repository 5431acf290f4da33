/*
 * Lets the user pick the project a task belongs to, either from a history of recent picks kept in
 * the local RecentProject table or through the search and classification screens. Table access
 * goes over EventBus: queryRecentProjects posts a GEvent wrapping a DbEvent, and
 * queryRecentProjectResp receives the reply on the main thread. The reply's queryType decides the
 * outcome: 0 only shows the history, while 1 records the project chosen on a child screen and
 * returns it. A project tapped in the history list is returned directly.
 */
package com.velmemex.ehome.activity.project;

import android.databinding.Observable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velmemex.ehome.databinding.ActivityChooseBelongProjectBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.task.NewTaskActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.db.RecentProject;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.project.ChooseBelongProjectViewModel;
import com.velmemex.ehome.viewmodel.project.ProjectViewModel;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择归属项目
 */
public class ChooseBelongProjectActivity extends BaseActivity {
    /**
     * Rows of the history list. They are replaced as a whole when a type 0 reply brings rows, and
     * left as they are when the table is empty.
     */
    private ObservableArrayList<Observable> projectItems = new ObservableArrayList<>();
    private ListViewModel listViewModel;
    private ActivityChooseBelongProjectBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the first query is posted means this activity is already subscribed
        // when that query's reply comes back.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = DataBindingUtil.setContentView(this, R.layout.project_activity_choose_belong_project);
        initViews();
        bindClickListeners();
        setTranslucentStatus();
        // Every row uses the one item layout. Row taps are handled in actionViewModel, which casts
        // the item to ChooseBelongProjectViewModel, the only type the rows are built from.
        listViewModel = new ListViewModel(projectItems, R.layout.project_item_choose_belong_project);
        listViewModel.setLayoutManager((LinearLayoutManager) k.a().b(getApplicationContext()));
        listViewModel.setShowViewDivider(true);
        binding.setViewModel(listViewModel);
        binding.invalidateAll();
        // Flag 0 with no selected project only loads the history for display. Flag 1 is used once
        // a child screen has returned a project.
        queryRecentProjects(0, null);
    }

    private void setTranslucentStatus() {
    }

    /**
     * Undoes both registrations made in onCreate, so bus replies and view actions stop reaching a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    private void initViews() {

    }

    /**
     * All three controls pass a null item, so actionViewModel tells them apart by view id alone.
     */
    private void bindClickListeners() {
        binding.rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });
        binding.rlClassification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });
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
        // Dispatches on the clicked view's id. Search and classification open child screens for a
        // result. A history row returns its project at once and writes nothing to the
        // RecentProject table.
        super.actionViewModel(view, item, actionId);
        switch (view.getId()) {
            case R.id.activity_choose_belong_project_rl_search:
                /**
                 * 搜索
                 */
                Intent projectSearchIntent = new Intent(getApplicationContext(), ProjectSearchActivity.class);
                // Request code 2010 is matched in onActivityResult, which records the project the
                // search screen sends back and then returns it.
                startActivityForResult(projectSearchIntent, 2010);
                break;
            case R.id.activity_choose_belong_project_rl_classification:
                /**
                 * 分类
                 */
                Intent projectClassificationIntent = new Intent(getApplicationContext(), ProjectClassificationActivity.class);
                // Code 2011 takes the same path as 2010 in onActivityResult.
                startActivityForResult(projectClassificationIntent, 2011);

                break;
            case R.id.activity_choose_belong_project_toolbar_back:
                /**
                 * 返回
                 */
                finish();
                break;
            case R.id.item_choose_belong_project_rl_project_name:
                /**
                 * 项目名称
                 */
                ChooseBelongProjectViewModel chooseBelongProjectViewModel = (ChooseBelongProjectViewModel) item;
                // Only the id and the name are copied into a fresh ProjectViewModel, and that
                // object is what the caller receives.
                ProjectViewModel project = new ProjectViewModel();
                project.setProjectId(chooseBelongProjectViewModel.getProjectId());
                project.setProjectName(chooseBelongProjectViewModel.getProjectName());
                if (project != null) {
                    Intent newTaskIntent = new Intent(getApplicationContext(), NewTaskActivity.class);
                    newTaskIntent.putExtra("intent_key_project_result", project);
                    // Setting the result before finish is what hands the project back to the
                    // screen that started this one for a result.
                    setResult(RESULT_OK, newTaskIntent);
                    finish();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Both child screens put their choice under the same extra key, so one branch serves both. A
     * cancelled child or a missing project leaves this screen open. Otherwise a flag 1 query is
     * posted, and the screen closes only when that query's reply arrives.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2010://搜索
                case 2011://分类
                    ProjectViewModel project = data.getParcelableExtra("intent_key_project_result");
                    if (project != null) {
                        queryRecentProjects(1, project);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 查询recentProject表
     *
     * @param flag
     * @param selectedProject
     */
    private void queryRecentProjects(int flag, ProjectViewModel selectedProject) {
        // Rows are limited to the current user id and service side. The query is wrapped in a
        // DbEvent with code 5 and a RecentProjectResult as listener. This is the only place a
        // RecentProjectResult is created, so the flag and project set here are the ones
        // queryRecentProjectResp reads when the rows come back.
        QueryBuilder queryBuilder = new QueryBuilder(RecentProject.class)
                .where("selfId=?", MyApp.userId)
                .whereAppendAnd()
                .where("switchService=?", MyApp.serviceSide);

        DbEvent dbEvent = new DbEvent(RecentProject.class);
        dbEvent.setCode(5);
        RecentProjectResult result = new RecentProjectResult(flag);
        result.setSelectedProject(selectedProject);

        dbEvent.setListener(result);
        dbEvent.setQueryBuilder(queryBuilder);
        GEvent event = GEvent.Builder(dbEvent);
        EventBus.getDefault().post(event);
    }

    /**
     * 查询返回
     *
     * @param result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void queryRecentProjectResp(RecentProjectResult result) {
        // Type 0 only displays. An empty table hides both the heading and the list; otherwise each
        // row is mapped to its id and name and the list is replaced.
        if (result.getQueryType() == 0) {
            List<RecentProject> recentProjects = result.getData();
            if (recentProjects.size() == 0) {
                binding.tvRecentChoose.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
            } else {
                binding.tvRecentChoose.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                List<ChooseBelongProjectViewModel> recentProjectLists = new ArrayList<>();
                for (int i = 0; i < recentProjects.size(); i++) {
                    ChooseBelongProjectViewModel model = new ChooseBelongProjectViewModel();
                    RecentProject recentProject = recentProjects.get(i);
                    model.setProjectId(recentProject.getProjectId());
                    model.setProjectName(recentProject.getProjectName());
                    recentProjectLists.add(model);
                }
                projectItems.clear();
                projectItems.addAll(recentProjectLists);
            }
        } else if (result.getQueryType() == 1) {
            List<RecentProject> recentProjects = result.getData();
            // Type 1 with exactly ten rows: the row with the smallest timeMillis, which is the
            // earliest pick, goes to updateRecentProject before the new row is added. For times
            // 5000, 3000 and 8000 the scan starts at 5000, switches to 3000 and keeps it, because
            // 8000 is not smaller. With fewer than ten rows the new row is only added.
            if (recentProjects.size() == 10) {
                RecentProject recentProject = recentProjects.get(0);
                for (RecentProject item : recentProjects) {
                    if (recentProject.getTimeMillis() > item.getTimeMillis()) {
                        recentProject = item;
                    }
                }
                updateRecentProject(recentProject);
                addRecentProject(result.getSelectedProject().getProjectId(), result.getSelectedProject().getProjectName());
                // In both branches the selected project is then returned with RESULT_OK and the
                // screen closes.
                Intent newTaskIntent = new Intent(getApplicationContext(), NewTaskActivity.class);
                newTaskIntent.putExtra("intent_key_project_result", result.getSelectedProject());
                setResult(RESULT_OK, newTaskIntent);
                finish();
            } else {
                addRecentProject(result.getSelectedProject().getProjectId(), result.getSelectedProject().getProjectName());
                Intent newTaskIntent = new Intent(getApplicationContext(), NewTaskActivity.class);
                newTaskIntent.putExtra("intent_key_project_result", result.getSelectedProject());
                setResult(RESULT_OK, newTaskIntent);
                finish();
            }
        }
    }

    /**
     * 插入recentProject表
     *
     * @param projectId   项目ID
     * @param projectName 项目Name
     */
    private void addRecentProject(String projectId, String projectName) {
        // Posts a DbEvent with code 1 carrying a new row. The current-time stamp makes it the
        // newest row when the ten-row scan looks for the oldest. selfId and switchService take the
        // same values the query filters on, so the row shows up in this user's later history
        // queries.
        RecentProject recentProject = new RecentProject();
        recentProject.setProjectId(projectId);
        recentProject.setProjectName(projectName);
        recentProject.setTimeMillis(System.currentTimeMillis());
        recentProject.setSelfId(MyApp.userId);
        recentProject.setSwitchService(MyApp.serviceSide);

        DbEvent dbEvent = new DbEvent(RecentProject.class);
        dbEvent.setCode(1);
        dbEvent.setData(recentProject);
        GEvent event = GEvent.Builder(dbEvent);
        EventBus.getDefault().post(event);
    }

    /**
     * 更新recentProject表
     *
     * @param recentProject
     */
    private void updateRecentProject(RecentProject recentProject) {
        // Posts the given row with code 3, with no field changed here before the event goes out.
        DbEvent dbEvent = new DbEvent(RecentProject.class);
        dbEvent.setCode(3);

        dbEvent.setData(recentProject);

        GEvent event = GEvent.Builder(dbEvent);
        EventBus.getDefault().post(event);
    }

    /**
     * 查询recentProject返回
     */
    private static class RecentProjectResult extends ApiResult<List<RecentProject>> {
        private int queryType;
        private ProjectViewModel selectedProject;

        public RecentProjectResult(int queryType) {
            this.queryType = queryType;
        }

        public int getQueryType() {
            return queryType;
        }

        public void setSelectedProject(ProjectViewModel selectedProject) {
            this.selectedProject = selectedProject;
        }

        public ProjectViewModel getSelectedProject() {
            return selectedProject;
        }
    }

}

/*
 * Searches projects as the user types and returns the tapped project to the caller. Each edit
 * clears the list. When the trimmed text is not empty, the edit also posts a ProjectEvent search
 * over EventBus. projectListResp receives the reply on the main thread and either fills the list
 * or shows the no-content view. A row tap sets the result under intent_key_project_result and
 * closes the screen; cancel closes it without a result.
 */
package com.velmemex.ehome.activity.project;

import android.databinding.Observable;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velmemex.ehome.databinding.ActivitySearchProjectBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.mapper.project.ProjectConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.ProjectEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.project.ProjectViewModel;
import com.then.manager.core.GEvent;

import java.util.List;

import me.b.a.k;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    /**
     * Created in onCreate after the listeners are set. The text watcher only touches it on edits,
     * and those come later.
     */
    private ObservableArrayList<Observable> projectItems;
    private ListViewModel listViewModel;
    private ActivitySearchProjectBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewListenerManager.getInstance().reigester(this);
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.project_activity_search_project);
        setTranslucentStatus();
        projectItems = new ObservableArrayList<>();
        // Every row uses one layout. Taps on a row reach actionViewModel with the row's
        // ProjectViewModel as item.
        listViewModel = new ListViewModel(projectItems, R.layout.project_item_project, (LinearLayoutManager) k.a().b(getApplicationContext()));
        binding.setViewModel(listViewModel);
    }

    private void setTranslucentStatus() {
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit clears the list. Text that is empty after trimming clears without
                // searching.
                if (TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
                    projectItems.clear();
                } else {
                    projectItems.clear();
                    searchProjects();
                }
            }
        });
        binding.etSearch.setOnEditorActionListener(this);
    }

    /**
     * Sends the token in the projectId field and the untrimmed text in both the code and name
     * fields. The fixed "1" and "20" go in the fields the classification screen uses for page
     * number and page size. Each edit makes exactly this one request, and no further pages are
     * asked for.
     */
    private void searchProjects() {
        ProjectEvent projectEvent = new ProjectEvent();
        projectEvent.setProjectId(MyApp.token);
        projectEvent.setCode(1);
        projectEvent.setProjectCode(binding.etSearch.getText().toString());
        projectEvent.setProjectName(binding.etSearch.getText().toString());
        projectEvent.setProjectStatus("1");
        projectEvent.setProjectStartTime("20");
        projectEvent.setProjectDetail(new ProjectSearchResult());
        projectEvent.setConverter(new ProjectConverter());
        GEvent event = GEvent.Builder(projectEvent);
        EventBus.getDefault().post(event);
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
        // A row tap returns the project under the key ChooseBelongProjectActivity reads for
        // request code 2010.
        switch (view.getId()) {
            case R.id.item_project_container:
                /**
                 * 返回
                 */
                ProjectViewModel projectViewModel = (ProjectViewModel) item;
                Intent projectSearchIntent = new Intent(getApplicationContext(), ChooseBelongProjectActivity.class);
                projectSearchIntent.putExtra("intent_key_project_result", projectViewModel);
                setResult(RESULT_OK, projectSearchIntent);
                finish();
                break;
            case R.id.activity_new_project_search_btn_cancel:
                /**
                 * 新项目（取消搜索）
                 */
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The search key only hides the keyboard, returning true to consume the action, because
     * searching already runs on every edit.
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            /**
             * 隐藏输入法键盘
             */
            com.i.a.KeyboardUtils.hideKeyboardFromActivity(this);
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ViewListenerManager.getInstance().unreigester(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each keystroke posts its own search and each reply replaces the list, so the reply that
     * arrives last decides what is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void projectListResp(ProjectSearchResult projectSearchResult) {
        List<ProjectViewModel> projects = projectSearchResult.getData();
        // A reply that arrives after the text was cleared is ignored; otherwise it replaces the list.
        if (TextUtils.isEmpty(binding.etSearch.getText().toString().trim())) {
            return;
        }
        projectItems.clear();

        // A null or empty result shows the no-content view in place of the list.
        if (projects == null || projects.size() == 0) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.rlNonContent.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.rlNonContent.setVisibility(View.GONE);
            for (ProjectViewModel item : projects) {
                projectItems.add(item);
            }
        }
    }

    /**
     * Its class routes search replies to projectListResp.
     */
    private static class ProjectSearchResult extends ApiResult<List<ProjectViewModel>> {

    }
}

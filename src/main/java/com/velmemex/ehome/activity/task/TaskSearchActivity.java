/*
 * Searches job tasks as the user types and lists the matches; tapping a match opens the task
 * detail page. Each non-blank text change posts a TaskEvent with the token, the query, a response
 * object and a converter on EventBus. Replies of type JobListResponse reach taskSearchResp on the
 * main thread, which refills resultList, the observable list bound to the results view through
 * ListViewModel. The activity registers with EventBus and ViewListenerManager in onCreate and
 * unregisters in onDestroy, and actionViewModel opens the detail page for clicked result rows.
 */
package com.velmemex.ehome.activity.task;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.velmemex.ehome.databinding.TaskActivitySearchBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.newtask.TaskWebViewActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.converter2.JobToSimpleConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.view.DividerItemDecoration;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.ListViewModel;
import com.velmemex.ehome.viewmodel.task.SimpleJobViewModel;
import com.then.manager.core.GEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private TaskActivitySearchBinding binding;
    /**
     * Shared by the bound list view model and the reply handler; adding to or clearing it changes
     * the visible rows.
     */
    private ObservableList<Observable> resultList = new ObservableArrayList<>();


    /**
     * Wires the search field's editor action and text watcher plus the cancel button; it runs at
     * the end of onCreate, after the binding exists.
     */
    private void setTranslucentStatus() {


        binding.searchEdit.setOnEditorActionListener(this);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed first, so whitespace-only input just clears the results. Any
                // other change sends a new search, so typing "abc" sends three requests: "a", "ab"
                // and "abc".
                if (TextUtils.isEmpty(binding.searchEdit.getText().toString().trim())) {
                    resultList.clear();
                } else {
                    searchJobs(binding.searchEdit.getText().toString().trim());
                }
            }
        });

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void searchJobs(String value) {
        TaskEvent event = new TaskEvent();
        // The login token travels in the event's title field; the query goes in the content field.
        event.setTitle(MyApp.token);
        event.setTaskContent(value);
        // A fresh JobListResponse is attached to every request; taskSearchResp subscribes to this
        // same type.
        event.setResponse(new JobListResponse());
        event.setConverter(new JobToSimpleConverter());
        event.setCode(25); // 搜索工作任务
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Override
    public void actionViewModel(View view, ModelAdapter modelAdapter, int code) {
        super.actionViewModel(view, modelAdapter, code);
        switch (view.getId()) {
            // Only clicks on search-result rows are handled; the cast relies on those rows being
            // backed by SimpleJobViewModel.
            case R.id.task_item_search_layout:


                SimpleJobViewModel model = (SimpleJobViewModel) modelAdapter;
                //下面是跳转工作任务详情
                Intent taskDetail = new Intent(getApplicationContext(), TaskWebViewActivity.class);
                // The extras name the page to load, the fixed value 14 under "intent_key_url", and
                // the clicked task's id.
                taskDetail.putExtra("targer_html", "task.html");
                taskDetail.putExtra("intent_key_url", 14);
                taskDetail.putExtra("intent_key_task_id", model.getId());
                startActivity(taskDetail);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both registrations must stay paired with the unregister calls in onDestroy.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);
        binding = (TaskActivitySearchBinding) DataBindingUtil.setContentView(this, R.layout.task_activity_search);

        binding.searchResults.addItemDecoration(new DividerItemDecoration(this, 1));
        // Binds resultList to the results view, with task_item_search as the row layout and a
        // vertical linear layout manager.
        ListViewModel listViewModel = new ListViewModel(resultList, R.layout.task_item_search, new LinearLayoutManager(this));
        binding.setViewModel(listViewModel);
        setTranslucentStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only the search key is consumed, and all it does is hide the keyboard, because searching
        // already happens on every text change. Other actions return false so that default
        // handling applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) binding.emptyLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            handled = true;
        }
        return handled;
    }

    /**
     * Runs on the main thread, so it may update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void taskSearchResp(JobListResponse response) {
        // On error the current results are left in place and only a toast is shown.
        if (response.getError() != null) {
            // 请求失败
            Toast.makeText(getApplicationContext(), "请求失败，请稍后再试！", Toast.LENGTH_SHORT).show();
        } else {
            List<SimpleJobViewModel> viewModels = response.getData();

            // The list is cleared before it is filled, so each reply replaces earlier results. A
            // null or empty reply leaves no rows.
            resultList.clear();
            // Null or empty data shows the empty layout; otherwise it is hidden and the results
            // are filled in.
            if (viewModels == null || viewModels.isEmpty()) {
                binding.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.emptyLayout.setVisibility(View.GONE);
                for (SimpleJobViewModel jobViewModel : viewModels) {
                    resultList.add(jobViewModel);
                }
            }

        }
    }


    /**
     * An empty subclass that gives search replies their own type, so taskSearchResp receives only
     * these on EventBus.
     */
    private static class JobListResponse extends ApiResult<List<SimpleJobViewModel>> {

    }
}

/*
 * Adds approval and return handling to the task detail screen. The two check buttons call
 * showReviewDialog, which stores the chosen type in reviewType and a fresh ReviewWedViewModel for
 * the typed opinion. The dialog's OK button reads that opinion and posts a code 13 TaskEvent
 * through EventBus, with "5" for approval and "3" for return. A ReviewResponse delivered on the
 * main thread closes the dialog and finishes the activity with RESULT_OK. The OK handler reads
 * reviewViewModel and reviewType, so it depends on showReviewDialog having run first.
 */
package com.velmemex.ehome.activity.newtask.detail;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ReviewWedItemBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.newtask.TaskDetailPresenter;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.TaskEvent;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.newtask.ReviewWedViewModel;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReviewPresenter extends TaskDetailPresenter{

    /**
     * Replaced by a new dialog on every showReviewDialog call; checkOkResp dismisses it only while
     * it is still showing.
     */
    private AlertDialog reviewDialog;
    /**
     * Holds the opinion the user types; each dialog gets a new instance, so text from an earlier
     * dialog is not kept.
     */
    private ReviewWedViewModel reviewViewModel;
    // 1：通过  2：退回
    private int reviewType;

    protected ReviewPresenter() {
        super(null, null, null, null, null, null);
    }

    @Override
    public void loadJobDetail() {
        super.loadJobDetail();
        // String comparison: only the exact text "100" reveals the container, and a null progress
        // would throw here.
        if (taskDetail.getProgress().equals("100")) {
            binding.reviewedExitContainer.setVisibility(View.VISIBLE);
        }
    }

    public void showReviewDialog(int type) {
        reviewType = type;
        reviewDialog = new AlertDialog.Builder(activity).create();
        ReviewWedItemBinding reviewWedItemBinding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.newtask_item_reviewwed, null, false);
        reviewViewModel = new ReviewWedViewModel();
        reviewWedItemBinding.setViewModel(reviewViewModel);
        reviewDialog.setView(reviewWedItemBinding.getRoot());
        // Keeps the keyboard hidden when the dialog opens and lets the window resize once it
        // shows, so the input is not covered.
        reviewDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Other types leave the title and hint unset but still show the dialog, and reviewType
        // keeps that value: type 3, for example, sends OK down the return branch, which requires a
        // non-empty opinion.
        switch (type) {
            case 1:
                reviewViewModel.setReview_title("审核通过");
                reviewViewModel.setReview_content("审核通过意见，可以为空");
                break;
            case 2:
                reviewViewModel.setReview_title("审核退回");
                reviewViewModel.setReview_content("审核退回意见");
                break;
            default:
                break;
        }
        reviewDialog.show();
    }

    @Override
    public void actionViewModel(View view, ModelAdapter mAdapter, int position) {
        super.actionViewModel(view, mAdapter, position);
        switch (view.getId()) {
            case R.id.newtask_item_review_ok:
                // 审核确定
                Toast.makeText(activity, "审核确定", Toast.LENGTH_SHORT).show();
                String content = reviewViewModel.getContent();
                if (reviewType == 1) {
                    // 审核通过
                    sendReviewRequest("5", content, new ReviewResponse());
                } else {
                    // 审核退回
                    if (TextUtils.isEmpty(content)) {
                        // The dialog stays open so the user can add an opinion and press OK again.
                        Toast.makeText(activity, "退回意见为空", Toast.LENGTH_SHORT).show();
                    }else {
                        // The OK button does not dismiss the dialog; checkOkResp dismisses it and
                        // finishes the activity.
                        sendReviewRequest("3", content, new ReviewResponse());
                    }
                }
                break;
            case R.id.newtask_item_review_cancel:
                reviewDialog.dismiss();
                break;
            case R.id.item_task_details_main_job_check_ok:
                // 审核通过
                showReviewDialog(1);
                break;
            case R.id.item_task_details_main_job_check_not_ok:
                // 审核不通过
                showReviewDialog(2);
                break;
        }
    }

    /**
     * Packs the request into a code 13 TaskEvent: the token as title, the first argument as task
     * code, the opinion as path, getOrgId() as serial, the user id as task name, userName as task
     * id and the task id as source type. The ReviewResponse passed as detail has the type that
     * checkOkResp subscribes to.
     */
    private void sendReviewRequest(String requestSequence, String requestPath, ApiResult response) {
        TaskEvent taskEvent = new TaskEvent();
        taskEvent.setCode(13);
        taskEvent.setDetail(response);
        taskEvent.setTitle(MyApp.token);
        taskEvent.setTaskCode(requestSequence);
        taskEvent.setPath(requestPath);
        taskEvent.setSerial(taskDetail.getOrgId());
        taskEvent.setTaskName(MyApp.userId);
        taskEvent.setTaskId(userName);
        taskEvent.setSourceType(taskDetail.getId());
        EventBus.getDefault().post(GEvent.Builder(taskEvent));
    }

    /**
     * A response without an error sets RESULT_OK and closes the screen; one with an error keeps
     * the screen open and shows a toast asking to activate the parent task first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jobActivateResp(JobActivateResponse response) {
        Log.d("SubTaskActivity", "response.getError():" + response.getError());
        if (response.getError() == null) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }else {
            Toast.makeText(activity, "请先激活当前任务的父任务", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does not read the response's error: any ReviewResponse closes the dialog and finishes the
     * activity with RESULT_OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkOkResp(ReviewResponse response) {
        Toast.makeText(activity.getApplicationContext(), "审核完成", Toast.LENGTH_SHORT).show();
        if (reviewDialog != null && reviewDialog.isShowing()) {
            reviewDialog.dismiss();
        }
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }

    /**
     * Empty subclasses give each response its own type, which is what EventBus matches subscribers
     * by.
     */
    private static class JobActivateResponse extends ApiResult<Object> {

    }

    private static class ReviewResponse extends ApiResult<Object> {

    }
}

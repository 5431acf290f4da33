/*
 * Collects free-text feedback, optionally prefilled from the intent, and sends it as a
 * FeedBackEvent over EventBus. When a FeedbackResp is posted back on the main thread, the screen
 * shows a success toast and closes. onCreate registers with EventBus first and reads the app's
 * version code. It then reads the extras, wires the clicks and prefills the field, in that order,
 * because the prefill needs the extra already read. onDestroy unregisters.
 */
package com.velmemex.ehome.activity.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.SettingActivityFeedbackBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.FeedBackEvent;
import com.velmemex.ehome.util.ToastHelper;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackActivity extends BaseActivity {
    private SettingActivityFeedbackBinding binding;

    private String quickFeedbackInput;
    /**
     * The version code as a decimal string, set in onCreate. It stays null if the package lookup
     * fails.
     */
    private String versionCode;                  //版本号

    private void setTranslucentStatus() {
        // Only a non-empty extra is copied in. The cursor moves to its end so typing continues
        // after the prefilled text.
        if (!TextUtils.isEmpty(quickFeedbackInput)) {
            binding.contentEdit.setText(quickFeedbackInput);
            binding.contentEdit.setSelection(quickFeedbackInput.length());
        }
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        quickFeedbackInput = intent.getStringExtra("intent_key_attendance_quick_feedback_input");
    }

    private void bindListeners() {
        // The title area closes the screen directly, while the commit button goes through
        // actionViewModel.
        binding.toolbarTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.this.finish();
            }
        });
        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackActivity.this.actionViewModel(v, null, 1);
            }
        });
    }

    private boolean validateInput() {
        boolean valid = false;
        // Only an empty string is rejected; text made only of spaces passes.
        if (TextUtils.isEmpty(binding.contentEdit.getText().toString())) {
            Toast.makeText(FeedbackActivity.this, "意见不能为空", Toast.LENGTH_SHORT).show();
        }else{
            valid = true;
        }
        return valid;
    }

    private void submitFeedback() {
        String content = binding.contentEdit.getText().toString();
        // Code 1 marks the request kind. The typed text goes into the feedback id field and the
        // version code into the content field. A new FeedbackResp is attached as the user value,
        // the same type that feedBackResp subscribes to.
        FeedBackEvent event = new FeedBackEvent();
        event.setCode(1);
        event.setFeedBackId(content);
        event.setUser(new FeedbackResp());
        event.setContent(versionCode);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position) {
        // The back id calls finish, and the commit id sends only after validateInput passes. Any
        // other id is ignored.
        switch (view.getId()) {
            case R.id.activity_feedback_toolbar_back:
                finish();
                break;
            case R.id.activity_feedback_commit:
                if (validateInput()){
                    submitFeedback();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.setting_activity_feedback);
        PackageManager pm = this.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(this.getPackageName(), 0);
            this.versionCode = info.versionCode + "";
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        readIntentExtras();
        bindListeners();
        setTranslucentStatus();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void feedBackResp(FeedbackResp resp) {
        ToastHelper.makeToast(this, R.drawable.ic_complete, "提交成功，感谢您的反馈！").show();
        binding.contentEdit.setText("");
        FeedbackActivity.this.finish();
    }

    /**
     * Private and nested, so only code in this class can name the type this screen subscribes to.
     */
    private static class FeedbackResp extends ApiResult<Object> {
    }
}

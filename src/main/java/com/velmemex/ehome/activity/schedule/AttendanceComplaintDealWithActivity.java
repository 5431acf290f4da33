/*
 * Screen for settling an attendance complaint: the user picks one of eight outcome options, may
 * type a reason, and submits. onCreate reads the org, user, attendance time and date from the
 * intent. submitResult packs them with the chosen outcome code into a ScheduleEvent posted on the
 * EventBus. The activity is itself registered on the bus and closes with RESULT_OK when an
 * AttendanceDealWithResponse arrives with neither data nor error. A keyboard watcher and a global
 * layout listener together measure the soft keyboard once and place a shortcut-input button just
 * above it. onCreate must inflate the binding before the setup methods run, since every one of
 * them reads it.
 */
package com.velmemex.ehome.activity.schedule;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ScheduleActivityAttendanceComplaintDealWithBinding;
import com.common.layout.NetworkNotAvailableLayout;
import com.common.network.NetworkUtils;
import com.common.toast.NetworkErrorHandler;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.setting.FeedbackActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.ScheduleEvent;
import com.velmemex.ehome.util.SpanText;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.i.a.KeyboardUtils;
import com.input.keyboard.watcher.KeyboardStateListener;
import com.input.keyboard.watcher.KeyboardWatcher;
import com.then.manager.core.GEvent;

import java.lang.reflect.Field;

import common.ui.util.res.ResourceHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendanceComplaintDealWithActivity extends BaseActivity {

    /**
     * Set by DataBindingUtil in onCreate. All listeners below read views through it, so none may
     * run before onCreate has assigned it.
     */
    ScheduleActivityAttendanceComplaintDealWithBinding binding;

    private String currentDate;
    private String orgId;
    private String attendTime;
    private String userId;
    /**
     * Outcome code for the chosen option; null until an option is tapped, and submit is refused
     * while it stays null.
     */
    private String selectedResult = null;

    /**
     * Measured soft-keyboard height in pixels. Zero means not yet measured: the layout listener
     * only measures while it is zero, and the keyboard watcher only shows the shortcut button once
     * it is non-zero.
     */
    private int keyboardHeight = 0;

    /**
     * Runs the delayed visibility toggle that applies the shortcut button's new margin; onDestroy
     * clears its pending callbacks.
     */
    private Handler handler5 = new Handler();

    /**
     * Link span inside the explanation text; tapping it opens FeedbackActivity with a preset line
     * under the quick-feedback extra key, so the feedback screen starts with that tag filled in.
     */
    ClickableSpan feedbackSpan = new ClickableSpan() {
        @Override
        public void onClick(View v) {

            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), FeedbackActivity.class);
            intent.putExtra("intent_key_attendance_quick_feedback_input", "#考勤申述快捷输入#\n");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // With no skin set the link uses the default blue. For the two named skins it is red.
            // For any other skin the paint keeps whatever color it already had.
            if (TextUtils.isEmpty(MyApp.skinUrl)) {
                ds.setColor(Color.parseColor("#01aef0"));
            }else{
                if ("unicom.skin".equals(MyApp.skinUrl)) {
                    ds.setColor(Color.parseColor("#d7000f"));
                }else if ("court.skin".equals(MyApp.skinUrl)) {
                    ds.setColor(Color.parseColor("#d7000f"));
                }
            }

            ds.setUnderlineText(false);    //去掉下划线
        }

    };


    /**
     * Despite its name, this wires every button to actionViewModel, which dispatches on view id.
     * It also installs the keyboard watcher and the layout listener that position the shortcut
     * button.
     */
    private void setTranslucentStatus() {

        binding.rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvConvenientInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.ivConvenientInputOptionsClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvConvenientInputOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvDealWithNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvDealWithBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvDealWithOnBusinessTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvDealWithLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvDealWithPaidLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvDealWithLate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvDealWithLeaveEarly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvDealWithAbsenteeism.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });

        KeyboardWatcher.watch(this, new KeyboardStateListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShow) {
                if (isShow) {

                    // The shortcut button is offered only while the reason field is empty,
                    // ignoring spaces, and only after the keyboard height is known. Otherwise its
                    // margin has not yet been computed.
                    String s = binding.etDealWithReason.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        if (keyboardHeight != 0) {
                            binding.tvConvenientInput.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.tvConvenientInput.setVisibility(View.INVISIBLE);
                    }

                } else {
                    binding.tvConvenientInput.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Runs on every layout pass, but the body only changes anything the first time a large
        // enough keyboard gap appears.
        binding.rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // The visible frame excludes the area covered by the keyboard. The root view's
                // height minus the frame's height is therefore taken as the keyboard height.
                binding.rootLayout.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = binding.rootLayout.getRootView().getHeight();
                //计算键盘的高度
                int heightDiffrence = screenHeight - (r.bottom - r.top);


                //读取状态栏高度（结果未使用）
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    getResources().getDimensionPixelSize(x);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                int mayBeTitleHeight = binding.appBarLayout.getHeight();

                // Measures once. While keyboardHeight is still zero, a gap of 450 px or less is
                // skipped and checked again on later layouts. After a larger gap is stored, later
                // changes are ignored.
                if (heightDiffrence != 0 && keyboardHeight == 0) {
                    if (heightDiffrence > 450) {
                        //仅在首次得到键盘高度时，把快捷输入按钮放到键盘上方
                        keyboardHeight = heightDiffrence;
                        // Top margin that puts the button's bottom edge on the keyboard's top
                        // edge, measured below the app bar. For example, a 2000 px screen, a 150
                        // px app bar, an 800 px keyboard and a 100 px button give 2000 - 150 - 800
                        // - 100 = 950.
                        int top = screenHeight - mayBeTitleHeight - keyboardHeight - binding.tvConvenientInput.getHeight();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvConvenientInput.getLayoutParams();
                        // Editing the layout params in place does not by itself trigger a new
                        // layout. The delayed toggle below forces one, and it also leaves the
                        // button visible.
                        layoutParams.setMargins(0, top, 0, 0);
                        // The 200 ms delay lets the current layout pass finish before the button
                        // is shown at its new place.
                        handler5.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.tvConvenientInput.setVisibility(View.GONE);
                                binding.tvConvenientInput.setVisibility(View.VISIBLE);
                            }
                        }, 200);
                    }
                }
            }
        });
    }

    /**
     * Sets up the reason field and the feedback link. When offline it instead shows the no-network
     * layout and defers that setup until the user retries.
     */
    private void initExplainText() {

        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            binding.rlAllContent.setVisibility(View.GONE);
            binding.networkNotAvailableLayout.setVisibility(View.VISIBLE);
            // The retry handler swaps the views back and runs the same setup as the online branch,
            // without checking the network again.
            NetworkNotAvailableLayout.RetryListener retryListener = new NetworkNotAvailableLayout.RetryListener() {
                @Override
                public void onRetry(View v) {
                    binding.rlAllContent.setVisibility(View.VISIBLE);
                    binding.networkNotAvailableLayout.setVisibility(View.GONE);

                    KeyboardUtils.showKeyboardDelayed(binding.etDealWithReason, AttendanceComplaintDealWithActivity.this);

                    // LinkMovementMethod is needed so taps on the clickable span reach
                    // feedbackSpan; without it the text shows but does not respond.
                    binding.tvAttendanceFeedback.setMovementMethod(LinkMovementMethod.getInstance());
                    SpanText.Builder builder = SpanText.of("#考勤申述快捷输入# 正在收集中，欢迎大家")
                            .append("点击这里").clickable(feedbackSpan)
                            .append("反馈。");
                    binding.tvAttendanceFeedback.setText(builder.build());
                }
            };
            binding.networkNotAvailableLayout.setNetworkNotAvailableImpl(retryListener);
        } else {
            KeyboardUtils.showKeyboardDelayed(binding.etDealWithReason, AttendanceComplaintDealWithActivity.this);

            binding.tvAttendanceFeedback.setMovementMethod(LinkMovementMethod.getInstance());
            SpanText.Builder builder = SpanText.of("#考勤申述快捷输入# 正在收集中，欢迎大家")
                    .append("点击这里").clickable(feedbackSpan)
                    .append("反馈。");
            binding.tvAttendanceFeedback.setText(builder.build());
        }

    }

    /**
     * Any missing extra leaves its field null. The null is passed unchanged into the submitted
     * event.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        currentDate = intent.getStringExtra("intent_key_current_date");
        orgId = intent.getStringExtra("intent_key_orgId");
        attendTime = intent.getStringExtra("intent_key_attndTime");
        userId = intent.getStringExtra("intent_key_userId");

    }

    /**
     * Central click dispatcher for every listener set in setTranslucentStatus. The parent's
     * handling runs first, then the branch is chosen by the clicked view's id.
     */
    @Override
    public void actionViewModel(View event, ModelAdapter adapter, int action) {
        super.actionViewModel(event, adapter, action);

        switch (event.getId()) {
            case R.id.schedule_activity_attendance_complaint_deal_with_rl_back:

                finish();

                break;

            // All eight outcome options share one branch. Each option view needs a string tag "1"
            // to "8", which both highlights the matching option and picks the code.
            case R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_absenteeism:
            case R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_business:
            case R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_on_business_trip:
            case R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_leave:
            case R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_paid_leave:
            case R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_late:
            case R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_leave_early:
            case R.id.schedule_activity_attendance_complaint_deal_with_tv_deal_with_normal:


                Drawable sel = ResourceHelper.getDrawable(R.drawable.bg_tv_attendance_sel);
                Drawable normal_sel = ResourceHelper.getDrawable(R.drawable.bg_tv_attendance_nor_sel);

                // Exactly the option whose tag matches the tapped view gets the selected
                // background and white text. The other seven are reset to the normal look, so only
                // one appears chosen at a time.
                binding.tvDealWithNormal.setBackground(event.getTag().equals("1") ? sel : normal_sel);
                binding.tvDealWithNormal.setTextColor(event.getTag().equals("1") ? Color.parseColor("#ffffff") : Color.parseColor("#868686"));

                binding.tvDealWithBusiness.setBackground(event.getTag().equals("2") ? sel : normal_sel);
                binding.tvDealWithBusiness.setTextColor(event.getTag().equals("2") ? Color.parseColor("#ffffff") : Color.parseColor("#868686"));

                binding.tvDealWithOnBusinessTrip.setBackground(event.getTag().equals("3") ? sel : normal_sel);
                binding.tvDealWithOnBusinessTrip.setTextColor(event.getTag().equals("3") ? Color.parseColor("#ffffff") : Color.parseColor("#868686"));

                binding.tvDealWithLeave.setBackground(event.getTag().equals("4") ? sel : normal_sel);
                binding.tvDealWithLeave.setTextColor(event.getTag().equals("4") ? Color.parseColor("#ffffff") : Color.parseColor("#868686"));

                binding.tvDealWithPaidLeave.setBackground(event.getTag().equals("5") ? sel : normal_sel);
                binding.tvDealWithPaidLeave.setTextColor(event.getTag().equals("5") ? Color.parseColor("#ffffff") : Color.parseColor("#868686"));

                binding.tvDealWithLate.setBackground(event.getTag().equals("6") ? sel : normal_sel);
                binding.tvDealWithLate.setTextColor(event.getTag().equals("6") ? Color.parseColor("#ffffff") : Color.parseColor("#868686"));

                binding.tvDealWithLeaveEarly.setBackground(event.getTag().equals("7") ? sel : normal_sel);
                binding.tvDealWithLeaveEarly.setTextColor(event.getTag().equals("7") ? Color.parseColor("#ffffff") : Color.parseColor("#868686"));

                binding.tvDealWithAbsenteeism.setBackground(event.getTag().equals("8") ? sel : normal_sel);
                binding.tvDealWithAbsenteeism.setTextColor(event.getTag().equals("8") ? Color.parseColor("#ffffff") : Color.parseColor("#868686"));

                // Maps the tag to the one- or two-letter outcome code sent as the event's owner;
                // tag "4", for instance, yields "LE". A tag outside "1" to "8" leaves the previous
                // choice unchanged.
                switch (event.getTag().toString()) {
                    case "1":
                        //正常
                        selectedResult = "N";
                        break;
                    case "2":
                        //公务外出
                        selectedResult = "O";
                        break;
                    case "3":
                        //出差
                        selectedResult = "B";
                        break;
                    case "4":
                        //请假
                        selectedResult = "LE";
                        break;
                    case "5":
                        //请假 调休
                        selectedResult = "C";
                        break;
                    case "6":
                        //迟到
                        selectedResult = "L";
                        break;
                    case "7":
                        //早退
                        selectedResult = "E";
                        break;
                    case "8":
                        //旷工
                        selectedResult = "A";
                        break;
                }
                // The submit button switches to its active background once any code is held. It
                // stays inactive while none has been chosen.
                if (!TextUtils.isEmpty(selectedResult)) {
                    binding.tvSubmit.setBackground(ResourceHelper.getDrawable(R.drawable.bg_tv_attendance_submit));
                } else {
                    binding.tvSubmit.setBackgroundResource(R.drawable.bg_tv_attendance_nor_submit);
                }

                break;

            case R.id.schedule_activity_attendance_complaint_deal_with_tv_submit:

                // Without a chosen outcome nothing is sent and a toast asks the user to pick one.
                // The reason may be empty.
                if (selectedResult != null) {
                    String reason = binding.etDealWithReason.getText().toString();

                    submitResult(selectedResult, reason);
                } else {
                    if (TextUtils.isEmpty(selectedResult)) {
                        Toast.makeText(this, "请选择处理结果", Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            case R.id.schedule_activity_attendance_complaint_deal_with_tv_convenient_input:

                // Hiding the keyboard first keeps the options panel from being covered by it.
                KeyboardUtils.hideKeyboard(binding.etDealWithReason, this);
                binding.rlConvenientInputOptions.setVisibility(View.VISIBLE);

                break;

            case R.id.schedule_activity_attendance_complaint_deal_with_iv_convenient_input_options_close:

                // Closing the panel brings the keyboard back, reversing the shortcut step above.
                KeyboardUtils.showKeyboard(binding.etDealWithReason, this);
                binding.rlConvenientInputOptions.setVisibility(View.GONE);

                break;

            case R.id.schedule_activity_attendance_complaint_deal_with_tv_convenient_input_options:

                // Replaces, rather than appends to, whatever the user already typed in the reason
                // field.
                binding.etDealWithReason.setText(binding.tvConvenientInputOptions.getText().toString());

                break;
        }
    }

    /**
     * A distinct type lets EventBus route by class: attendanceExplainDealWithResp receives only
     * objects of this type posted to the bus.
     */
    private static class AttendanceDealWithResponse extends ApiResult<Object> {
    }

    /**
     * Builds a code-30 ScheduleEvent from the intent extras and the chosen code, then posts it
     * wrapped by GEvent.Builder. A fresh response object rides along as the detail.
     */
    private void submitResult(String result, String reason) {
        ScheduleEvent scheduleEvent = new ScheduleEvent();
        scheduleEvent.setCode(30);

        scheduleEvent.setName(orgId);
        scheduleEvent.setUserId(userId);

        scheduleEvent.setEndTime(attendTime);
        scheduleEvent.setScope(currentDate);
        scheduleEvent.setOwner(result);
        // A reason containing only spaces is still non-empty here, so it is sent as the remark; an
        // empty reason sends no remark.
        if (!TextUtils.isEmpty(reason)) {
            scheduleEvent.setRemark(reason);
        }

        AttendanceDealWithResponse response = new AttendanceDealWithResponse();
        scheduleEvent.setDetail(response);

        EventBus.getDefault().post(GEvent.Builder(scheduleEvent));
    }

    /**
     * Delivered on the main thread, so it may change UI and finish the activity directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void attendanceExplainDealWithResp(AttendanceDealWithResponse res) {

        // Success is taken as both data and error being null. The caller then gets RESULT_OK; any
        // other result shows the shared network error and keeps the screen open.
        if (res.getData() == null && res.getError() == null) {
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            NetworkErrorHandler.getInstance(getApplicationContext()).showError();
        }

    }

    /**
     * Also used by the back button and after a successful submit. It hides the keyboard, drops the
     * bus registration so no further responses arrive, and plays the slide-down close animation.
     */
    @Override
    public void finish() {
        super.finish();
        KeyboardUtils.hideKeyboardFromActivity(this);  //关闭键盘
        // The registration made in onCreate is released here, or in onDestroy if still held.
        EventBus.getDefault().unregister(this);
        // 上下动画
        this.overridePendingTransition(0, R.anim.activity_up_down_close);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registering before any submit can happen ensures the response can always be received.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.schedule_activity_attendance_complaint_deal_with);

        // Must run before any submit, since submitResult reads these fields.
        readIntentExtras();

        initExplainText();
        // Runs after initExplainText; both only touch the binding, which is already set.
        setTranslucentStatus();
    }

    @Override
    protected void onDestroy() {
        // Registration may already have been dropped in finish. The check avoids unregistering
        // twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops a still-pending visibility toggle so it cannot touch views after the activity is
        // gone.
        handler5.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}

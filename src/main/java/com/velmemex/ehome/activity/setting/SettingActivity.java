/*
 * Shows the settings screen: user name, sex flag and avatar, a sound switch, and rows for about,
 * feedback, privacy, changing organisation and exit. onCreate binds the layout, wires every click
 * to actionViewModel, restores the sound switch, and posts four EventBus requests for avatar, user
 * info, system list and upgrade check. Each request carries an empty response object whose private
 * subclass selects the subscriber that fills the screen. sysListResp and upGrateResp store sysList
 * and upGradeStatus, which actionViewModel later passes to the change-organisation result and the
 * About screen. Exit and change-organisation finish with RESULT_OK and INTENT_KEY_EXIT set to 1 or
 * 2 so the caller can tell them apart.
 */
package com.velmemex.ehome.activity.setting;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CompoundButton;

import com.velmemex.ehome.databinding.SettingActivityBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.SelectCompanyActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.callback2.UserInfoConverter;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.SysEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.event2.UpdateEvent;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.model.Sys;
import com.velmemex.ehome.model.UpGrate;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.velmemex.ehome.viewmodel.member.UserInfoViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity {

    private SettingActivityBinding binding;

    /**
     * Stays null until a non-empty system list arrives; the change-organisation action forwards it
     * to the caller.
     */
    List<Sys> sysList;

    /**
     * Holds the last recognised upgrade code ("-1", "0", "1" or "2"), or null before a reply; it
     * is forwarded to AboutActivity.
     */
    private String upGradeStatus;

    /**
     * Posts a code-1 AvatarEvent with the user id in both its result and path fields; the reply
     * comes back as AvatarResp to userAvatarResp.
     */
    private void requestAvatar(String userId) {
        AvatarEvent event = new AvatarEvent();
        event.setResult(userId);
        AvatarResp avatarResp = new AvatarResp();
        event.setUser(avatarResp);
        event.setPath(userId);
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Posts a code-1 UserEvent that converts its reply with UserInfoConverter into a UserInfoResp,
     * handled by userInfoResp.
     */
    private void requestUserInfo(String userId) {
        com.velmemex.ehome.event.UserEvent event = new com.velmemex.ehome.event.UserEvent();
        event.setUserId(userId);
        event.setCode(1);
        event.setConverter(new UserInfoConverter());
        UserInfoResp resp = new UserInfoResp();
        event.setUserDetail(resp);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Every click handler here forwards to actionViewModel with a null model and position 1, so
     * dispatch depends only on the clicked view's id.
     */
    private void setTranslucentStatus() {
        binding.aboutContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.changeOrgContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.feedbackContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.privacyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.exitButton.setOnClickListener(new View.OnClickListener() {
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

        binding.soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches set the switch to the value it already has, so the flag saved to
                // SystemSp is always the new checked state.
                if (isChecked) {
                    binding.soundSwitch.setChecked(true);
                } else {
                    binding.soundSwitch.setChecked(false);
                }
                SystemSp.instance().setSound(binding.soundSwitch.isChecked());
            }
        });
        // The listener is attached first, so restoring a differing saved value fires it and writes
        // that same value back to SystemSp.
        boolean isSound = SystemSp.instance().getSystemInfo().isSound();
        binding.soundSwitch.setChecked(isSound);
    }

    /**
     * Separate subclasses let EventBus route each reply by its class to exactly one subscriber
     * below.
     */
    private static class UpGradeResp extends ApiResult<UpGrate> {
    }

    private static class SysListResp extends ApiResult<List<Sys>> {
    }

    private static class UserInfoResp extends ApiResult<UserInfoViewModel> {
    }

    private static class AvatarResp extends ApiResult<AvatarViewModel> {
    }

    private void requestSysList() {
        SysEvent event = new SysEvent();
        event.setResponse(new SysListResp());
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void requestUpGrade() {
        UpdateEvent event = new UpdateEvent();
        UpGradeResp upGradeResp = new UpGradeResp();
        event.setUser(upGradeResp);
        // The installed version code is sent as a decimal string so the server can decide whether
        // a newer build exists.
        event.setVersion(getVersionCode());
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    // 获取当前版本号
    private String getVersionCode() {
        PackageManager packageManager = getApplicationContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return String.valueOf(packageInfo.versionCode);
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position) {
        // The clicked view's id is matched against layout ids; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.activity_setting_about_container: {
                Intent aboutActivity = new Intent(getApplicationContext(), AboutActivity.class);
                aboutActivity.putExtra("intent_key_update_status", upGradeStatus);
                startActivity(aboutActivity);
                break;
            }
            case R.id.activity_setting_change_org_container: {
                Intent intent = new Intent(getApplicationContext(), SelectCompanyActivity.class);
                // The list stored by sysListResp is returned to the caller as a parcelable array
                // list, together with exit code 2.
                intent.putParcelableArrayListExtra("INTENT_KEY_SYSES", (ArrayList<? extends Parcelable>) sysList);
                // Code 2 marks a change of organisation, distinct from code 1 used by the exit
                // button below.
                intent.putExtra("INTENT_KEY_EXIT", 2);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.activity_setting_feedback_container:
                Intent feedbackActivity = new Intent(getApplicationContext(), FeedbackActivity.class);
                startActivity(feedbackActivity);
                break;
            case R.id.activity_setting_exit: {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("INTENT_KEY_EXIT", 1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
            case R.id.activity_setting_privacy_container: {
                Intent intent = new Intent(getApplicationContext(), PrivacyActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.activity_setting_toolbar_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration precedes the four requests below so their replies have a subscriber to
        // reach.
        EventBus.getDefault().register(this);

        binding = DataBindingUtil.setContentView(this, R.layout.setting_activity_setting);
        setTranslucentStatus();
        // The placeholder shows until userAvatarResp supplies an image URL.
        binding.setPlaceholderRes(R.drawable.ic_setting_avatar);
        requestAvatar(MyApp.userId);
        requestUserInfo(MyApp.userId);
        requestSysList();
        requestUpGrade();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysListResp(SysListResp resp) {
        List<Sys> sysList = resp.getData();
        // An empty list leaves the stored list and the row's visibility untouched. The
        // change-organisation row is shown only when more than one system exists: two systems show
        // it, and one hides it.
        if (sysList.size() > 0) {
            this.sysList = sysList;
            if (sysList.size() > 1) {
                binding.changeOrgContainer.setVisibility(View.VISIBLE);
            } else {
                binding.changeOrgContainer.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upGrateResp(UpGradeResp upGrateResp) {
        UpGrate upGrate = upGrateResp.getData();
        // Codes "1" and "2" show the new-version badge, and "-1" and "0" hide it. Any other code
        // changes neither the badge nor upGradeStatus.
        if ("-1".equals(upGrate.getCode())) {
            upGradeStatus = "-1";
            binding.aboutNewVersion.setVisibility(View.GONE);
        } else if ("1".equals(upGrate.getCode())) {
            upGradeStatus = "1";
            binding.aboutNewVersion.setVisibility(View.VISIBLE);
        } else if ("0".equals(upGrate.getCode())) {
            upGradeStatus = "0";
            binding.aboutNewVersion.setVisibility(View.GONE);
        } else if ("2".equals(upGrate.getCode())) {
            upGradeStatus = "2";
            binding.aboutNewVersion.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userAvatarResp(AvatarResp avatarResp) {
        AvatarViewModel avatarViewModel = avatarResp.getData();
        // The URL goes into the binding, which loads the avatar in place of the placeholder.
        binding.setImageUrl(avatarViewModel.getUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(UserInfoResp userInfoResp) {
        UserInfoViewModel userInfoViewModel = userInfoResp.getData();
        if (userInfoViewModel != null) {
            binding.userName.setText(userInfoViewModel.getUserName());
            // Only sex value 0 shows the women flag; every other value shows the men flag.
            if (userInfoViewModel.getSex() == 0) {
                binding.userSex.setImageResource(R.drawable.ic_sex_women_flag);
            } else {
                binding.userSex.setImageResource(R.drawable.ic_sex_man_flag);
            }
        }
    }
}

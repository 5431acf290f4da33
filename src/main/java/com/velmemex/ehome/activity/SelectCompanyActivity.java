/*
 * Lets the user pick one of several systems after login, then completes the same chain
 * LoginActivity follows when there is a single system. onCreate reads the Sys list from the
 * INTENT_KEY_SYSES extra, shows the names in the wheel view and wires the confirm button.
 * Confirming stores the chosen sysId and requests user details. The reply saves the user, asks for
 * the avatar and then the enterprise list, and the enterprise reply opens MainActivity and
 * finishes. Replies come back over EventBus to the @Subscribe method that matches each private
 * response class.
 */
package com.velmemex.ehome.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ActivitySelectCompanyBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.EnterPriseEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.model.Sys;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.model.db.UserInfoDb;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectCompanyActivity extends BaseActivity {
    ActivitySelectCompanyBinding binding;
    /**
     * Kept in the same order as the wheel items, so a wheel index is also an index into this list.
     */
    private List<Sys> sysList;

    private void requestAvatar(String userId, UserInfoDb userInfoDb) {
        AvatarEvent event = new AvatarEvent();
        event.setResult((Object) userId);
        event.setUser(new AvatarResponse(userInfoDb));
        event.setCode(1);
        event.setPath(userId);
        EventBus.getDefault().post(GEvent.Builder(event));
    }


    /**
     * Stores the returned URL on the row kept by AvatarResponse, and posts that row through a
     * DbEvent with code 7.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void avatarResp(AvatarResponse response) {
        AvatarViewModel data = response.getData();
        UserInfoDb userInfoDb = response.getUserInfoDb();
        userInfoDb.setAvatarPath(data.getUrl());
        DbEvent avatarEvent = new DbEvent(UserInfoDb.class);
        avatarEvent.setData(userInfoDb);
        avatarEvent.setCode(7);
        EventBus.getDefault().post(GEvent.Builder(avatarEvent));
    }

    /**
     * Its distinct type keeps these enterprise replies apart from LoginActivity's.
     */
    private class EnterPriseListResponse extends ApiResult<List<EnterPriseViewModel>> {

    }

    private void requestEnterpriseList() {
        EnterPriseEvent e = new EnterPriseEvent();
        e.setCode(2);
        e.setOrganization(new EnterPriseListResponse());
        EventBus.getDefault().post(GEvent.Builder(e));
    }

    /**
     * Unlike LoginActivity, this opens MainActivity even when the reply carries an error; a null
     * or empty list only sets the service-tab flag to false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterPriseListResp(EnterPriseListResponse response) {
        List<EnterPriseViewModel> enterPriseList = response.getData();
        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
        if (enterPriseList != null &&
                enterPriseList.size() > 0) {
            mainIntent.putExtra("INTENT_KEY_HAS_SERVICE_TAB", true);
            mainIntent.putParcelableArrayListExtra("INTENT_KEY_ENTERPRICEISE", (ArrayList<? extends Parcelable>) enterPriseList);
        } else {
            mainIntent.putExtra("INTENT_KEY_HAS_SERVICE_TAB", false);
        }
        startActivity(mainIntent);
        finish();
    }

    /**
     * 确认所选体系
     */
    public void setTranslucentStatus() {
        // Reads the wheel's selected index at tap time; for example, with names [A, B, C] and B
        // selected, it picks sysList.get(1).
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int seletedIndex = binding.wheelView.getSeletedIndex();
                if (sysList != null && sysList.size() > 0) {
                    MyApp.token = sysList.get(seletedIndex).getSysId();
                    SystemSp.instance().setSysId(MyApp.token);
                    requestUserInfo();
                }
            }
        });
    }

    public void requestUserInfo() {
        UserEvent e = new UserEvent();
        e.setUserId(MyApp.userId);
        e.setCode(1);
        e.setUserDetail(new UserInfoResponse());
        EventBus.getDefault().post(GEvent.Builder(e));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.company_name));
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_company);
        // Names are added in list order to match the sysList indexes. A missing extra leaves the
        // wheel empty, and the confirm button then does nothing.
        List<String> list = new ArrayList<>();
        sysList = getIntent().getParcelableArrayListExtra("INTENT_KEY_SYSES");
        if (sysList != null && sysList.size() > 0) {
            for (Sys sys : sysList) {
                list.add(sys.getSysName());
            }
        }
        binding.wheelView.setItems(list);
        setTranslucentStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The back key only shows a toast and returns false without reaching the superclass; other
     * keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Toast.makeText(this, "请选择体系", Toast.LENGTH_SHORT).show();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * The enterprise list is requested whether or not user data came back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(UserInfoResponse response) {
        UserInfo data = response.getData();
        if (data != null) {
            UserInfoDb userInfoDb = new UserInfoDb();
            userInfoDb.setUserId(data.getUserId());
            userInfoDb.setUserName(data.getUserName());
            userInfoDb.setPhone(data.getPhone());
            DbEvent userInfoEvent = new DbEvent(UserInfoDb.class);
            userInfoEvent.setData(userInfoDb);
            userInfoEvent.setCode(1);
            EventBus.getDefault().post(GEvent.Builder(userInfoEvent));
            requestAvatar(data.getUserId(), userInfoDb);
        }
        requestEnterpriseList();
    }

    private static class UserInfoResponse extends ApiResult<UserInfo> {

    }

    /**
     * Carries the row from requestAvatar to avatarResp.
     */
    private static class AvatarResponse extends ApiResult<AvatarViewModel> {
        private UserInfoDb userInfoDb;

        public AvatarResponse(UserInfoDb user) {
            this.userInfoDb = user;
        }

        public UserInfoDb getUserInfoDb() {
            return userInfoDb;
        }
    }
}

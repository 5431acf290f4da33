/*
 * Decides where the app goes at launch by chaining asynchronous requests over EventBus. onCreate
 * posts an upgrade check, upGrateResp either opens UpdateActivity or calls autoLogin, autoLogin
 * posts a token refresh when stored credentials exist, refreshTokenResp saves the new tokens and
 * posts an enterprise-list request, and enterPriseListResp finally opens MainActivity. Each
 * request carries an instance of one of the private response subclasses, and a subscriber here
 * takes each of those types. Login state is kept in two places: SystemSp for persistence and the
 * static MyApp fields for the running process.
 */
package com.velmemex.ehome.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.logging.core.Logger;
import com.velmemex.ehome.databinding.ActivityGuideBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.response.LoginResult;
import com.velmemex.ehome.event.EnterPriseEvent;
import com.velmemex.ehome.event2.UpdateEvent;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.model.LoginModel;
import com.velmemex.ehome.model.UpGrate;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.util.RootChecker;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideActivity extends BaseActivity {
    /**
     * Holds the data binding created in onCreate from the guide layout.
     */
    ActivityGuideBinding binding;
    private String userId;
    /**
     * Last enterprise list received by enterPriseListResp. loginResp reads it to decide whether
     * MainActivity shows the service tab, so it stays null until a list arrives.
     */
    List<EnterPriseViewModel> enterPrises;
    private long startTime;


    // 刷新token
    private void refreshToken(String refreshToken) {
        EnterPriseEvent enterPriseEvent = new EnterPriseEvent();
        enterPriseEvent.setCode(6);
        enterPriseEvent.setEnterpriseAddress(refreshToken);
        enterPriseEvent.setOrganization(new RefreshTokenResp());
        EventBus.getDefault().post(GEvent.Builder(enterPriseEvent));
    }

    /**
     * Posts an UpdateEvent with code 1 carrying this build's version code. The UpGrateResp sent
     * with it is the type upGrateResp subscribes to.
     */
    private void checkUpgrade() {
        UpdateEvent updateEvent = new UpdateEvent();
        updateEvent.setUser(new UpGrateResp());
        updateEvent.setVersion(getVersionCode());
        updateEvent.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(updateEvent));
    }

    /**
     * Reads this package's versionCode and returns it as a decimal string, so versionCode 42
     * becomes "42".
     */
    private String getVersionCode() {
        PackageManager manager = this.getApplicationContext().getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return String.valueOf(info.versionCode);
    }

    // 自动登录
    private void autoLogin() {
        userId = SystemSp.instance().getSystemInfo().getUserId();//用户id
        String accessTokenKey = SystemSp.instance().getSystemInfo().getAccessTokenKey();//令牌key
        String accessToken = SystemSp.instance().getSystemInfo().getAccessToken();//令牌凭证
        String sysId = SystemSp.instance().getSystemInfo().getSysId();// 系统id
        String expiresIn = SystemSp.instance().getSystemInfo().getExpiresIn(); // 有效时间
        String refreshToken = SystemSp.instance().getSystemInfo().getRefreshToken(); // 刷新凭证
        Logger.log("expiresIn:" + expiresIn);
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(accessTokenKey) || TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(sysId) || TextUtils.isEmpty(refreshToken)) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.putExtra("intent_key_account", MyApp.s);
            intent.putExtra("intent_key_password", MyApp.l);
            startActivity(intent);
            finish();
        } else {
            MyApp.userId = userId;
            MyApp.deviceToken = accessTokenKey;
            MyApp.loginName = accessToken;
            MyApp.token = sysId;
            refreshToken(refreshToken);
        }
    }

    // 获取企业service列表
    private void requestEnterPrises() {
        EnterPriseEvent enterPriseEvent = new EnterPriseEvent();
        enterPriseEvent.setCode(2);
        enterPriseEvent.setOrganization(new EnterPriseListResp());
        EventBus.getDefault().post(GEvent.Builder(enterPriseEvent));
    }

    /**
     * Finishing right after the launch keeps this screen out of the back stack.
     */
    public void startActivityAndFinish(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterPriseListResp(EnterPriseListResp resp) {
        if (resp.getError() != null) {
            setTranslucentStatus();
        } else {
            List<EnterPriseViewModel> enterPrises = resp.getData();
            this.enterPrises = enterPrises;
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            // The tab is enabled only for a non-null, non-empty list. Both null and zero items
            // lead to a false flag and no list extra.
            if (enterPrises != null && enterPrises.size() > 0) {
                intent.putExtra("INTENT_KEY_HAS_SERVICE_TAB", true);
                // putParcelableArrayListExtra takes an ArrayList, so the list is cast to that
                // type.
                intent.putParcelableArrayListExtra("INTENT_KEY_ENTERPRICEISE", (ArrayList<? extends Parcelable>) enterPrises);
            } else {
                intent.putExtra("INTENT_KEY_HAS_SERVICE_TAB", false);
            }
            startActivityAndFinish(intent);
        }
    }

    /**
     * Opens MainActivity with the service tab turned off and finishes. Every failure branch of the
     * refresh and list responses ends here.
     */
    public void setTranslucentStatus() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("INTENT_KEY_HAS_SERVICE_TAB", false);
        startActivityAndFinish(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResp(LoginResult loginResultObject) {
        com.velmemex.ehome.model.Error error = loginResultObject.getError();
        if (error != null) {
            Logger.log("登陆失败,Code:" + error.getCode() + "Msg:" + error.getMsg());
        } else {
            LoginModel loginResult = loginResultObject.getData();
            if (loginResult != null) {
                Logger.log("保存Token");
                String accessToken = loginResult.getAccessToken();
                String token = loginResult.getAccessTokenKey();
                String expiresIn = loginResult.getExpiresIn();
                String refreshToken = loginResult.getRefreshToken();
                Logger.log("expiresIn:" + expiresIn);

                String userId = loginResult.getUserId();
                MyApp.userId = userId;
                MyApp.deviceToken = token;
                MyApp.loginName = accessToken;
                // Each value is persisted only when non-null, so a missing field keeps the
                // previously stored value. The MyApp fields above are assigned even when null.
                if (accessToken != null) {
                    SystemSp.instance().setAT(accessToken);
                }
                if (token != null) {
                    SystemSp.instance().setAK(token);
                }
                if (userId != null) {
                    SystemSp.instance().setUserId(userId);
                }
                if (expiresIn != null) {
                    SystemSp.instance().setExpiresin(expiresIn);
                }
                if (refreshToken != null) {
                    SystemSp.instance().setRefreshtoken(refreshToken);
                }
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // Whether the service tab is shown depends on a list already received by
                // enterPriseListResp. If none has arrived, enterPrises is null and the tab flag is
                // false.
                if (enterPrises != null && enterPrises.size() > 0) {
                    intent.putExtra("INTENT_KEY_HAS_SERVICE_TAB", true);
                    intent.putParcelableArrayListExtra("INTENT_KEY_ENTERPRICEISE", (ArrayList<? extends Parcelable>) enterPrises);
                } else {
                    intent.putExtra("INTENT_KEY_HAS_SERVICE_TAB", false);
                }
                startActivityAndFinish(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results of UpdateActivity, started with request code 1000, are handled. Result 400
        // closes this screen and 410 continues with autoLogin. Any other combination leaves the
        // screen waiting.
        if (400 == resultCode && requestCode == 1000) {
            finish();
        }else if(410 == resultCode && requestCode == 1000){
            autoLogin();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        // The launch is abandoned only when all three hold: the device is not reported rooted, the
        // API level is KitKat or higher, and this activity is not the root of its task. On a
        // rooted device the task-root check is skipped.
        if (!RootChecker.isRooted() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !isTaskRoot()) {
            Logger.logObject("isTaskRoot");
            finish();
        } else {
            // Registration must come before checkUpgrade posts, so the replies delivered on the
            // main thread reach this instance's subscribers.
            EventBus.getDefault().register(this);
            binding= DataBindingUtil.setContentView(this, R.layout.activity_guide);
            String account = SystemSp.instance().getSystemInfo().getAccount();
            // The stored value is decoded with a fixed key before being kept in MyApp.l for later
            // LoginActivity launches.
            String password = RequestSignUtils.decodeWithToken(SystemSp.instance().getSystemInfo().getPasswork(),true,"YOUR_32_CHARACTER_KEY_GOES_HERE_");
            // The stored account and decoded password are copied into MyApp only when an account
            // exists. With a null account, MyApp.s and MyApp.l keep whatever values they already
            // had.
            if (null != account) {
                MyApp.s = account;
                MyApp.l = password;
            }
            checkUpgrade();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a finished activity receives no further
        // responses.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTokenResp(RefreshTokenResp resp) {
        if (resp.getError() != null) {
            setTranslucentStatus();
        } else {
            LoginModel data = resp.getData();
            String accessToken = data.getAccessToken();
            String accessTokenKey = data.getAccessTokenKey();
            String expiresIn = data.getExpiresIn();
            String refreshToken = data.getRefreshToken();
            String userId = data.getUserId();

            if (accessToken != null) {
                SystemSp.instance().setAT(accessToken);
                MyApp.loginName = accessToken;
            }
            if (accessTokenKey != null) {
                MyApp.deviceToken = accessTokenKey;
                SystemSp.instance().setAK(accessTokenKey);
            }
            if (userId != null) {
                SystemSp.instance().setUserId(userId);
                MyApp.userId = userId;
            }
            if (expiresIn != null) {
                SystemSp.instance().setExpiresin(expiresIn);
            }
            if (refreshToken != null) {
                SystemSp.instance().setRefreshtoken(refreshToken);
            }
            Logger.log("更新后的expiresIn:" + expiresIn);

            // Navigation continues only after the tokens are stored, so the list request follows a
            // completed refresh.
            requestEnterPrises();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upGrateResp(UpGrateResp resp){
        if(resp.getError() != null){
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.putExtra("intent_key_account", MyApp.s);
            intent.putExtra("intent_key_password", MyApp.l);
            startActivity(intent);
            finish();
        }else{
            UpGrate data = resp.getData();
            if ("-1".equals(data.getCode())) {
                autoLogin();
            } else if ("1".equals(data.getCode())) {
                Intent intent = new Intent();
                intent.putExtra("intent_key_is_update", "0");
                intent.setClass(this.getApplicationContext(), UpdateActivity.class);
                this.startActivityForResult(intent,1000);
            } else if ("0".equals(data.getCode())) {
                autoLogin();
            } else if ("2".equals(data.getCode())) {
                Intent intent = new Intent();
                intent.putExtra("intent_key_is_update", "1");
                intent.setClass(this.getApplicationContext(), UpdateActivity.class);
                this.startActivityForResult(intent,1000);
            }
        }
    }

    /**
     * Empty subclasses that give each API result its own class. EventBus dispatches by class, so
     * each reply reaches only its own subscriber here.
     */
    private static class UpGrateResp extends ApiResult<UpGrate>{
    }

    private static class RefreshTokenResp extends ApiResult<LoginModel> {
    }

    private static class EnterPriseListResp extends ApiResult<List<EnterPriseViewModel>> {
    }
}

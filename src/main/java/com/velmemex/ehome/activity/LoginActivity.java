/*
 * Drives the sign-in screen and the chain of event-bus requests that follows a successful login.
 * Each request is posted to the default EventBus, wrapped by GEvent.Builder, and carries a fresh
 * instance of one of the private response classes; the @Subscribe method that takes that class
 * handles the reply on the main thread. A login click runs checkInput and login. loginResp then
 * stores the tokens and asks for the system list. sysListResp either passes several systems to
 * SelectCompanyActivity or takes the only one and asks for user details. userInfoResp saves the
 * user, requests an avatar and then the enterprise list, and enterPriseListResp finally opens
 * MainActivity. Typing or restoring an account also looks the user up in the local database to
 * show a name and avatar.
 */
package com.velmemex.ehome.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.ActivityLoginBinding;
import com.bumptech.glide.Glide;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.developer.SwitchServiceActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.response.LoginResult;
import com.velmemex.ehome.event.EnterPriseEvent;
import com.velmemex.ehome.event.SysEvent;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.event2.AvatarEvent;
import com.velmemex.ehome.event2.DbEvent;
import com.velmemex.ehome.util.RequestSignUtils;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.model.LoginModel;
import com.velmemex.ehome.model.Sys;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.model.db.UserInfoDb;
import com.velmemex.ehome.view.transform.AvatarTransform;
import com.velmemex.ehome.view.edittext.EdgeSelectListener;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.enterprise.EnterPriseViewModel;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.permission.helper.PermissionChecker;
import com.logging.core.Logger;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.then.manager.core.GEvent;

import common.ui.util.res.ResourceHelper;
import window.util.WindowHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {
    /**
     * Holds the last enterprise list received in enterPriseListResp; it is put into the
     * MainActivity intent.
     */
    List<EnterPriseViewModel> enterPriseList;
    /**
     * Holds the system list from the latest sysListResp; when it has one entry, that entry's sysId
     * becomes MyApp.token.
     */
    List<Sys> sysList;
    /**
     * Set in onCreate before any listener is bound; every handler below reads its views through
     * it.
     */
    ActivityLoginBinding binding;
    /**
     * Tap counter shared by the two hidden-entry cases in actionViewModel. It resets to 0 on the
     * fifth counted tap, so three logo taps plus two background taps also reach 5.
     */
    private int adminClickCount = 0;
    /**
     * Tracks state for the pwdEye toggle only; the right-edge drawable toggle reads the field's
     * input type instead.
     */
    private boolean passwordVisible = false;

    /**
     * Queries the local UserInfoDb table for rows whose phone column equals the given text, and
     * routes the rows to userInfoSearchResp through a UserInfoListResponse.
     */
    private void loadUserByPhone(String phone) {
        DbEvent avatarEvent = new DbEvent(UserInfoDb.class);
        avatarEvent.setCode(5);
        QueryBuilder queryBuilder = new QueryBuilder(UserInfoDb.class);
        WhereBuilder whereBuilder = new WhereBuilder(UserInfoDb.class);
        whereBuilder.equals("phone", phone);
        queryBuilder.where(whereBuilder);
        avatarEvent.setQueryBuilder(queryBuilder);
        avatarEvent.setListener(new UserInfoListResponse());
        EventBus.getDefault().post(GEvent.Builder(avatarEvent));
    }

    /**
     * Asks for the avatar of userId. The AvatarResponse keeps the UserInfoDb row, so avatarResp
     * can store the returned URL on that same object.
     */
    private void requestAvatar(String userId, UserInfoDb userInfoDb) {
        AvatarEvent event = new AvatarEvent();
        event.setResult((Object) userId);
        event.setUser(new AvatarResponse(userInfoDb));
        event.setCode(1);
        event.setPath(userId);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * Fills the login fields from intent extras when an account extra is present. Otherwise it
     * uses the saved system info, with the stored password passed through
     * RequestSignUtils.decodeWithToken.
     */
    private void restoreAccount() {
        // Under the court.skin skin, the logo, avatar and name views stay hidden.
        if ("court.skin".equals(MyApp.skinUrl)) {
            binding.logo.setVisibility(View.GONE);
            binding.userAvatar.setVisibility(View.GONE);
            binding.userName.setVisibility(View.GONE);
            binding.userDefaultAvatar.setVisibility(View.GONE);
        }
        String account = getIntent().getStringExtra("intent_key_account");
        String password = getIntent().getStringExtra("intent_key_password");
        // Intent extras take priority over the saved values, even when a saved account exists.
        if (account != null) {
            MyApp.phoneNumber = password;
            binding.usernameInput.setText(account);
            binding.password.setText(password);
        } else {
            account = SystemSp.instance().getSystemInfo().getAccount();
            password = RequestSignUtils.decodeWithToken(
                    SystemSp.instance().getSystemInfo().getPasswork(),
                    true,
                    "PASSWORD_CIPHER_KEY_PLACEHOLDER");
            if (account != null) {
                MyApp.phoneNumber = password;
                binding.usernameInput.setText(account);
                binding.password.setText(password);
            }
        }
        // Runs after bindListeners, so the setText calls above have already fired the TextWatcher.
        // An 11-character account is therefore looked up twice; any other non-empty account is
        // looked up only here.
        if (!TextUtils.isEmpty(binding.usernameInput.getText())) {
            loadUserByPhone(binding.usernameInput.getText().toString());
        }
    }

    /**
     * Requested all together with request code 0 from onCreate.
     */
    private static final String[] PERMISSIONS = {
            //发短信 写sd卡
            Manifest.permission.SEND_SMS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,//拍照
            Manifest.permission.RECORD_AUDIO,//录音
            Manifest.permission.VIBRATE,//振动
            Manifest.permission.ACCESS_FINE_LOCATION,//位置
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_SETTINGS,
            Manifest.permission.READ_PHONE_STATE,//手机状态
            Manifest.permission.ACCESS_WIFI_STATE,//网络状态
            Manifest.permission.READ_CONTACTS,//读联系人
            Manifest.permission.WRITE_CONTACTS,//写联系人
            Manifest.permission.BLUETOOTH//蓝牙
    };

    /**
     * EventBus registration comes before restoreAccount so that replies to the lookup it posts
     * reach this activity. Listeners are bound before restoreAccount so the fields it fills also
     * notify the watcher.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getResources().getString(R.string.login_name));
        Log.d("LoginActivity", "isTaskRoot():" + isTaskRoot());
        ViewListenerManager.getInstance().reigester(this);
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        WindowHelper.apply(this, true);
        bindListeners();
        requestPermissions();
        restoreAccount();
    }

    private void requestPermissions() {
        PermissionChecker permissionChecker = new PermissionChecker(this);
        permissionChecker.request(PERMISSIONS, 0);
    }

    /**
     * Unregisters from both EventBus and ViewListenerManager so no later reply reaches this
     * destroyed activity or its binding.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    private void bindListeners() {
        // Looks the user up only when the text is exactly 11 characters. At 10 or 12 characters
        // the code falls through to the skin check, and outside court.skin it shows the default
        // avatar in place of the name and photo.
        binding.usernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();
                if (!TextUtils.isEmpty(phone) &&
                        phone.length() == 11) {
                    loadUserByPhone(s.toString());
                } else if ("court.skin".equals(MyApp.skinUrl)) {
                    binding.logo.setVisibility(View.GONE);
                    binding.userAvatar.setVisibility(View.GONE);
                    binding.userName.setVisibility(View.GONE);
                    binding.userDefaultAvatar.setVisibility(View.GONE);
                } else {
                    binding.userDefaultAvatar.setVisibility(View.VISIBLE);
                    binding.userAvatar.setVisibility(View.INVISIBLE);
                    binding.userName.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Both this click and the background click go through actionViewModel, which dispatches on
        // the view id.
        binding.toLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        // Flips passwordVisible, switches between visible and masked text input, and swaps the eye
        // icon to match.
        binding.pwdEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordVisible = !passwordVisible;
                if (passwordVisible) {
                    binding.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    binding.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                binding.pwdEye.setImageDrawable(passwordVisible ?
                        ResourceHelper.getDrawable(R.drawable.bg_login_pwd_visiable) :
                        ResourceHelper.getDrawable(R.drawable.bg_login_pwd_gone));
            }
        });
        // A tap on the right edge toggles masking based on the current input type, not on
        // passwordVisible. It then replaces the right compound drawable with the icon shrunk by 25
        // in width and height; for example, a 60x60 icon is drawn at 35x35.
        binding.password.setDrawableClickListener(new EdgeSelectListener() {
            @Override
            public void onEdgeSelected(Edge edge) {
                if (edge == Edge.RIGHT) {

                    if (binding.password.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                        binding.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        Drawable drawable = ResourceHelper.getDrawable(R.drawable.bg_login_pwd_visiable);
                        int padding = 25;
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() - padding, drawable.getMinimumHeight() - padding);
                        binding.password.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        binding.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        Drawable drawable = ResourceHelper.getDrawable(R.drawable.bg_login_pwd_gone);
                        int padding = 25;
                        drawable.setBounds(0, 0, drawable.getMinimumWidth() - padding, drawable.getMinimumHeight() - padding);
                        binding.password.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            }
        });
        // Only logs; the hidden-entry tap counter is driven from actionViewModel.
        binding.logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("LoginActivity", "BuildConfig.DEBUG:false");
            }
        });
    }

    /**
     * Checks, in order, for an empty account, an empty password, and a password shorter than 8
     * characters, and shows a toast for the first failure. For example, a filled account with
     * password "1234567" stops at the length check and returns false.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(binding.usernameInput.getText().toString())) {
            Toast.makeText(LoginActivity.this, "用户名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(binding.password.getText().toString())) {
            Toast.makeText(LoginActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
        } else if (binding.password.getText().toString().length() < 8) {
            Toast.makeText(LoginActivity.this, "密码不能小于8位数", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    /**
     * Clears the stored access token, access key and user id before posting, so loginResp refills
     * only the fields the server returns. The event carries the trimmed account, the trimmed
     * password text and the version code, with code 2.
     */
    private void login() {
        SystemSp.instance().setAT("");
        SystemSp.instance().setAK("");
        SystemSp.instance().setUserId("");
        UserEvent event = new UserEvent();
        event.setAccount(binding.usernameInput.getText().toString().trim());
        event.setUserName(binding.password.getText().toString().trim());
        event.setNickname(getVersionCode());
        event.setCode(2);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    /**
     * The reply arrives in sysListResp.
     */
    private void requestSysList() {
        SysEvent evt = new SysEvent();
        evt.setSysDetail(new SysListResponse());
        evt.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(evt));
    }

    /**
     * The reply arrives in enterPriseListResp.
     */
    private void requestEnterpriseList() {
        EnterPriseEvent e = new EnterPriseEvent();
        e.setCode(2);
        e.setOrganization(new EnterPriseListResponse());
        EventBus.getDefault().post(GEvent.Builder(e));
    }

    /**
     * Returns the package's versionCode as text; for example, 37 becomes "37".
     */
    private String getVersionCode() {
        String versionCode = null;
        PackageManager pm = getApplicationContext().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(
                    getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = String.valueOf(packageInfo.versionCode);
        return versionCode;
    }

    /**
     * Dispatches on the clicked view's id. The first two cases open SwitchServiceActivity with
     * request code 100 on every fifth counted tap; the background counts taps only under the
     * court.skin skin.
     */
    @Override
    public void actionViewModel(View v, ModelAdapter adapter, int action) {
        switch (v.getId()) {
            case R.id.activity_Login_Top_backageGround: {
                if ("court.skin".equals(MyApp.skinUrl)) {
                    adminClickCount++;
                    if (adminClickCount == 5) {
                        adminClickCount = 0;
                        SystemSp.instance().getSystemInfo().getAccount();
                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), SwitchServiceActivity.class);
                        startActivityForResult(intent, 100);
                    }
                }
                break;
            }
            case R.id.activity_Login_Logo: {
                adminClickCount++;
                if (adminClickCount == 5) {
                    adminClickCount = 0;
                    SystemSp.instance().getSystemInfo().getAccount();
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), SwitchServiceActivity.class);
                    startActivityForResult(intent, 100);
                }
                break;
            }
            // Stores the trimmed account in MyApp.serverTime before sending the login.
            case R.id.activity_login_tologin:
                if (checkInput()) {
                    MyApp.serverTime = binding.usernameInput.getText().toString().trim();
                    login();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the returned URL onto the UserInfoDb row carried by the request, and posts that row
     * back through a DbEvent with code 7.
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
     * Navigates unless the error code is REQUEST_TIME_OUT; on a timeout nothing is shown and the
     * login screen stays. A non-empty list also sets the service-tab flag to true and is passed
     * along as a parcelable list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enterPriseListResp(EnterPriseListResponse response) {
        if (response.getError() == null || !"REQUEST_TIME_OUT".equals(response.getError().getCode())) {
            enterPriseList = response.getData();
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
    }

    /**
     * 获取用户信息
     */
    public void setTranslucentStatus() {
        // Posts a user-detail request with code 1 for the MyApp.userId set in loginResp;
        // userInfoResp handles the reply.
        UserEvent e = new UserEvent();
        e.setUserId(MyApp.userId);
        e.setCode(1);
        e.setUserDetail(new UserInfoResponse());
        EventBus.getDefault().post(GEvent.Builder(e));
    }

    /**
     * Any error gives a generic failure toast, while no error but no data means the credentials
     * were rejected. On success, the user id, key and token go to MyApp, and each non-null field
     * is persisted; fields that come back null keep the empty values login() wrote.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginResp(LoginResult response) {
        com.velmemex.ehome.model.Error error = response.getError();
        if (error != null) {
            Toast.makeText(this, "登录失败，请稍后重试！", Toast.LENGTH_SHORT).show();
            Logger.print("登陆失败,Code:" + error.getCode() + "Msg:" + error.getMsg());
        } else {
            LoginModel data = response.getData();
            if (data == null) {
                Toast.makeText(LoginActivity.this, "账号或密码错误，请重新输入", Toast.LENGTH_SHORT).show();
            } else {
                String mToken = data.getAccessToken();
                String mAccessKey = data.getAccessTokenKey();
                String expiresIn = data.getExpiresIn();
                String refreshToken = data.getRefreshToken();
                Logger.print("expiresIn:" + expiresIn);
                String userId = data.getUserId();
                MyApp.userId = userId;
                MyApp.deviceToken = mAccessKey;
                MyApp.loginName = mToken;
                if (mToken != null) {
                    SystemSp.instance().setAT(mToken);
                }
                if (mAccessKey != null) {
                    SystemSp.instance().setAK(mAccessKey);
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
                // The account is saved only after a successful reply, and the next step is
                // fetching the system list.
                SystemSp.instance().setAccount(binding.usernameInput.getText().toString().trim());
                MyApp.phoneNumber = binding.password.getText().toString().trim();
                requestSysList();
            }
        }
    }

    /**
     * Result code 42 from the request-100 SwitchServiceActivity closes this screen and ends the
     * process through System.exit(0).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (42 == resultCode && requestCode == 100) {
            finish();
            System.exit(0);
        }
    }

    /**
     * A timeout shows a toast, and a null or empty list does nothing. A single system is picked
     * automatically and the flow goes on to the user-detail request. Two or more systems go to
     * SelectCompanyActivity, and this screen finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sysListResp(SysListResponse response) {
        if (response.getError() != null && "REQUEST_TIME_OUT".equals(response.getError().getCode())) {
            Toast.makeText(this, "获取公司列表超时", Toast.LENGTH_SHORT).show();
        } else {
            sysList = response.getData();
            if (sysList != null && sysList.size() > 0) {
                if (sysList.size() == 1) {
                    MyApp.token = sysList.get(0).getSysId();
                    SystemSp.instance().setSysId(MyApp.token);
                    setTranslucentStatus();
                } else {
                    Intent mainIntent = new Intent(getApplicationContext(), SelectCompanyActivity.class);
                    mainIntent.putParcelableArrayListExtra("INTENT_KEY_SYSES", (ArrayList<? extends Parcelable>) sysList);
                    startActivity(mainIntent);
                    finish();
                }
            }
        }
    }

    /**
     * Without user data, the local save and the avatar request are skipped, but the enterprise
     * list is still requested, so navigation to MainActivity continues either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoResp(UserInfoResponse response) {
        UserInfo data = response.getData();
        if (data == null) {
            requestEnterpriseList();
            return;
        }
        UserInfoDb userInfoDb = new UserInfoDb();
        userInfoDb.setUserId(data.getUserId());
        userInfoDb.setUserName(data.getUserName());
        userInfoDb.setPhone(data.getPhone());
        DbEvent userInfoEvent = new DbEvent(UserInfoDb.class);
        userInfoEvent.setData(userInfoDb);
        userInfoEvent.setCode(1);
        // The same row object is then given to requestAvatar, so avatarResp can later add the URL
        // to it.
        EventBus.getDefault().post(GEvent.Builder(userInfoEvent));
        requestAvatar(data.getUserId(), userInfoDb);
        requestEnterpriseList();
    }

    /**
     * Shows the name and avatar from the first matching local row. An error reply leaves the views
     * as they are, and an empty result brings back the default avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoSearchResp(UserInfoListResponse response) {
        if ("court.skin".equals(MyApp.skinUrl)) {
            binding.logo.setVisibility(View.GONE);
            binding.userAvatar.setVisibility(View.GONE);
            binding.userName.setVisibility(View.GONE);
            binding.userDefaultAvatar.setVisibility(View.GONE);
        } else {
            if (response.getError() == null) {
                List<UserInfoDb> data = response.getData();
                if (data != null && data.size() > 0) {
                    UserInfoDb userInfoDb = data.get(0);
                    binding.userAvatar.setVisibility(View.VISIBLE);
                    binding.userDefaultAvatar.setVisibility(View.INVISIBLE);
                    binding.userName.setVisibility(View.VISIBLE);
                    binding.userName.setText(userInfoDb.getUserName());
                    // With no stored path, Glide loads an empty string, so the placeholder icon is
                    // shown through the same avatar transform.
                    if (!TextUtils.isEmpty(userInfoDb.getAvatarPath())) {
                        Glide.with(this)
                                .load(userInfoDb.getAvatarPath())
                                .transform(new AvatarTransform(this))
                                .into(binding.userAvatar);
                    } else {
                        Glide.with(this)
                                .load("")
                                .placeholder(R.drawable.ic_login_top_avatar)
                                .transform(new AvatarTransform(this))
                                .into(binding.userAvatar);
                    }
                    Logger.print("头像地址:" + userInfoDb.getAvatarPath());
                } else {
                    binding.userDefaultAvatar.setVisibility(View.VISIBLE);
                    binding.userAvatar.setVisibility(View.INVISIBLE);
                    binding.userName.setVisibility(View.INVISIBLE);
                }
            }

        }

    }

    /**
     * Response type that also carries the UserInfoDb row from requestAvatar, so the reply handler
     * knows which row to update.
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


    private static class UserInfoResponse extends ApiResult<UserInfo> {

    }

    private static class UserInfoListResponse extends ApiResult<List<UserInfoDb>> {
    }

    private static class SysListResponse extends ApiResult<List<Sys>> {

    }

    private static class EnterPriseListResponse extends ApiResult<List<EnterPriseViewModel>> {

    }
}

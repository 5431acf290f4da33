package com.velmemex.ehome.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.JsBridge;
import com.velmemex.ehome.activity.UpdateActivity;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.setting.AboutActivity;
import com.velmemex.ehome.activity.setting.PrivacyActivity;
import com.velmemex.ehome.activity.setting.SettingActivity;
import com.velmemex.ehome.manager.common.http.HttpApiManager;
import com.velmemex.ehome.view.popup.QuickToolPopup;
import com.velmemex.ehome.viewmodel.member.ChooseMemberViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Jobs A4 (update), A8 (privacy of my contact data) and A9 (the personal tab). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private MainActivity main;

    @Before
    public void signIn() {
        main = TestSupport.signIn("13800000002", "password2");
    }

    /** A4: About shows the version and that it is the latest; the update screen lists the releases and downloads. */
    @Test
    public void aboutAndUpdateScreen() {
        SettingActivity setting = TestSupport.start(SettingActivity.class);
        TestSupport.waitUntil(() -> "0".equals(ReflectionHelpers.getField(setting, "upGradeStatus")));
        setting.findViewById(R.id.activity_setting_about_container).performClick();
        AboutActivity about = TestSupport.next(setting, AboutActivity.class);
        assertEquals("版本  1.0", ((TextView) about.findViewById(R.id.activity_about_version)).getText().toString());
        about.findViewById(R.id.activity_about_rl_check_update).performClick();
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        UpdateActivity update = TestSupport.start(UpdateActivity.class, new Intent().putExtra("intent_key_is_update", "1"));
        TextView button = update.findViewById(R.id.activity_update_tv_update_or_later);
        TestSupport.waitUntil(() -> button.getText().toString().startsWith("立即更新"));
        assertEquals("立即更新(12.5MB)", button.getText().toString());
        button.performClick();
        assertEquals("稍后再说", button.getText().toString());
        DownloadManager downloads = (DownloadManager) update.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = ReflectionHelpers.getField(update, "downloadId");
        assertEquals(HttpApiManager.DOWNLOAD_ADDRESS_URL, shadowOf(shadowOf(downloads).getRequest(id)).getUri().toString());
        button.performClick();
        assertTrue(update.isFinishing());
        assertEquals(400, shadowOf(update).getResultCode());
    }

    /** A8: showing my number to chosen people is stored on the server, with the chosen viewer. */
    @Test
    public void privacySwitchAndViewersAreStored() {
        SettingActivity setting = TestSupport.start(SettingActivity.class);
        setting.findViewById(R.id.activity_setting_privacy_container).performClick();
        PrivacyActivity privacy = TestSupport.next(setting, PrivacyActivity.class);
        CompoundButton toggle = privacy.findViewById(R.id.activity_privacy_contact_information_switch);
        TestSupport.waitUntil(() -> ReflectionHelpers.getField(privacy, "settingPrivacies") != null);
        toggle.setChecked(true);
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.activity_privacy_target_layout).getVisibility());

        ChooseMemberViewModel viewer = new ChooseMemberViewModel();
        viewer.setUserId("U1003");
        viewer.setUserName("王五");
        ArrayList<ChooseMemberViewModel> chosen = new ArrayList<>();
        chosen.add(viewer);
        privacy.findViewById(R.id.activity_privacy_select_target).performClick();
        Intent chooser = shadowOf(privacy).getNextStartedActivity();
        shadowOf(privacy).receiveResult(chooser, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("choosed_members", chosen));
        TestSupport.waitUntil(() -> shadowOf(privacy).getNextStartedActivity() == null);

        PrivacyActivity again = TestSupport.start(PrivacyActivity.class);
        CompoundButton shown = again.findViewById(R.id.activity_privacy_contact_information_switch);
        TestSupport.waitUntil(() -> shown.isChecked()
                && ((List<?>) ReflectionHelpers.getField(again, "targets")).size() == 1);
        assertEquals("指定人员可见(1)", ((TextView) again.findViewById(R.id.textView2)).getText().toString());
    }

    /** A9: the personal tab hosts personal.html with the bridge, which sees the session and drives the main screen. */
    @Test
    public void personalTabPageTalksToMainScreen() throws Exception {
        main.findViewById(R.id.main_bottom_item_tribe).performClick();
        WebView view = main.findViewById(R.id.tribe_webview);
        assertTrue(view.isShown());
        assertEquals("file:///android_asset/web/personal.html", shadowOf(view).getLastLoadedUrl());
        JsBridge terminal = (JsBridge) shadowOf(view).getJavascriptInterface("terminal");
        assertEquals("U1002", new org.json.JSONObject(terminal.getOauthInfo()).getString("userId"));

        terminal.setStatusbar(1);
        TestSupport.waitUntil(() -> main.findViewById(R.id.activity_main_top_shade).getVisibility() == View.VISIBLE);
        QuickToolPopup quickTool = ReflectionHelpers.getField(main, "quickToolPopup");
        terminal.showQuickToolDialog("quickToolBack");
        TestSupport.waitUntil(quickTool::isShowing);
        terminal.jumptoMyInfoPage();
        TestSupport.waitUntil(() -> !quickTool.isShowing());
    }
}

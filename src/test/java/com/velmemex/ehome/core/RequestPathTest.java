package com.velmemex.ehome.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.fjxhx.ehome.R;
import com.velmemex.ehome.TestSupport;
import com.velmemex.ehome.activity.main.MainActivity;
import com.velmemex.ehome.activity.setting.PrivacyActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.UserEvent;
import com.velmemex.ehome.model.UserInfo;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.util.RequestSignUtils;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The wire format between the app and the server, and a refused call reaching the screen. */
@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {

    @Before
    public void signIn() {
        TestSupport.signIn("13800000002", "password2");
    }

    public static class UserReply extends ApiResult<UserInfo> {
    }

    /** Stands where a screen would wait for the reply. */
    public static class Screen {
        volatile UserReply reply;

        @Subscribe
        public void on(UserReply received) {
            reply = received;
        }
    }

    /**
     * A secure body hides the JSON behind "SEC_" + AES with the session token; through the user
     * manager the server reads the asked user from it and its SEC_ reply is decrypted here.
     */
    @Test
    public void secureCallRoundTrip() {
        String json = "{\"userId\":\"U1003\",\"remark\":\"王五\"}";
        String body = RequestSignUtils.encode(json, true);
        String sent = RequestSignUtils.decode(body, false);
        assertTrue(sent.startsWith("SEC_"));
        assertFalse(sent.contains("U1003"));
        assertEquals(json, RequestSignUtils.decode(body, true));

        Screen screen = new Screen();
        EventBus.getDefault().register(screen);
        UserEvent event = new UserEvent();
        event.setUserId("U1003");
        event.setUserDetail(new UserReply());
        event.setCode(1);
        EventBus.getDefault().post(GEvent.Builder(event));
        TestSupport.waitUntil(() -> screen.reply != null);
        assertEquals(null, screen.reply.getError());
        assertEquals("王五", screen.reply.getData().getUserName());
        assertEquals("13800000003", screen.reply.getData().getPhone());
    }

    /** A signed call the server refuses (its session is gone) reaches the privacy screen as its toast. */
    @Test
    public void refusedCallShowsScreenToast() {
        PrivacyActivity privacy = TestSupport.start(PrivacyActivity.class);
        TestSupport.waitUntil(() -> ReflectionHelpers.getField(privacy, "settingPrivacies") != null);
        MyApp.deviceToken = "0123456789abcdef0123456789abcdef";
        ((CompoundButton) privacy.findViewById(R.id.activity_privacy_contact_information_switch)).toggle();
        TestSupport.waitUntil(() -> ShadowToast.showedToast("更新状态无效，请稍后再试！"));
    }
}

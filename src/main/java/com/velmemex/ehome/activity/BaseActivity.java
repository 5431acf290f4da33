/*
 * Sets a translucent status bar when each screen is created and, except on the update, login and
 * service-switch screens, sets up immersionBar through setupStatusBar; onDestroy calls
 * e_2.a(this).c(). Pause and resume are reported to the Umeng analytics agent. Subclasses override
 * actionViewModel, whose default does nothing, to handle the clicks routed to them.
 */
package com.velmemex.ehome.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.g.a.e_2;
import com.g.a.g;
import com.velmemex.ehome.activity.developer.SwitchServiceActivity;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends android.support.v7.app.AppCompatActivity implements ModelAdapter.ViewModelListener {

    /**
     * Assigned only in setupStatusBar, so it stays null when the g.f() check there is true or when
     * onCreate skips setupStatusBar for the excluded screens.
     */
    protected e_2 immersionBar;
    private Handler handler = new Handler();

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * Returns true only when v is an EditText and the touch lies outside its window rectangle. The
     * comparisons are strict, so the edges count as outside: a field at left 10 with width 100
     * spans 10 to 110, and a touch at x 110 returns true. Any other view, and null, returns false.
     */
    public boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int action) {

    }

    public void setupStatusBar() {
        if (!g.f()) {
            immersionBar = e_2.a(this);
            if (e_2.d()) {
                immersionBar.a(true).b();
            } else {
                immersionBar.a(true, 0.5f).b();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setTranslucentStatus();
        // UpdateActivity, LoginActivity and SwitchServiceActivity keep only the translucent flag
        // and skip the immersionBar setup.
        if (!(this instanceof SwitchServiceActivity || this instanceof LoginActivity || this instanceof UpdateActivity)) {
            setupStatusBar();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        e_2.a(this).c();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent can measure each visible session of
        // a screen.
        MobclickAgent.onResume(this);
        if (!(this instanceof UpdateActivity)) {
            if (!(this instanceof GuideActivity) && this instanceof LoginActivity) {
            }
        }
    }

}

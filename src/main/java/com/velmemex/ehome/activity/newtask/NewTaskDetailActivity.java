/*
 * Shows one task's detail in three swipeable fragment pages, switched with an icon tab strip.
 * onCreate binds the layout and builds the pager. Each fragment gets the job id from the intent,
 * and the progress page also gets the job state and the parent job id. The tab strip is a
 * MagicIndicator CommonNavigator bound to the view pager, with an indicator line coloured by skin.
 * A touch-down can hide the soft keyboard, and activity results are passed on to the attachment
 * fragment.
 */
package com.velmemex.ehome.activity.newtask;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velmemex.ehome.databinding.NewTaskMainBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.task.attachment.TaskAttachmentFragment;
import com.velmemex.ehome.task.attachment.TaskPersonFragment;
import com.velmemex.ehome.task.attachment.TaskProgressFragment;
import com.velmemex.ehome.view.IconIndicatorView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class NewTaskDetailActivity extends BaseActivity {

    private NewTaskMainBinding binding;

    /**
     * Tab icons in page order; their count sets the tab count, and icon i labels page i, so this
     * order must match the order of the fragments list.
     */
    private int[] tabIconResIds = new int[]{
            R.drawable.ic_newtask_main_progress,
            R.drawable.ic_newtask_main_attachment,
            R.drawable.ic_newtask_main_persondetail
    };

    private List<Fragment> fragments = new ArrayList<>();

    private TaskProgressFragment progressFragment;

    private TaskAttachmentFragment attachmentFragment;

    private void setupViewPager() {
        progressFragment = new TaskProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jobid", getIntent().getStringExtra("jobid"));
        bundle.putString("jobstate", getIntent().getStringExtra("jobstate"));
        bundle.putString("parent_jobid", getIntent().getStringExtra("parent_jobid"));
        progressFragment.setArguments(bundle);
        fragments.add(progressFragment);

        attachmentFragment = new TaskAttachmentFragment();
        Bundle attachmentBundle = new Bundle();
        // The attachment fragment gets the id under "job_id", while the other two fragments get it
        // under "jobid".
        attachmentBundle.putString("job_id", getIntent().getStringExtra("jobid"));
        attachmentFragment.setArguments(attachmentBundle);
        fragments.add(attachmentFragment);

        TaskPersonFragment personFragment = new TaskPersonFragment();
        Bundle bd = new Bundle();
        bd.putString("jobid", getIntent().getStringExtra("jobid"));
        personFragment.setArguments(bd);
        fragments.add(personFragment);

        binding.viewPager.setAdapter(new TaskPagerAdapter(getSupportFragmentManager(), fragments));
        // With three pages, an offscreen limit of 3 keeps every fragment alive while switching
        // tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabIndicator.setNavigator(createNavigator());
        ViewPagerHelper.bind(binding.tabIndicator, binding.viewPager);
    }

    /**
     * On ACTION_DOWN, hides the keyboard when shouldHideKeyboard accepts the focused view and the
     * event, then dispatches as usual. Other actions go straight to the window, and fall back to
     * onTouchEvent when no view consumes them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm =
                        (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can return null, so the keyboard is only hidden when the
                // service exists.
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Builds the tab strip: one IconIndicatorView per icon, padded and sized to the small icon
     * dimension, and each one switches the pager to its own index on click.
     */
    public CommonNavigator createNavigator() {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabIconResIds.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The line colour depends on MyApp.skinUrl: one colour when it is empty, another
                // shared by the two named skins, and 0, a fully transparent colour, for any other
                // skin.
                int startColor = 0;
                if (TextUtils.isEmpty(MyApp.skinUrl)) {
                    startColor = Color.parseColor("#037ba9");
                } else if ("unicom.skin".equals(MyApp.skinUrl)) {
                    startColor = Color.parseColor("#f7cccf");
                } else if ("court.skin".equals(MyApp.skinUrl)) {
                    startColor = Color.parseColor("#f7cccf");
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(startColor);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                IconIndicatorView indicatorView = new IconIndicatorView(context);
                indicatorView.setImage(tabIconResIds[index]);
                indicatorView.setPadding(50, 10, 50, 10);
                indicatorView.setSize(getResources().getDimension(R.dimen.icon_size_small),
                        getResources().getDimension(R.dimen.icon_size_small));
                indicatorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return indicatorView;
            }
        });
        return navigator;
    }

    public NewTaskMainBinding getBinding() {
        return binding;
    }

    /**
     * Passes every activity result on to the attachment fragment. That fragment is created in
     * setupViewPager, so this relies on onCreate having run.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        attachmentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before setupViewPager, which uses its pager and indicator views.
        binding = DataBindingUtil.setContentView(this, R.layout.newtask_activity_task_main);
        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupViewPager();
    }
}

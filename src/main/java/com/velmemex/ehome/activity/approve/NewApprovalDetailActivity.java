/*
 * Shows one approval in two swipeable pages, a detail fragment and a more-info fragment, and lets
 * the applicant withdraw it. onCreate reads the process instance id, url, task id and type from
 * the intent, builds both fragments from those values, and links an icon tab bar to the pager. The
 * more button appears only for type 1. It opens a popup whose cancel entry leads through a confirm
 * dialog to a cancel request posted on EventBus. When approvalCancelResp receives the reply, the
 * activity finishes with RESULT_OK.
 */
package com.velmemex.ehome.activity.approve;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.velmemex.ehome.databinding.NewapprovalActivityDetailBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.newtask.TaskPagerAdapter;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.approval.detail.ApprovalDetailFragment;
import com.velmemex.ehome.approval.detail.ApproveMoreInfoFragment;
import com.velmemex.ehome.event.ApproveEvent;
import com.velmemex.ehome.manager.common.ViewListenerManager;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.view.IconIndicatorView;
import com.velmemex.ehome.view.popup.ActionPopup;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.common.OptionBarViewModel;
import com.then.manager.core.GEvent;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewApprovalDetailActivity extends BaseActivity {

    private NewapprovalActivityDetailBinding binding;

    private String processInstanceId;

    private String processInstanceUrl;

    private String taskId;

    /**
     * Defaults to 0 when the intent lacks the extra, which hides the more button.
     */
    private int type = 0;

    /**
     * Created in setupViewPager. Both back handlers ask it whether an action was done, so they
     * rely on onCreate having run.
     */
    ApprovalDetailFragment detailFragment;

    ApproveMoreInfoFragment progressFragment;

    /**
     * The popup last shown, kept so actionViewModel can dismiss it after an option is tapped.
     */
    private ActionPopup optionPopup;

    /**
     * Page order is index 0 for details and index 1 for more info; a tab's index maps directly
     * onto this list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * One icon per tab. Its length sets the tab count, so it must match fragments in size and
     * order.
     */
    private int[] tabIcons = {
            R.drawable.ic_newtask_main_progress,
            R.drawable.ic_newtask_main_persondetail};

    /**
     * Each option carries this class as its listener and a menu id that actionViewModel branches
     * on; id 1 opens the cancel dialog.
     */
    private void showOptionMenu(View target){
        OptionBarViewModel cancelViewModel = new OptionBarViewModel();
        cancelViewModel.setViewModelListenerClazz(NewApprovalDetailActivity.class);
        cancelViewModel.setMeunId(1);
        cancelViewModel.setTitle("撤销");

        OptionBarViewModel resendViewModel = new OptionBarViewModel();
        resendViewModel.setViewModelListenerClazz(NewApprovalDetailActivity.class);
        resendViewModel.setMeunId(2);
        resendViewModel.setTitle("重新发起");

        // The popup list receives only the cancel option.
        ObservableList<android.databinding.Observable> items = new ObservableArrayList<>();
        items.add(cancelViewModel);

        optionPopup = new ActionPopup(items,this);
        optionPopup.show(target,false, common.ui.util.res.ResourceHelper.getColor(R.color.home_foot_up));
    }

    /**
     * The keys are lowercase intent_key_ strings. A caller using other keys gets null ids and type
     * 0.
     */
    private void readIntentExtras() {
        processInstanceId = getIntent().getStringExtra("intent_key_process_instance_id");
        processInstanceUrl = getIntent().getStringExtra("intent_key_process_instance_url");
        taskId = getIntent().getStringExtra("intent_key_process_instance_task_id");
        type = getIntent().getIntExtra("intent_key_type", 0);
    }

    private void setupViewPager() {
        detailFragment = new ApprovalDetailFragment();
        // The detail fragment receives all four values under the same keys they arrived with. The
        // more-info fragment needs only the process instance id.
        Bundle bundle = new Bundle();
        bundle.putString("intent_key_process_instance_url", processInstanceUrl);
        bundle.putString("intent_key_process_instance_task_id", taskId);
        bundle.putString("intent_key_process_instance_id", processInstanceId);
        bundle.putInt("intent_key_type", type);
        detailFragment.setArguments(bundle);

        progressFragment = new ApproveMoreInfoFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("intent_key_process_instance_id", processInstanceId);
        progressFragment.setArguments(bundle2);

        fragments.add(detailFragment);
        fragments.add(progressFragment);

        binding.viewPager.setAdapter(new TaskPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        binding.viewPager.setOffscreenPageLimit(2);

        binding.selectIndicator.setNavigator(createMagicIndicatorNavigator());
        // Binds the indicator to the pager, so swipes move the indicator and tab taps move the
        // pager.
        ViewPagerHelper.bind(binding.selectIndicator, binding.viewPager);
    }

    private void updateCancelButton() {
        // Only type 1 shows the more button; any other value, including the default 0, hides it.
        if (1 == type) {
            this.binding.moreButton.setVisibility(View.VISIBLE);
        } else {
            this.binding.moreButton.setVisibility(View.GONE);
        }
    }

    private void requestCancelApproval() {
        ApproveEvent event = new ApproveEvent();
        // The process instance id is carried in the start-time slot. The reply comes back as
        // ApprovalCancelResponse.
        event.setStartTime(processInstanceId);
        event.setCallback(new ApprovalCancelResponse());
        event.setCode(8);
        EventBus.getDefault().post(GEvent.Builder(event));
    }

    private void showCancelDialog(){
        // Confirming only posts the cancel request; the activity closes when the reply arrives,
        // not when the button is tapped. The negative button's handler is empty.
        com.widget.dialog.ConfirmDialog dialog = new com.widget.dialog.ConfirmDialog(this)
                .setMessage("是否取消审批申请?")
                .setTitleTextColor(Color.parseColor("#607884"))
                .setTitleBackgroundColor(common.ui.util.res.ResourceHelper.getColor(R.color.common_dialog_top_color))
                .setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestCancelApproval();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position){
        super.actionViewModel(view, viewModel, position);
        switch (view.getId()){
            case R.id.item_option_menu_btn:{//点击了撤销按钮
                OptionBarViewModel optionBarViewModel = (OptionBarViewModel) viewModel;
                // Menu id 1 is the cancel option built in showOptionMenu. The branch for id 2 is
                // empty.
                if(optionBarViewModel.getMeunId() == 1){
                    //取消审批申请
                    showCancelDialog();
                } else if (optionBarViewModel.getMeunId() == 2) {
                    //重新发起

                }
                // The popup is dismissed after either option. The null check covers a tap when no
                // popup has been created.
                if(optionPopup != null){
                    optionPopup.dismiss();
                }
            }
            break;

        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void approvalCancelResp(ApprovalCancelResponse response){
        // Any reply of this type closes the screen with RESULT_OK; its data is not inspected.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Wires the back and more buttons. The back button repeats onBackPressed's rule, so both exits
     * report the same result.
     */
    public void setTranslucentStatus() {
        binding.backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sets RESULT_OK only when the detail fragment reports a finished action.
                // Otherwise Android's default result, RESULT_CANCELED, is returned.
                if (detailFragment.isActionDone()) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });

        binding.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示更多选项
                showOptionMenu(v);
            }
        });
    }

    /**
     * Builds the tab strip: one IconIndicatorView per entry of tabIcons, under a line indicator
     * tinted according to the current skin.
     */
    public CommonNavigator createMagicIndicatorNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabIcons.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With no skin the default colour is used, and the two named skins share one
                // colour. Any other skin leaves 0, a fully transparent colour, so the line is
                // invisible.
                int selectIndicatorColor = 0;
                if (TextUtils.isEmpty(MyApp.skinUrl)) {
                    selectIndicatorColor = Color.parseColor("#037ba9");
                } else {
                    if ("unicom.skin".equals(MyApp.skinUrl)) {
                        selectIndicatorColor = Color.parseColor("#f7cccf");
                    } else if ("court.skin".equals(MyApp.skinUrl)) {
                        selectIndicatorColor = Color.parseColor("#f7cccf");
                    }
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(selectIndicatorColor);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                IconIndicatorView view = new IconIndicatorView(context);
                view.setImage(tabIcons[index]);
                // Padding is in pixels and sets the tab's touch area. Width and height both come
                // from the icon_size_small dimension.
                view.setPadding(50, 10, 50, 10);

                view.setSize(getResources().getDimension(R.dimen.icon_size_small), getResources().getDimension(R.dimen.icon_size_small));

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each tab's listener selects the page with the same
                        // index.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return view;
            }
        });
        return commonNavigator;
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back behaviour so the result code depends on the detail fragment.
        if (detailFragment.isActionDone()) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering both before the views are built lets taps on popup options reach
        // actionViewModel and the cancel reply reach approvalCancelResp.
        EventBus.getDefault().register(this);
        ViewListenerManager.getInstance().reigester(this);

        binding = DataBindingUtil.setContentView(this, R.layout.newapproval_activity_detail);
        // Extras must be read before setupViewPager, which copies them into fragment arguments,
        // and before updateCancelButton, which reads type.
        readIntentExtras();
        setupViewPager();
        setTranslucentStatus();
        updateCancelButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ViewListenerManager.getInstance().unreigester(this);
    }

    /**
     * Gives the cancel reply its own type so EventBus routes it to approvalCancelResp. The untyped
     * payload is not read.
     */
    private static class ApprovalCancelResponse extends ApiResult<Object>{

    }


}

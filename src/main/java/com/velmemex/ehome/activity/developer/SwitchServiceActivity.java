/*
 * Lets the user pick which backend service index the app uses and saves it. initData reads the
 * stored index into switchService, setTranslucentStatus checks the radio button for it, and the
 * radio group listener keeps switchService in step with later choices. Pressing confirm goes
 * through actionViewModel, which clears all SystemSp data, stores the chosen index, sets result
 * code 42 and closes the screen.
 */
package com.velmemex.ehome.activity.developer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velmemex.ehome.databinding.SwitchServiceBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.viewmodel.ModelAdapter;

public class SwitchServiceActivity extends BaseActivity {

    private SwitchServiceBinding binding;
    private int switchService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_switch_service);
        // initData must run before setTranslucentStatus, which switches on the switchService value
        // it loads.
        initData();
        setTranslucentStatus();
        bindListeners();
        // Forces pending data-binding updates to apply now rather than on the next frame.
        binding.executePendingBindings();
    }


    /**
     * 初始化相关数据
     */
    private void initData() {
        setTitle("");
        // A touch outside the window does not finish the activity, so the choice ends only through
        // confirm.
        setFinishOnTouchOutside(false);
        // 读取当前选择的服务
        switchService = SystemSp.instance().getSystemInfo().getSwitchService();
    }

    /**
     * 按当前服务勾选对应按钮
     */
    private void setTranslucentStatus() {
        // Stored values 0 to 3, 4 (court) and 5 (local) map to their buttons. Any other value leaves every
        // button as the layout set it.
        switch (switchService) {
            case 0:
                binding.btnFormalService.setChecked(true);
                binding.btn98Service.setChecked(false);
                binding.btnOneService.setChecked(false);
                binding.btnUnicomService.setChecked(false);
                break;
            case 1:
                binding.btnFormalService.setChecked(false);
                binding.btn98Service.setChecked(true);
                binding.btnOneService.setChecked(false);
                binding.btnUnicomService.setChecked(false);
                break;
            case 2:
                binding.btnFormalService.setChecked(false);
                binding.btn98Service.setChecked(false);
                binding.btnOneService.setChecked(true);
                binding.btnUnicomService.setChecked(false);
                break;
            case 3:
                binding.btnFormalService.setChecked(false);
                binding.btn98Service.setChecked(false);
                binding.btnOneService.setChecked(false);
                binding.btnUnicomService.setChecked(true);
                break;
            case 4:
                binding.btnCourtService.setChecked(true);
                break;
            case 5:
                ((RadioButton) findViewById(R.id.activity_switch_service_btn_local_service_side)).setChecked(true);
                break;
        }
    }

    /**
     * 绑定相关监听
     */
    private void bindListeners() {
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button itself is passed as the view with a null adapter and action 1;
                // actionViewModel acts on the view's id.
                actionViewModel(v, null, 1);
            }
        });

        binding.rgSwitchService.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                // An unmatched id leaves switchService unchanged. Values 4 and 5 are only ever set here.
                if (checkedId == binding.btnFormalService.getId()) {
                    switchService = 0;
                } else if (checkedId == binding.btn98Service.getId()) {
                    switchService = 1;
                } else if (checkedId == binding.btnOneService.getId()) {
                    switchService = 2;
                } else if (checkedId == binding.btnUnicomService.getId()) {
                    switchService = 3;
                } else if (checkedId == binding.btnCourtService.getId()) {
                    switchService = 4;
                } else if (checkedId == R.id.activity_switch_service_btn_local_service_side) {
                    switchService = 5;
                }
            }
        });
    }

    @Override
    public void actionViewModel(View view, ModelAdapter modelAdapter, int action) {
        super.actionViewModel(view, modelAdapter, action);
        // Only the confirm button's id does anything beyond the superclass call.
        switch (view.getId()) {
            case R.id.activity_switch_service_btn_confirm:
                // The new index is written after clearAllData, so the clear does not remove the
                // value just chosen.
                SystemSp.instance().clearAllData();
                SystemSp.instance().setSwitchService(switchService);
                // The caller receives result code 42 whenever a confirm completes.
                setResult(42);
                finish();
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the QR card layout under a toolbar whose back button closes the screen; the activity holds
 * no other state and loads no data.
 */
package com.velmemex.ehome.activity.code;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.velmemex.ehome.databinding.ActivityQrcodeCardBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;

public class QrcodeCardActivity extends BaseActivity {
    private ActivityQrcodeCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.setting_activity_qrcode_card);
        // The back button is the only listener wired; finishing returns to the previous screen on
        // the back stack.
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QrcodeCardActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

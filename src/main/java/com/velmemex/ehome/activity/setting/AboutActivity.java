/*
 * Shows the app's version name and a fixed list of upgrade notes, and handles a "check update" tap
 * according to an update status string supplied by the starting intent. onCreate binds the layout
 * and reads that status. It then wires the two click handlers and reads the version from the
 * package manager. The status decides whether a tap only shows a toast or opens UpdateActivity,
 * and which flag that screen receives.
 */
package com.velmemex.ehome.activity.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.SettingActivityAboutBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.UpdateActivity;

public class AboutActivity extends BaseActivity{
    private SettingActivityAboutBinding binding;
    /**
     * 版本号
     */
    private int versionCode;
    /**
     * 版本名称
     */
    private String versionName;
    /** 系统包管理对象 */
    private PackageManager packageManager;
    /** 系统包信息对象 */
    private PackageInfo packageInfo;
    /**
     * Read once in setTranslucentStatus from the "intent_key_update_status" extra. It is null when
     * the extra is absent, and then a check-update tap does nothing.
     */
    private String updateStatus;                             //更新状态

    private void setTranslucentStatus() {
        updateStatus = getIntent().getStringExtra("intent_key_update_status");

    }
    /**
     * Left empty without calling super, so the result of UpdateActivity under request code 100 is
     * not handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.setting_activity_about);
        setTranslucentStatus();
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.checkUpdateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "0" and "-1" only show a toast. "1" and "2" both open UpdateActivity with
                // request code 100, passing is_update "0" or "1". Any other value, including null,
                // leaves the tap without effect, because each equals call is made on the literal.
                if ("0".equals(updateStatus)) {
                    android.widget.Toast.makeText(AboutActivity.this,"已经是最新版本", android.widget.Toast.LENGTH_SHORT).show();
                }else if ("-1".equals(updateStatus)) {
                    android.widget.Toast.makeText(AboutActivity.this,"版本出错", android.widget.Toast.LENGTH_SHORT).show();
                }else if ("1".equals(updateStatus)) {
                    Intent intent = new Intent();
                    intent.putExtra("intent_key_is_update","0");
                    intent.setClass(getApplicationContext(), UpdateActivity.class);
                    startActivityForResult(intent, 100);
                }else if("2".equals(updateStatus)){
                    Intent intent = new Intent();
                    intent.putExtra("intent_key_is_update","1");
                    intent.setClass(getApplicationContext(), UpdateActivity.class);
                    startActivityForResult(intent, 100);
                }

            }
        });
        packageManager = getPackageManager();
        try {
            // Flags 0 asks for no extra package details; only the version fields are read below.
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        versionCode = packageInfo.versionCode;
        versionName = packageInfo.versionName;
        // Html.fromHtml turns each <br/> into a line break, so the text shows a heading, a blank
        // line and two numbered items.
        String html = "本次升级内容：<br/><br/>"+"1.\"工作提醒\"变更为\"提醒助手\"，并进行了优化<br/>"+"2.人员信息缓存本地，优化查询速度";
        binding.upgradeContentText.setText(Html.fromHtml(html));
        // Only the version name is shown, after the label "版本" and two spaces.
        binding.versionText.setText("版本  "+versionName);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

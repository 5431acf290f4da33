/*
 * Offers one "cloud sync" action and a back button. The sync wipes the locally cached department,
 * organisation and chosen-member tables and re-creates the database. Both clicks go through
 * actionViewModel, which picks the action by the clicked view's id.
 */
package com.velmemex.ehome.activity.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.velmemex.ehome.databinding.CloudSyncBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.manager.SystemSp;
import com.velmemex.ehome.model.ChooseMembersModel;
import com.velmemex.ehome.util.DbHelper;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.dept.DeptViewModel;
import com.velmemex.ehome.viewmodel.org.OrgViewModel;

public class CloudSyncActivity extends BaseActivity {
    private CloudSyncBinding binding;

    private void setTranslucentStatus() {
        // Passes a null view model and position 1; actionViewModel only looks at the view's id.
        binding.syncData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionViewModel(v, null, 1);
            }
        });
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actionViewModel(v, null, 1);
            }
        });

    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int position) {
        // The base handling runs first, then the id switch. An id that matches neither case does
        // nothing more here.
        super.actionViewModel(view, viewModel, position);
        switch (view.getId()) {
            case R.id.activity_cloud_toolbar_back:
                finish();
                break;
            case R.id.activity_cloud_sync_data:
                // The three tables are dropped before DbHelper.init reopens "ehome.db". Between
                // those steps the stored sync version is set to an empty string and debugMode is
                // switched on. The success toast is shown without checking any result.
                DbHelper.dropTable(DeptViewModel.class);
                DbHelper.dropTable(OrgViewModel.class);
                DbHelper.dropTable(ChooseMembersModel.class);
                SystemSp.instance().setSyncVersion("");
                DbHelper.init(MyApp.appContext, "ehome.db");
                MyApp.debugMode = true;
                Toast.makeText(CloudSyncActivity.this,"云同步成功",Toast.LENGTH_SHORT).show();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cloud_sync);
        setTranslucentStatus();
    }
}

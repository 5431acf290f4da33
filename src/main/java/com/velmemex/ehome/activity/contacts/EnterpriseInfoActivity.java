/*
 * Shows an enterprise account (name, organisation, logo) taken from intent extras, and lets the
 * user follow or unfollow it or open a chat. Requests go out as EventBus events. Their replies
 * arrive as private ApiResult subclasses handled by the @Subscribe methods. Following state lives
 * in attentionId: empty means not followed. The add reply sets it, and the cancel reply or a
 * matching sync-delete event clears it to "". The button label is changed in the same places as
 * attentionId, so the two stay aligned.
 */
package com.velmemex.ehome.activity.contacts;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velmemex.ehome.databinding.EnterpriseInfoActivityBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.BaseActivity;
import com.velmemex.ehome.activity.chat.ChatActivity;
import com.velmemex.ehome.application.MyApp;
import com.velmemex.ehome.event.AttentionEvent;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.model.AddAttention;
import com.velmemex.ehome.model.syn.SynDeleteAttentionEnterpriseNum;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.request.sync.AddAttentionEnterpriseNumRequest;
import com.velmemex.ehome.request.sync.DeleteAttentionEnterpriseNumRequest;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.velmemex.ehome.viewmodel.member.AvatarViewModel;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 企业页面信息展示
 */
public class EnterpriseInfoActivity extends BaseActivity {
    private String enterpriseNumId;// 企业编号
    private String orgName;// 机构名字
    private String enterpriseNumName;// 企业号名字
    private String orgId;// 机构编号
    /**
     * Null and "" both mean not followed, because every decision uses TextUtils.isEmpty, which
     * treats both as empty.
     */
    private String attentionId = null;

    private EnterpriseInfoActivityBinding binding;

    /**
     * onCreate calls this with the org id extra, which is sent through setOrgName with event code
     * 4. orgLogoResq handles the reply.
     */
    private void loadEnterpriseInfo(String orgName) {
        OrgEvent orgEvent = new OrgEvent();
        orgEvent.setOrgName(orgName);
        orgEvent.setOrganization(new OrgLogoResponse());
        orgEvent.setCode(4);
        EventBus.getDefault().post(GEvent.Builder(orgEvent));
    }

    private static class OrgLogoResponse extends ApiResult<AvatarViewModel> {

    }

    /**
     * Posts a follow request with code 4, the enterprise id in setGroupName and the token as the
     * attention name. The attention id arrives later in addAttentionResp.
     */
    private void addAttention(String attentionId, String attentionName) {
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setCode(4);
        attentionEvent.setUser(new AddAttentionResponse());
        attentionEvent.setGroupName(attentionId);
        attentionEvent.setAttentionName(attentionName);

        EventBus.getDefault().post(GEvent.Builder(attentionEvent));
    }

    private static class AddAttentionResponse extends ApiResult<AddAttention> {

    }

    /**
     * Posts an unfollow request with code 5, the current attention id passed through
     * setCreateTime.
     */
    private void cancelAttention(String attentionId, String enterpriseNumId) {
        AttentionEvent attentionEvent = new AttentionEvent();
        attentionEvent.setCode(5);
        attentionEvent.setUser(new CancelAttentionResponse());
        attentionEvent.setCreateTime(attentionId);

        EventBus.getDefault().post(GEvent.Builder(attentionEvent));
    }

    private static class CancelAttentionResponse extends ApiResult<AddAttention> {

    }

    /**
     * All three buttons funnel into actionViewModel with a null model, and it switches on the view
     * id.
     */
    private void setTranslucentStatus() {
        binding.sendMsgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionViewModel(v, null, 1);
            }
        });
        binding.attentionButton.setOnClickListener(new View.OnClickListener() {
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
    public void actionViewModel(View v, ModelAdapter viewModel, int position) {
        switch (v.getId()) {
            case R.id.activity_enterprise_info_toolbar_back:
                finish();
                break;
            case R.id.activity_enterprise_info_btn_attention:
                // The decision uses the current attentionId. The label changes only when a reply
                // arrives, not on the tap itself.
                if (TextUtils.isEmpty(attentionId)) {
                    addAttention(enterpriseNumId, MyApp.token);
                } else {
                    cancelAttention(attentionId, enterpriseNumId);
                }
                break;
            case R.id.activity_enterprise_info_send_msg:
                // The chat is addressed by enterprise id, with the enterprise name as its title.
                Intent intent1 = new Intent(getApplicationContext(), ChatActivity.class);
                intent1.putExtra("toId", enterpriseNumId);
                intent1.putExtra("title", enterpriseNumName);
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAttentionResp(AddAttentionResponse addAttentionResponse) {
        AddAttention attention = addAttentionResponse.getData();
        // Storing the returned id makes the next tap of the same button send an unfollow for it.
        attentionId = attention.getAttentionId();
        binding.attentionButton.setText("取消关注");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelAttentionResp(CancelAttentionResponse cancelAttentionResponse) {
        binding.attentionButton.setText("关注");
        // Cleared to "" rather than null, which still counts as not followed for the next tap.
        attentionId = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        binding = (EnterpriseInfoActivityBinding) DataBindingUtil.setContentView(this, R.layout.contacts_activity_enterprise_info);

        enterpriseNumId = getIntent().getStringExtra("intent_key_enterprise_num_id");
        orgName = getIntent().getStringExtra("intent_key_org_name");
        attentionId = getIntent().getStringExtra("intent_key_attention_id");
        enterpriseNumName = getIntent().getStringExtra("intent_key_enterprise_num_name");
        attentionId = getIntent().getStringExtra("intent_key_attention_id");
        orgId = getIntent().getStringExtra("intent_key_org_id");
        binding.setEnterpriseType(R.drawable.ic_ehome_logo);
        // The label is switched only for an already-followed account. Otherwise the button keeps
        // the text the layout gives it.
        if (!TextUtils.isEmpty(attentionId)) {
            binding.attentionButton.setText("取消关注");
        }
        setTranslucentStatus();
        binding.orgNameText.setText(orgName);
        binding.enterpriseNameText.setText(enterpriseNumName);

        // Runs last, once the binding exists, because orgLogoResq writes to it.
        loadEnterpriseInfo(orgId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orgLogoResq(OrgLogoResponse orgLogoResponse) {
        AvatarViewModel logoResult = orgLogoResponse.getData();
        Logger.d((Object) "orgLogoResq");
        // The logo URL goes into the binding's enterpriseName variable, which the layout reads.
        binding.setEnterpriseName(logoResult.getUrl());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synAddAttentionEnterpriseNumResp(AddAttentionEnterpriseNumRequest addAttentionEnterpriseNumRequest) {
        addAttentionEnterpriseNumRequest.getData().getUserId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synDeleteAttentionEnterpriseNumResp(DeleteAttentionEnterpriseNumRequest deleteAttentionEnterpriseNumRequest) {
        SynDeleteAttentionEnterpriseNum synDeleteAttention = deleteAttentionEnterpriseNumRequest.getData();
        String attentionId0 = synDeleteAttention.getAttentionId();
        // A sync delete for another attention id is ignored. The null check matters because the
        // intent extra may be absent, leaving attentionId null.
        if (attentionId != null && attentionId.equals(attentionId0)) {
            binding.attentionButton.setText("关注");
            attentionId = "";
        }
    }
}

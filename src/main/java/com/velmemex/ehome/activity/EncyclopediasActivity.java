/*
 * Shows a bundled HTML encyclopedia page in a WebView, tied to an organization the user picks. On
 * creation it registers on the EventBus and posts an organization-list request. The reply arrives
 * on the main thread in selfOrgListResp, which selects the first organization and calls
 * setTranslucentStatus. That call configures the WebView, attaches a fresh JsBridge under the name
 * "terminal" and loads the page. Choosing another organization from the list dialog repeats the
 * call, and both back paths step through WebView history before finishing.
 */
package com.velmemex.ehome.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velmemex.ehome.databinding.ActivityEncyclopediasBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.response.ApiResult;
import com.velmemex.ehome.event.OrgEvent;
import com.velmemex.ehome.model.Org;
import com.velmemex.ehome.view.dialog.DialogBuilder;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.logging.core.Logger;
import com.then.manager.core.GEvent;
import com.widget.dialog.ListDialog;

import common.ui.util.res.ResourceHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EncyclopediasActivity extends BaseActivity {


	private JsBridge webJsInterface;
	/**
	 * Used both to build the page URL and to decide which links stay inside this WebView.
	 */
	private String assetBaseUrl = "file:///android_asset";
	private ActivityEncyclopediasBinding binding;
	/**
	 * Stays null until a list reply with at least one entry arrives; the organization dialog only
	 * opens after that.
	 */
	private List<Org> orgs;
	private String orgId;
	private ProgressDialog loadingDialog;
	private Org currentOrg;

	/**
	 * A private subclass, so that the reply to this activity's own request is matched by type to
	 * selfOrgListResp alone.
	 */
	private static class OrgListEvent extends ApiResult<List<Org>> {
	}

	/**
	 * 点击事件回调
	 */
	private void bindClickListeners() {
		binding.orgContainer.setOnClickListener(v -> actionViewModel(v, null, 1));
		binding.toolbarBack.setOnClickListener(v -> actionViewModel(v, null, 1));
	}

	private void requestOrgList() {
		OrgEvent orgEvent = new OrgEvent();
		orgEvent.setCode(2);
		// selfOrgListResp subscribes to OrgListEvent, so the reply to this request is handled
		// there.
		orgEvent.setOrganization(new OrgListEvent());
		EventBus.getDefault().post(GEvent.Builder(orgEvent));
	}

	private void goBackOrFinish() {
		if (binding.webView.canGoBack()) {
			binding.webView.goBack();
		} else {
			finish();
		}
	}

	@Override
	public void actionViewModel(View view, ModelAdapter viewModel, int position) {
		switch (view.getId()) {
			case R.id.activity_encyclopedias_toolbar_back:
				goBackOrFinish();
				break;
			case R.id.activity_encyclopedias_choose_org_container:
				// orgs and currentOrg are only assigned together in selfOrgListResp, so currentOrg
				// is non-null whenever this check passes.
				if (orgs != null && orgs.size() > 0) {
					((ListDialog) new DialogBuilder(this)
							.setTitle("当前组织：" + currentOrg.getOrgShort())
							.setTitleColor(Color.parseColor("#ffffff"))
							.setTopColor(ResourceHelper.getColor(R.color.common_dialog_top_color)))
							.setItems(orgs,
									new ListDialog.ItemSelectListener<Org>() {
										@Override
										public void onItemSelected(int whitch, Org i) {
											orgId = i.getOrgId();
											currentOrg = i;
											binding.orgName.setText(i.getOrgShort());
											// Reloads the page so that the new bridge carries the
											// newly chosen organization id.
											setTranslucentStatus();
										}
									})
							.show();
				}
				break;
		}
	}

	public void setTranslucentStatus() {
		WebSettings ws = binding.webView.getSettings();
		//缓存设置
		ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
		ws.setJavaScriptEnabled(true);
		ws.setDomStorageEnabled(true);
		ws.setDatabaseEnabled(true);
		String url = assetBaseUrl + "/web/encyclopedias.html";
		ws.setDefaultTextEncodingName("utf-8");
		// Each reload builds a new bridge for the current organization, so the previous one is
		// unregistered before it is replaced.
		if (webJsInterface != null) webJsInterface.unregister();
		// Requires currentOrg to be set; both callers assign it first.
		webJsInterface = new JsBridge(this, binding.webView, currentOrg.getOrgId());
		binding.webView.addJavascriptInterface(webJsInterface, "terminal");
		binding.webView.loadUrl(url);

		//设置Web视图
		binding.webView.setWebViewClient(new WebViewClient() {
			// Links inside the app's web pages load in this WebView, which carries the bridge;
			// other links are handed to the system.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logger.d("shouldOverrideUrlLoading");
				// Returning true stops the WebView's own handling. Pages under the app's web
				// folder are loaded here explicitly, and any other URL goes to an ACTION_VIEW
				// intent; if no app can handle it, the link is only logged.
				if (url.startsWith(assetBaseUrl + "/web/")) {
					view.loadUrl(url);
				} else {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						Logger.d("shouldOverrideUrlLoading:" + e.getMessage());
					}
				}
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				Logger.d("onPageStarted");
				// The null check keeps a single dialog when several page starts happen in a row,
				// and touch input is disabled until loading finishes.
				if (loadingDialog == null) {
					loadingDialog = new ProgressDialog(EncyclopediasActivity.this);
					loadingDialog.setMessage("正在加载，请稍候。。。");
					loadingDialog.show();
					binding.webView.setEnabled(false);
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				Logger.d("onPageFinished");
				Logger.d("title" + view.getTitle());
				binding.title.setText("智慧百科");
				binding.orgContainer.setVisibility(View.VISIBLE);
				binding.webView.setEnabled(true);
				// Nulling the field lets the next page start show a new dialog.
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
					loadingDialog = null;
					binding.webView.setEnabled(true);
				}
			}
		});
	}

	@Override
	@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getDefault().register(this);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_encyclopedias);
		bindClickListeners();
		requestOrgList();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (webJsInterface != null) webJsInterface.unregister();
		if (binding.webView != null) binding.webView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the down action of the back key is consumed; every other key goes to the default
		// handling.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
				case KeyEvent.KEYCODE_BACK:
					goBackOrFinish();
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void selfOrgListResp(OrgListEvent e) {
		List<Org> o = e.getData();
		// An empty list leaves no organization selected and loads no page.
		if (o.size() > 0) {
			orgs = o;
			String name = o.get(0).getOrgShort();
			currentOrg = o.get(0);
			orgId = o.get(0).getOrgId();
			binding.orgName.setText(name);
			binding.orgName.setText(name);
			setTranslucentStatus();
		}
	}
}

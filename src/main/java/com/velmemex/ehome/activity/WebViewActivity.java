/*
 * Displays the page at the intent's URL in a WebView with JavaScript enabled and a JsBridge
 * exposed to the page as "terminal". onCreate reads every extra before setupWebView, because the
 * settings, the bridge's orgId and the loaded URL all come from them. Links with the start page's
 * scheme and host stay in the WebView; other links and every download go to the system through
 * ACTION_VIEW. A URL containing "fail" or "success" shows a toast, and "success" also closes the
 * screen. A progress dialog covers each load, and back steps through history before finishing.
 */
package com.velmemex.ehome.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.velmemex.ehome.databinding.WebviewBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.viewmodel.ModelAdapter;
import com.logging.core.Logger;

public class WebViewActivity extends BaseActivity {
    /**
     * The delay before the WebView is destroyed in onDestroy, which gives built-in zoom controls,
     * hidden after this timeout, time to close first.
     */
    private static final long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    WebviewBinding binding;
    private String url;
    private String title;
    private String orgId;
    /**
     * Index 0 marks failure and index 1 success. shouldOverrideUrlLoading checks them as plain
     * substrings of each intercepted URL.
     */
    private String[] resultKeywords;
    private boolean supportZoom;
    private boolean testMode;
    private boolean zoomHundredPercent = false;
    private boolean fullScreen;
    private ProgressDialog loadingDialog;
    private JsBridge jsBridge;

    private void bindBackListener() {
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionViewModel(view, null, 1);
            }
        });
    }

    private void setupWebView() {
        WebSettings webSettings = binding.wv.getSettings();
        // With caching off, every load goes to the network.
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        jsBridge = new JsBridge(this, binding.wv, orgId);
        // Added before loadUrl, so the first page can already call the bridge as window.terminal.
        binding.wv.addJavascriptInterface(jsBridge, "terminal");
        if (zoomHundredPercent) {
            // Applies only with the zoom-hundred-percent extra; otherwise the WebView uses its
            // default scale.
            binding.wv.setInitialScale(100);
        }
        if (supportZoom) {
            webSettings.setSupportZoom(true); // 开启缩放功能
            webSettings.setBuiltInZoomControls(true); // 显示缩放按钮
        }
        binding.wv.loadUrl(url);
        binding.wv.setDownloadListener(new DownloadStartListener());
        // Only in test mode does the toolbar title follow each page's own title as it arrives.
        if (testMode) {
            WebChromeClient mWebChromeClient = new WebChromeClient() {
                @Override
                public void onShowCustomView(View view, CustomViewCallback callback) {
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    binding.activityWebviewTitle.setText(title);
                }
            };
            binding.wv.setWebChromeClient(mWebChromeClient);
        }
        binding.wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The dialog is dismissed and reset only when the activity is not finishing. The
                // reset lets the next onPageStarted create a fresh dialog, and the WebView is
                // enabled again for input.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    if (WebViewActivity.this == null || WebViewActivity.this.isFinishing()) {
                    } else {
                        loadingDialog.dismiss();
                        loadingDialog = null;
                        binding.wv.setEnabled(true);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The null check stops a start that arrives while a dialog is up from opening a
                // second one. The WebView stays disabled until the page finishes.
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(WebViewActivity.this);
                    loadingDialog.setMessage("正在加载，请稍候。。。");
                    loadingDialog.show();
                    binding.wv.setEnabled(false);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 与起始页同站点的链接在本页打开（页面可调用terminal），其他站点的链接交给系统
                Uri link = Uri.parse(url), start = Uri.parse(WebViewActivity.this.url);
                // Same site means the same scheme and authority. For a start page on https at host
                // h, https links to h load here, while http links to h or any link to another host
                // open outside.
                if (TextUtils.equals(link.getScheme(), start.getScheme()) && TextUtils.equals(link.getAuthority(), start.getAuthority())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, link));
                    } catch (ActivityNotFoundException e) {
                        Logger.d("shouldOverrideUrlLoading:" + e.getMessage());
                    }
                }
                // Runs after the link has been handled, whichever branch ran. "fail" is tested
                // first, so a URL containing both words counts as a failure.
                if (url.contains(resultKeywords[0])) {
                    Toast.makeText(WebViewActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                } else if (url.contains(resultKeywords[1])) {
                    Toast.makeText(WebViewActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                binding.activityWebviewTitle.setText(view.getTitle());
                // Returns true in every case, since any load was already started above.
                return true;
            }
        });

    }

    @Override
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fullScreen = getIntent().getBooleanExtra("INTENT_KEY_FULL_SCREEN", false);
        if (fullScreen) {
            // Window features must be requested before setContentView, so the full-screen setup
            // comes before the binding is inflated.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        if (fullScreen) {
            binding.titleContainer.setVisibility(View.GONE);
        }
        url = getIntent().getStringExtra("INTENT_KEY_URL");
        title = getIntent().getStringExtra("INTENT_KEY_TITLE");
        orgId = getIntent().getStringExtra("INTENT_KEY_ORG_ID");
        supportZoom = getIntent().getBooleanExtra("INTENT_KEY_SUPPORT_ZOOM", false);
        zoomHundredPercent = getIntent().getBooleanExtra("INTENT_KEY_ZOOM_HUNDRED_PERCENT", false);
        testMode = getIntent().getBooleanExtra("INTENT_TEST", false);
        binding.activityWebviewTitle.setText(title);
        resultKeywords = new String[]{"fail", "success"};
        bindBackListener();
        setupWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.wv != null) {
            // The destroy is posted on the WebView itself and delayed by zoomControlsTimeout.
            binding.wv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.wv.destroy();
                }
            }, zoomControlsTimeout);
        }
        if (jsBridge != null) {
            jsBridge.unregister();
        }
    }

    @Override
    public void actionViewModel(View view, ModelAdapter viewModel, int action) {
        // super is not called; only the toolbar back button is handled.
        switch (view.getId()) {
            case R.id.activity_webview_toolbar_back:
                goBackOrFinish();
                break;
            default:
                break;
        }
    }

    private void goBackOrFinish() {
        // Shared by the toolbar button and the hardware back key: it goes back in WebView history
        // while that is possible, then closes the screen.
        if (binding.wv.canGoBack()) {
            binding.wv.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down; other keys and actions get the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    goBackOrFinish();
                    return true;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class DownloadStartListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                    String mimetype, long contentLength) {
            // Every WebView download, whatever its MIME type or size, is passed as a VIEW intent
            // to whichever app handles the URL.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

}

/*
 * Shows a WebView that loads a page bundled in the app's assets and exposes a JsBridge to its
 * scripts under the name "terminal". onCreateView configures the WebView and creates the bridge.
 * goBack, sendBack and onActivityResult hand work to that bridge, and onDestroy unregisters it.
 */
package com.velmemex.ehome.ui.tribe;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.velmemex.ehome.databinding.TribeFragmentBinding;
import com.fjxhx.ehome.R;
import com.velmemex.ehome.activity.JsBridge;
import com.velmemex.ehome.ui.ViewModelAdapter;

import android.databinding.DataBindingUtil;

public class TribeFragment extends ViewModelAdapter {

    private TribeFragmentBinding binding;
    private JsBridge bridge;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.tribe_fragment, container, false);

        WebSettings settings = binding.webView.getSettings();
        // Caching is off in both settings, so the page is read again from the asset on every load
        // rather than from a stored copy.
        settings.setAppCacheEnabled(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        // The bridge exists only after this runs, so goBack, sendBack, result forwarding and
        // unregistering do nothing until then.
        if (bridge != null) {
            // If the view is created again, the earlier bridge is unregistered before a new one
            // replaces it.
            bridge.unregister();
        }
        bridge = new JsBridge(getActivity(), binding.webView, "");
        // The interface is added before loadUrl so the first page load already sees the "terminal"
        // object.
        binding.webView.addJavascriptInterface(bridge, "terminal");
        binding.webView.loadUrl("file:///android_asset/web/personal.html");

        return binding.getRoot();
    }

    public void goBack() {
        if (bridge != null) {
            bridge.goBack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (bridge != null) {
            bridge.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState);
    }

    public void sendBack() {
        if (bridge != null) {
            // Hands the string "back" and JsBridge.quickToolAction to the bridge's returnString.
            bridge.returnString("back", JsBridge.quickToolAction);
        }
    }

    @Override
    public void onDestroy() {
        // Super runs first, then the bridge leaves EventBus if the view has been created.
        super.onDestroy();
        if (bridge != null) {
            bridge.unregister();
        }
    }
}

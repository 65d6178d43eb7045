/*
 * Loads a URL from the intent into a web view with JavaScript and DOM storage on, copying each
 * page title into the title bar and resetting it to a loading text whenever a new page starts. A
 * requested login cookie is stored before loadUrl so the first request already carries it. Closing
 * reports RESULT_OK.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.CookieData;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;

/**
 * Shows the page of extra "WEBVIEW_URL". With "ORDER_COOKIE" true the logged-in user's cookie is
 * set for the page's host first.
 */
public class WebBrowerActivity extends BaseActivity {

    public static final String WEBVIEW_URL = "WEBVIEW_URL";
    public static final String ORDER_COOKIE = "ORDER_COOKIE";

    @Bind(R.id.webView)
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_brower;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("加载中...");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                textViewTitle.setText("加载中...");
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                textViewTitle.setText(title);
            }
        });

        String url = getIntent().getStringExtra(WEBVIEW_URL);
        // The cookie is set only when the extra asks for it and a user is logged in; otherwise the
        // page loads without it.
        if (getIntent().getBooleanExtra(ORDER_COOKIE, false) && GlobalConfig.isLogin()) {
            setLoginCookie(url);
        }
        webView.loadUrl(url);
    }

    private void setLoginCookie(String url) {
        Uri uri = Uri.parse(url);
        // User carries no user id, so only the mobile identifies the login.
        CookieData cookieData = new CookieData(GlobalConfig.getUser().mobile, null);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The cookie is scoped to scheme and host with path /, so a URL with its own path, port or
        // query still gives a cookie that every page on that host receives.
        cookieManager.setCookie(uri.getScheme() + "://" + uri.getHost(), "data=" + cookieData.encrypt() + "; path=/");
        // flush writes the cookie store to persistent storage right away.
        cookieManager.flush();
    }

    @Override
    public void finish() {
        // Any close that goes through finish reports RESULT_OK, whatever the page did.
        setResult(RESULT_OK);
        super.finish();
    }
}

/*
 * Shows a contract PDF inside a WebView through a remote viewer page and makes the user wait
 * before closing. onCreate sets up the WebView, loads the viewer URL built from the FILE_URL extra
 * and creates a ten-second countdown. The chrome client in initWebview starts that countdown once
 * page progress reaches 100. The close button gets a click listener only when the countdown
 * finishes; clicking it returns RESULT_HAS_READ to the caller and finishes.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import Decoder.BASE64Encoder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;

public class PdfPreviewActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.btn_close)
    Button  btnClose;

    private String fileName;
    private String fileUrl;


    private final static String FILE_PATH = "filepath";

    public final static String FILE_URL = "fileurl";

    public final static int RESULT_HAS_READ = 200;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("合同协议");

        initWebview();

        // Without this extra no page is loaded.
        if (getIntent().hasExtra(FILE_URL)) {
            fileUrl = getIntent().getStringExtra(FILE_URL);
            // The file URL's bytes, in the default charset, are Base64-encoded with the '='
            // padding stripped, then used as the last path segment. For example, 'abcd' encodes to
            // 'YWJjZA==' and is sent as 'YWJjZA'.
            String encodedUrl = new BASE64Encoder().encode(fileUrl.getBytes()).replace("=", "");
            String viewUrl = "https://api.contract-host.example/contract/viewpdf/" + encodedUrl;
            webView.loadUrl(viewUrl);
        }

        // 倒计时结束后才可关闭
        timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // While the countdown runs, the button has no click listener and only shows the
                // seconds left.
                btnClose.setText("请全文阅读合同详情("+millisUntilFinished/1000+"s)");
            }

            @Override
            public void onFinish() {
                btnClose.setText("关闭");
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setResult(RESULT_HAS_READ);
                        finish();
                    }
                });
                btnClose.setBackgroundResource(R.drawable.button_green_corners);
            }
        };
    }

    /**
     * Assigned after loadUrl in onCreate. WebView progress callbacks arrive later on the main
     * thread, so the timer is set by the time onProgressChanged uses it.
     */
    CountDownTimer timer;

    private void initWebview(){
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        // LOAD_NO_CACHE makes every load go to the network, even though app cache and database
        // storage are enabled.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading text stays until onReceivedTitle replaces it with the page's own
                // title.
                textViewTitle.setText("加载中...");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        webView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                textViewTitle.setText(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Full progress starts the countdown, so the ten seconds are counted from when the
                // contract has loaded.
                if (newProgress >= 100){
                    timer.start();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from an activity started here closes this screen without calling setResult,
        // so the caller gets the default canceled result instead of RESULT_HAS_READ.
        finish();
    }
}

/*
 * Guide screen listing nine rows, each of which opens a different web page in WebViewActivity.
 * onCreate registers the activity itself as the click listener for all nine bound rows, and
 * onClick picks the page by the tapped view's id. The row fields are dereferenced right after
 * super.onCreate, so they must be bound by GuiedActivity_ViewBinding from the activity_guidetable
 * layout before that point.
 */
package com.ralvavio.yaoyaojiu.views.activity.startegy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.base.BaseActivity;
import com.ralvavio.yaoyaojiu.base.WebViewActivity;

/**
 * 操作指南
 */

public class GuiedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only the first row is typed as LinearLayout; the rest are plain Views, which is all
     * setOnClickListener needs. Field suffixes 01 to 09 match ids ll_guilde_1 to ll_guilde_9.
     */
    @BindView(R.id.ll_guilde_1)
    LinearLayout ll_guilde_01;
    @BindView(R.id.ll_guilde_2)
    View ll_guilde_02;
    @BindView(R.id.ll_guilde_3)
    View ll_guilde_03;
    @BindView(R.id.ll_guilde_4)
    View ll_guilde_04;
    @BindView(R.id.ll_guilde_5)
    View ll_guilde_05;
    @BindView(R.id.ll_guilde_6)
    View ll_guilde_06;
    @BindView(R.id.ll_guilde_7)
    View ll_guilde_07;
    @BindView(R.id.ll_guilde_8)
    View ll_guilde_08;
    @BindView(R.id.ll_guilde_9)
    View ll_guilde_09;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setTitle("钱包使用攻略");


        // All nine rows share this one listener. A row left out here would do nothing when tapped.
        ll_guilde_01.setOnClickListener(this);
        ll_guilde_02.setOnClickListener(this);
        ll_guilde_03.setOnClickListener(this);
        ll_guilde_04.setOnClickListener(this);
        ll_guilde_05.setOnClickListener(this);
        ll_guilde_06.setOnClickListener(this);
        ll_guilde_07.setOnClickListener(this);
        ll_guilde_08.setOnClickListener(this);
        ll_guilde_09.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guidetable;
    }

    /**
     * Dispatches on the tapped view's id. Each case builds an Intent for WebViewActivity, puts
     * that row's page address under the WEBVIEW_URL extra key and starts it. An id not listed
     * falls to default and nothing happens, so adding a row needs both a listener in onCreate and
     * a case here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Case labels are resource ids, so they must be compile-time constants. That holds for
            // R fields in an application module but not in an Android library module, where this
            // switch would need to become if-else.
            case R.id.ll_guilde_1:
                Intent intent_zero = new Intent(GuiedActivity.this, WebViewActivity.class);
                intent_zero.putExtra("WEBVIEW_URL", "http://api.sample-site.example/newslist/26");
                startActivity(intent_zero);
                break;
            case R.id.ll_guilde_2:
                Intent intent_one = new Intent(GuiedActivity.this, WebViewActivity.class);
                intent_one.putExtra("WEBVIEW_URL", "http://api.sample-site.example/newslist/27");
                startActivity(intent_one);
                break;
            case R.id.ll_guilde_3:
                Intent intent_two = new Intent(GuiedActivity.this, WebViewActivity.class);
                intent_two.putExtra("WEBVIEW_URL", "http://api.sample-site.example/newslist/28");
                startActivity(intent_two);
                break;
            case R.id.ll_guilde_4:
                Intent intent_three = new Intent(GuiedActivity.this, WebViewActivity.class);
                intent_three.putExtra("WEBVIEW_URL", "http://api.sample-site.example/newslist/29");
                startActivity(intent_three);
                break;
            case R.id.ll_guilde_5:
                Intent intent_four = new Intent(GuiedActivity.this, WebViewActivity.class);
                intent_four.putExtra("WEBVIEW_URL", "http://api.sample-site.example/newslist/30");
                startActivity(intent_four);
                break;
            case R.id.ll_guilde_6:
                Intent intent_five = new Intent(GuiedActivity.this, WebViewActivity.class);
                intent_five.putExtra("WEBVIEW_URL", "http://api.sample-site.example/newslist/31");
                startActivity(intent_five);
                break;
            case R.id.ll_guilde_7:
                Intent intent_six = new Intent(GuiedActivity.this, WebViewActivity.class);
                intent_six.putExtra("WEBVIEW_URL", "http://api.sample-site.example/newslist/32");
                startActivity(intent_six);
                break;
            case R.id.ll_guilde_8:
                Intent intent_seven = new Intent(GuiedActivity.this, WebViewActivity.class);
                intent_seven.putExtra("WEBVIEW_URL", "http://api.sample-site.example/newslist/33");
                startActivity(intent_seven);
                break;
            case R.id.ll_guilde_9:
                Intent intent_eight = new Intent(GuiedActivity.this, WebViewActivity.class);
                intent_eight.putExtra("WEBVIEW_URL", "http://api.sample-site.example/newslist/34");
                startActivity(intent_eight);
                break;
            // Reached only if some other view registers this activity as its listener; the tap is
            // ignored.
            default:
                break;
        }
    }


}

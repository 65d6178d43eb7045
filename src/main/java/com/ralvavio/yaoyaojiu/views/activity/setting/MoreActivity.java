/*
 * Settings screen that shows the installed app version and sends each row tap to another screen,
 * using GlobalConfig's login flag to decide where the modify and feedback rows lead. The annotated
 * views are dereferenced right after super.onCreate, so they must already be bound by then. The
 * exit button clears that same login flag and closes the screen. Whether the exit button shows at
 * all is decided once, at the end of onCreate.
 */
package com.ralvavio.yaoyaojiu.views.activity.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.api.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.base.BaseActivity;
import com.ralvavio.yaoyaojiu.base.WebViewActivity;
import com.ralvavio.yaoyaojiu.views.activity.login.LoginActivity_4_0;
import com.ralvavio.yaoyaojiu.views.activity.login.LoginForgetActivity_4_0;
import com.ralvavio.yaoyaojiu.views.activity.updata.UpdateManager;

/**
 * 更多
 */
public class MoreActivity extends BaseActivity {

    /**
     * Views filled by MoreActivity_ViewBinding. Each id must exist in the activity_more layout, or
     * the required lookup fails when binding.
     */
    @BindView(R.id.rl_more_modify)
    RelativeLayout relativeLayoutModify;
    @BindView(R.id.rl_more_feedback)
    RelativeLayout relativeLayoutFeedback;
    @BindView(R.id.rl_more_about)
    RelativeLayout relativeLayoutAbout;
    @BindView(R.id.btn_exit)
    Button buttonExit;
    @BindView(R.id.rl_more_help)
    RelativeLayout relativeLayoutHelp;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    /**
     * Layout id handed to BaseActivity. The layout must contain every id bound above, because each
     * of those bindings is required.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setTitle("个人中心");

        // Reads versionName of this app's own package. Flag 0 asks for no extra PackageInfo
        // sections. If the lookup throws NameNotFoundException, the label falls back to the fixed
        // text 1.0.
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            tvVersion.setText(version);
        } catch (PackageManager.NameNotFoundException e) {
            e.fillInStackTrace();
            tvVersion.setText("1.0");
        }


        // Logged-in users go to LoginForgetActivity_4_0, and anyone else is sent to the login
        // screen instead. The flag is read at click time, so a login finished elsewhere takes
        // effect without recreating this screen.
        relativeLayoutModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalConfig.isLogin()) {
                    Intent intent = new Intent(MoreActivity.this, LoginForgetActivity_4_0.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity_4_0.class);
                    startActivity(intent);
                }

            }
        });

        // Same gate as the modify row: feedback needs a login, otherwise the login screen opens.
        relativeLayoutFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GlobalConfig.isLogin()) {
                    Intent intent = new Intent(MoreActivity.this, FeedBackActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity_4_0.class);
                    startActivity(intent);
                }
            }
        });

        //关于我们
        relativeLayoutAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the fixed about-us page in WebViewActivity, passing its address under the
                // WEBVIEW_URL extra key. This row has no login check.
                Intent intent = new Intent(MoreActivity.this, WebViewActivity.class);
                //关于我们的H5地址
                intent.putExtra("WEBVIEW_URL", "http://api.sample-site.example/page/35");
                startActivity(intent);

            }
        });

        buttonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the login flag held by GlobalConfig is cleared here, and then finish closes
                // this screen.
                GlobalConfig.setLogin(false);
                finish();
            }
        });
        relativeLayoutHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new UpdateManager is built on every tap with this activity as its argument.
                // The false value is passed straight through to ToastUtilsShow.
                UpdateManager updateManager=new UpdateManager(MoreActivity.this);
                updateManager.ToastUtilsShow(false);
            }
        });

        // The exit button is shown only while logged in. This check runs once per onCreate, so a
        // login made while this screen stays open does not reveal the button until the activity is
        // created again.
        if (GlobalConfig.isLogin()) {
            buttonExit.setVisibility(View.VISIBLE);
        } else {
            buttonExit.setVisibility(View.GONE);
        }

    }
}

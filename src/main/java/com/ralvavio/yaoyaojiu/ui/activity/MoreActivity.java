/*
 * Builds the settings screen: it shows the app's version name, wires each row to its action, and
 * shows the exit button only to a logged-in user. The password-change and feedback rows check
 * GlobalConfig.isLogin() at click time and show a toast when logged out. The about row, the help
 * row and the exit button need no login. Exit clears the login flag and closes the screen.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.manage.UpdateManager;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

public class MoreActivity extends BaseActivity {
    @Bind(R.id.btn_exit)
    Button buttonExit;
    @Bind(R.id.rl_more_about)
    RelativeLayout relativeLayoutAbout;
    @Bind(R.id.rl_more_feedback)
    RelativeLayout relativeLayoutFeedback;
    @Bind(R.id.rl_more_help)
    RelativeLayout relativeLayoutHelp;
    @Bind(R.id.rl_more_modify)
    RelativeLayout relativeLayoutModify;
    @Bind(R.id.iv_titlebar_left)
    ImageView ivTitlebarLeft;
    @Bind(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        textViewTitle.setText("更多");

        String versionName;
        // Reads versionName from this app's own package info; if the package is not found, the
        // text falls back to "1.0.0".
        try {
            //获取包管理器
            PackageManager pm = this.getPackageManager();
            //获取包信息
            PackageInfo packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
            //获取版本号
            versionName = packageInfo.versionName;
            tvVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.fillInStackTrace();
            tvVersion.setText("1.0.0");
        }

        relativeLayoutModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalConfig.isLogin()) {
                    // The same ForgetPassActivity is started here, with this row's title passed in
                    // the "title" extra.
                    Intent intent = new Intent(MoreActivity.this, ForgetPassActivity.class);
                    intent.putExtra("title", "修改密码");
                    startActivity(intent);
                } else {
                    ToastUtils.show("你还没有登录");
                }

            }
        });
        relativeLayoutFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GlobalConfig.isLogin()) {
                    Intent intent = new Intent(MoreActivity.this, FeedBackActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.show("你还没有登录");
                }
            }
        });
        relativeLayoutAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebBrowerActivity receives the page address in the "WEBVIEW_URL" extra.
                Intent intent = new Intent(MoreActivity.this, WebBrowerActivity.class);
                intent.putExtra("WEBVIEW_URL", "http://api.lender.example/page/35");
                startActivity(intent);
            }
        });

        buttonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the login flag is changed before this screen closes.
                GlobalConfig.setLogin(false);
                finish();
            }
        });
        relativeLayoutHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click on the help row creates a new UpdateManager and runs an update check.
                new UpdateManager(MoreActivity.this).checkUpdate(false);
            }
        });
        // Visibility is set here in onCreate from the login state at that moment.
        if (GlobalConfig.isLogin()) {
            buttonExit.setVisibility(View.VISIBLE);
        } else {
            buttonExit.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }
}

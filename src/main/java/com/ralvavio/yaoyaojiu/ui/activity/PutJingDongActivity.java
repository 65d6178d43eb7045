/*
 * Lets the user enter an account name and password and submit them under the "jd" type, keyed by
 * the signed-in user's mobile. If the launching intent carries the "has_vaule" extra, getStatus
 * first fetches the stored values and fills both fields when the reply arrives. The title bar's
 * right-hand text button triggers commit, which checks both fields, sends them encrypted and
 * closes the screen on success.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.Auth4Data;
import com.ralvavio.yaoyaojiu.data.request.GetAuth4Data;
import com.ralvavio.yaoyaojiu.data.response.Auth4JDRespData;
import com.ralvavio.yaoyaojiu.service.AuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class PutJingDongActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_jingdong_account)
    EditText editTextAccount;
    @Bind(R.id.et_jingdong_psw)
    EditText editTextPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the presence of the extra matters, not its value. The reply is delivered on the
        // main thread, so it cannot arrive before onCreate finishes setting up the title bar.
        if (getIntent().hasExtra("has_vaule")) {
            getStatus();
        }

        textViewTitle.setText("京东账号");
        // The base title bar's right slot is shown as a submit text label with its icon hidden,
        // and clicks anywhere on the slot reach onClick.
        relativeLayoutRight.setVisibility(View.VISIBLE);
        imageViewRight.setVisibility(View.GONE);
        textViewRight.setText("提交");
        textViewRight.setVisibility(View.VISIBLE);
        relativeLayoutRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_titlebar_right:
                commit();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_put_jing_dong;
    }

    private void commit() {
        // The account is checked before the password, so only the first empty field is reported.
        if (EditTextUtils.isEmptyInput(editTextAccount, false)) {
            ToastUtils.show("京东账号不能为空");
        } else if (EditTextUtils.isEmptyInput(editTextPass, false)) {
            ToastUtils.show("京东密码不能为空");
        } else {
            // The request pairs the user's mobile with the "jd" type tag, the account and the
            // password, and it is encrypted before sending.
            Auth4Data data = new Auth4Data(GlobalConfig.getUser().mobile, "jd",
                    editTextAccount.getEditableText().toString(), editTextPass.getEditableText().toString());

            AuthApi auth4Api = ServiceFactory.createRetrofitService(AuthApi.class);
            if (auth4Api != null) {
                auth4Api.putAuth4(data.encrypt())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseRespData>() {
                            @Override
                            public void onNext(BaseRespData baseRespData) {
                                // The server message is shown either way. Only success closes the
                                // screen, so after a failure the typed values stay in place for
                                // another try.
                                if (!baseRespData.success) {
                                    ToastUtils.show(baseRespData.msg);
                                } else {
                                    ToastUtils.show(baseRespData.msg);
                                    finish();
                                }
                            }
                        });
            }
        }
    }

    private void getStatus() {
        AuthApi auth4Api = ServiceFactory.createRetrofitService(AuthApi.class);
        if (auth4Api != null) {
            // Asks for the stored values of the "jd" type. On success, the returned account and
            // password replace whatever is in the fields.
            auth4Api.getAuth4JD(new GetAuth4Data(GlobalConfig.getUser().mobile, "jd")
                    .encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Auth4JDRespData>() {
                        @Override
                        public void onNext(Auth4JDRespData response) {
                            if (!response.success) {
                                ToastUtils.show(response.msg);
                            } else {
                                editTextAccount.setText(response.data.jd);
                                editTextPass.setText(response.data.jdpwd);
                            }
                        }
                    });
        }
    }
}

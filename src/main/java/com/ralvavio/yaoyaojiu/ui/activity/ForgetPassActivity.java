/*
 * Sets a new password using an SMS verification code. The screen title comes from the intent
 * extra, and one specific title value prefills the phone field with the logged-in user's mobile.
 * The send button validates the phone, requests a code and stores the returned number in code,
 * then shows a 60-second countdown before resending is allowed. The commit button sends the typed
 * code, phone, stored code and new password. On success it marks the app as logged out and closes.
 * The field code links the two handlers, so commit carries whatever the last successful send
 * returned.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.GetVerifyCodeData;
import com.ralvavio.yaoyaojiu.data.request.LoginData;
import com.ralvavio.yaoyaojiu.data.response.GetPassRespData;
import com.ralvavio.yaoyaojiu.data.response.GetVerifyCodeRespData;
import com.ralvavio.yaoyaojiu.service.UserApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPassActivity extends BaseActivity {

    /**
     * Intent extra key for the title. Callers must supply it, because onCreate calls equals on the
     * value and a missing extra throws NullPointerException.
     */
    public static final String TITLE = "title";
    @Bind(R.id.et_forget_phone)
    EditText editTextPhone;
    @Bind(R.id.et_forget_code)
    EditText editTextCode;
    @Bind(R.id.et_forget_pass)
    EditText editTextPass;
    @Bind(R.id.btn_send_code)
    Button buttonSend;
    @Bind(R.id.btn_commit)
    Button buttonCommit;
    /**
     * Number returned by the last successful code request; it stays null until one succeeds and is
     * then sent with commit unchanged.
     */
    String code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(TITLE);
        // Only this exact title prefills the phone. Any other title leaves the field for the user
        // to type.
        if(title.equals("修改密码")){
            editTextPhone.setText(GlobalConfig.getUser().mobile);
        }
        textViewTitle.setText(title);
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EditTextUtils.validPhoneInput(editTextPhone, true)) {
                    // The button is disabled before the request so repeated taps cannot start
                    // parallel requests. Each failure path below re-enables it: a null service, an
                    // error or an unsuccessful reply. A successful reply leaves it disabled until
                    // the countdown finishes.
                    buttonSend.setClickable(false);
                    UserApi userApi = ServiceFactory.createNewRetrofitService(UserApi.class);
                    GetVerifyCodeData data = new GetVerifyCodeData(0, 3, editTextPhone.getEditableText().toString().trim());
                    if (userApi != null) {
                        userApi.getIdentifyCode(data.encrypt())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<GetVerifyCodeRespData>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        // The base subscriber's error handling runs before the
                                        // button is re-enabled.
                                        super.onError(e);
                                        buttonSend.setClickable(true);
                                    }

                                    @Override
                                    public void onNext(GetVerifyCodeRespData getVerifyCodeResqData) {
                                        if (!getVerifyCodeResqData.success) {
                                            ToastUtils.show(getVerifyCodeResqData.msg);
                                            buttonSend.setClickable(true);
                                        } else {
                                            // The number is kept for the commit request, and a
                                            // later successful send overwrites it.
                                            code = getVerifyCodeResqData.data.number;
                                            // The countdown runs 60000 ms with 1000 ms ticks, and
                                            // the label uses integer division. For example, 59874
                                            // ms left shows 59 before the resend suffix. onFinish
                                            // then restores the button and its label.
                                            new CountDownTimer(60000, 1000) {

                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                    buttonSend.setText(millisUntilFinished / 1000 + "秒后重发");
                                                }

                                                @Override
                                                public void onFinish() {
                                                    buttonSend.setClickable(true);
                                                    buttonSend.setText("重新发送");
                                                }
                                            }.start();
                                        }

                                    }
                                });
                    } else {
                        buttonSend.setClickable(true);
                    }
                }
            }
        });
        buttonCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Commit requires a non-empty code field and a password accepted by
                // validPassInput. The phone field is not checked again here.
                if (!EditTextUtils.isEmptyInput(editTextCode, true) && EditTextUtils.validPassInput(editTextPass, true)) {
                    UserApi userApi = ServiceFactory.createNewRetrofitService(UserApi.class);
                    if (userApi != null) {
                        // Argument order matters to LoginData: typed code, phone text, stored
                        // code, then new password. The whole request goes through encrypt() before
                        // sending.
                        userApi.getPass(new LoginData(editTextCode.getEditableText().toString(), editTextPhone.getEditableText().toString(), code, editTextPass.getEditableText().toString()).encrypt())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<GetPassRespData>() {
                                    @Override
                                    public void onNext(GetPassRespData getPassRespData) {
                                        if (!getPassRespData.success) {
                                            ToastUtils.show(getPassRespData.msg);
                                        } else {
                                            // Clearing the login flag forces a fresh login with
                                            // the new password once this screen closes.
                                            GlobalConfig.setLogin(false);
                                            ToastUtils.show("修改成功,请重新登录");
                                            finish();
                                        }
                                    }
                                });
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpass;
    }
}

package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.GlApp;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.data.request.LocationData;
import com.ralvavio.yaoyaojiu.data.request.LoginData;
import com.ralvavio.yaoyaojiu.service.UserApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.DeviceUtils;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.NetWorkUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Login screen. It checks the password, calls the login service, stores the returned user, then
 * opens the next screen based on the user's status.
 */
public class LoginActivity extends BaseActivity {

    @Bind(R.id.tv_to_register)
    TextView textViewRegister;
    @Bind(R.id.tv_to_forget)
    TextView textViewForget;
    @Bind(R.id.btn_login)
    Button buttonLogin;
    @Bind(R.id.et_login_pass)
    EditText editTextPass;
    @Bind(R.id.et_login_phone)
    EditText editTextPhone;

    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("用户登录");
        textViewForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ForgetPassActivity.class);
                intent.putExtra("title", "找回密码");
                LoginActivity.this.startActivity(intent);
            }
        });
        textViewRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                LoginActivity.this.startActivityForResult(intent, 0);
            }
        });

        if (GlobalConfig.getUser() != null)
            editTextPhone.setText(GlobalConfig.getUser().mobile);

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EditTextUtils.validPassInput(editTextPass, true)) {
                    if (!NetWorkUtils.isNetConnect()) {
                        ToastUtils.shortShow("无法登录,请检查你的网络连接");
                    } else {
                        UserApi api = ServiceFactory.createNewRetrofitService(UserApi.class);
                        LoginData loginData = new LoginData(editTextPhone.getEditableText().toString().trim(), editTextPass.getEditableText().toString());
                        if (api != null) {
                            DialogUtils.showProgressDialog(LoginActivity.this, "正在登录，请稍后...");
                            api.login(loginData.encrypt())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseSubscriber<ResponseData<User>>() {
                                        @Override
                                        public void onNext(ResponseData<User> data) {
                                            DialogUtils.dismissProgressDialog();
                                            if (!data.success)
                                                ToastUtils.show(data.msg);
                                            else {
                                                GlobalConfig.setUser(data.data);
                                                if (data.data.newmsg > 0)
                                                    GlobalConfig.setNewMsgState(3);
                                                GlobalConfig.setLogin(true);
                                                GlobalConfig.setLoginExpire();
                                                ToastUtils.show("登录成功");
                                                postLocation();
                                                DeviceUtils.submitAnalysisInfo(LoginActivity.this, "1");
                                                DeviceUtils.submitDeviceInfo(LoginActivity.this);

                                                if (data.data.status == -2) { //身份证上传
                                                    Intent intent = new Intent(LoginActivity.this, UploadIDCardActivity.class);
                                                    LoginActivity.this.startActivity(intent);
                                                } else if (data.data.status == 0) {  //通讯录上传
                                                    Intent intent = new Intent(LoginActivity.this, ReadContactActivity.class);
                                                    LoginActivity.this.startActivity(intent);
                                                } else if (data.data.status == -1) { //授信申请
                                                    Intent intent = new Intent(LoginActivity.this, NewAuthActivity.class);
                                                    LoginActivity.this.startActivity(intent);
                                                } else if (data.data.status == 1) { //授信未通过
                                                    ToastUtils.show("您暂不符合我们的授信要求，谢谢您的关注");
                                                    GlApp.getApplication().finishAllActivity();
                                                }
                                                LoginActivity.this.finish();
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        });

    }

    /**
     * The location call is fire-and-forget. Only a failed response or a failed request is reported,
     * as a toast.
     */
    final void postLocation() {
        LocationData data = new LocationData(GlobalConfig.getUser().mobile, GlobalConfig.getLocation()[0] + "", GlobalConfig.getLocation()[1] + "");
        UserApi userService = ServiceFactory.createNewRetrofitService(UserApi.class);
        if (null != userService)
            userService.location(data.encrypt()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseRespData>() {
                        @Override
                        public void onNext(BaseRespData baseRespData) {
                            if (!baseRespData.success)
                                ToastUtils.show(baseRespData.msg);
                        }
                    });
    }
}

package com.ralvavio.yaoyaojiu.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.service.AuthApi;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Kept only for existing callers; marked deprecated so new code does not start this screen.
 */
@Deprecated
public class AuthStateActivity extends BaseActivity{

    @Bind(R.id.tv_state)
    TextView textViewState;
    @Bind(R.id.tv_name)
    TextView textViewName;
    @Bind(R.id.tv_sex)
    TextView textViewSex;
    @Bind(R.id.tv_number)
    TextView textViewNumber;
    @Bind(R.id.tv_school)
    TextView textViewSchool;
    @Bind(R.id.tv_yuanxi)
    TextView textViewYuanxi;
    @Bind(R.id.tv_sushe)
    TextView textViewSushe;
    @Bind(R.id.tv_address)
    TextView textViewAddress;
    @Bind(R.id.tv_bank)
    TextView textViewBank;
    @Bind(R.id.tv_bankcard)
    TextView textViewBankCode;
    @Bind(R.id.tv_lxr)
    TextView textViewLXR;
    @Bind(R.id.tv_xxw)
    TextView textViewXXW;
    @Bind(R.id.tv_photo)
    TextView textViewPhoto;
    @Bind(R.id.tv_phone)
    TextView textViewPhone;
    @Bind(R.id.tv_taobao)
    TextView textViewTB;
    @Bind(R.id.tv_jd)
    TextView textViewJD;
    @Bind(R.id.tv_family)
    TextView textViewFamily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so the base class has set up the layout and bound the view fields before the
        // title and request below use them.
        super.onCreate(savedInstanceState);
        textViewTitle.setText("认证资料查看");
        getStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authstate;
    }

    /**
     * 获取状态
     */
    private void getStatus(){
        // A null service means no request is sent and every field keeps its layout text.
        AuthApi api = ServiceFactory.createRetrofitService(AuthApi.class);
        if(api != null){
            // The request is keyed on the logged-in user's mobile. The network call runs on the io
            // scheduler and the result is delivered on the main thread, because the callback
            // writes straight to views.
            api.authView(new AuthData(GlobalConfig.getUser().mobile).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthStateActivity$1(this));
        }
    }
}

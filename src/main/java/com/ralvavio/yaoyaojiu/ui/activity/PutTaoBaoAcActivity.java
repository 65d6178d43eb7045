/*
 * A form for entering an account name and password and sending them to the auth service. On
 * creation it can fetch earlier saved values and pre-fill both fields. The title bar's right
 * button runs commit, which checks both fields and posts the encrypted request. Each request runs
 * on the IO scheduler, and its result comes back on the main thread through a small static
 * subscriber that holds the activity.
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
import com.ralvavio.yaoyaojiu.data.response.Auth4TaobaoRespData;
import com.ralvavio.yaoyaojiu.service.AuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 淘宝账号提交页面（已废弃）
 */
@Deprecated
public class PutTaoBaoAcActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.et_taobao_account)
    EditText editTextAccount;
    @Bind(R.id.et_taobao_psw)
    EditText editTextPass;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved values are fetched only when the launching intent carries the "has_vaule" extra.
        // Otherwise both fields start empty.
        if (getIntent().hasExtra("has_vaule")) {
            getStatus();
        }
        textViewTitle.setText("淘宝账号");
        // The right side of the title bar shows only the text "提交", with its image hidden. Clicks
        // on the whole right layout go to onClick.
        relativeLayoutRight.setVisibility(View.VISIBLE);
        imageViewRight.setVisibility(View.GONE);
        textViewRight.setText("提交");
        textViewRight.setVisibility(View.VISIBLE);

        relativeLayoutRight.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_put_tao_bao_ac;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_titlebar_right:
                commit();
                break;
        }
    }

    private void commit() {
        // The account is checked before the password, so at most one toast appears per tap. With
        // account and password both empty, only the account message shows.
        if (EditTextUtils.isEmptyInput(editTextAccount, false)){
            ToastUtils.show("淘宝账号不能为空");
        }else if(EditTextUtils.isEmptyInput(editTextPass, false)){
            ToastUtils.show("淘宝密码不能为空");
        }else{
            // The request carries the logged-in user's mobile number, the fixed type "taobao", and
            // the raw text of both fields. It is encrypted before sending.
            Auth4Data data=new Auth4Data(GlobalConfig.getUser().mobile,"taobao",
                    editTextAccount.getEditableText().toString(),
                    editTextPass.getEditableText().toString());
            AuthApi service= ServiceFactory.createRetrofitService(AuthApi.class);
            // When the service cannot be created, nothing is sent and the user gets no message.
            if(service!=null){
                service.putAuth4(data.encrypt())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PutCallback(this));
            }
        }
    }

    /**
     * The subscriber is a static nested class, so it holds the activity only through the explicit
     * field set in its constructor.
     */
    private static class PutCallback extends BaseSubscriber<BaseRespData> {
        final PutTaoBaoAcActivity activity;

        PutCallback(PutTaoBaoAcActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(BaseRespData t) {
            // The server message is shown in both branches. Only a successful response also closes
            // the screen.
            if (!t.success){
                ToastUtils.show(t.msg);
            }else{
                ToastUtils.show(t.msg);
                activity.finish();
            }
        }
    }


    private void getStatus() {
        AuthApi service=ServiceFactory.createRetrofitService(AuthApi.class);
        if(service!=null){
            service.getAuth4Taobao(new GetAuth4Data(
                    GlobalConfig.getUser().mobile,"taobao"
            ).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthCallback(this));
        }
    }

    private static class AuthCallback extends BaseSubscriber<Auth4TaobaoRespData> {
        final PutTaoBaoAcActivity activity;

        AuthCallback(PutTaoBaoAcActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(Auth4TaobaoRespData t) {
            if (!t.success){
                ToastUtils.show(t.msg);
            }else{
                // On success both inputs are overwritten with the account and password returned in
                // the response data.
                activity.editTextAccount.setText(t.data.taobao);
                activity.editTextPass.setText(t.data.taobaopwd);
            }
        }
    }
}

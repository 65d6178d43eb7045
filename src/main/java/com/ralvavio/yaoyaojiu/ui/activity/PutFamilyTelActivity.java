/*
 * Lets the user enter a landline number and a contact name and submit them under the "telephone"
 * type, keyed by the signed-in user's mobile. If the launching intent carries the "has_vaule"
 * extra, getStatus first fetches the saved values and fills both fields when the reply arrives.
 * The title bar's right-hand text button triggers commit, which checks both fields, sends them
 * encrypted and closes the screen on success.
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
import com.ralvavio.yaoyaojiu.data.response.Auth4TelRespData;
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
public class PutFamilyTelActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_family_tel)
    EditText editTextPhone;

    @Bind(R.id.et_family_tel_name)
    EditText editTextName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only the presence of the extra matters, not its value. The reply is delivered on the
        // main thread, so it cannot arrive before onCreate finishes setting up the title bar.
        if (getIntent().hasExtra("has_vaule")) {
            getStatus();
        }

        textViewTitle.setText("家庭固话");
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
        return R.layout.activity_put_family_tel;
    }

    private void commit() {
        // The phone is checked before the name, so only the first empty field is reported.
        if (EditTextUtils.isEmptyInput(editTextPhone, false)) {
            ToastUtils.show("家庭固话不能为空");
        } else if (EditTextUtils.isEmptyInput(editTextName, false)) {
            ToastUtils.show("姓名不能为空");
        } else {
            // The request pairs the user's mobile with the "telephone" type tag, the number and
            // the name, and it is encrypted before sending.
            Auth4Data data = new Auth4Data(GlobalConfig.getUser().mobile, "telephone",
                    editTextPhone.getEditableText().toString(), editTextName.getEditableText().toString());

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
            // Asks for the saved values of the "telephone" type. On success, the returned number
            // and name replace whatever is in the fields.
            auth4Api.getAuth4Tel(new GetAuth4Data(GlobalConfig.getUser().mobile, "telephone")
                    .encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Auth4TelRespData>() {
                        @Override
                        public void onNext(Auth4TelRespData response) {
                            if (!response.success) {
                                ToastUtils.show(response.msg);
                            } else {
                                editTextPhone.setText(response.data.telephone);
                                editTextName.setText(response.data.telephone_name);
                            }
                        }
                    });
        }
    }
}

/*
 * Shows the logged-in user's referrer, or lets the user enter one. On creation it asks the server
 * for an existing referrer. If the reply succeeds, the form is filled in, locked and its submit
 * button hidden. Otherwise the user types a name and phone, and submit sends them with the user's
 * own mobile, closing the screen only on a successful reply. The header's right item swaps this
 * screen for the referral record list. Every request runs on the io scheduler and its result is
 * handled on the main thread.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.request.RecommandData;
import com.ralvavio.yaoyaojiu.data.response.RecommandRespData;
import com.ralvavio.yaoyaojiu.service.OtherApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecommandActivity extends BaseActivity {


    @Bind(R.id.et_name)
    EditText editTextName;

    @Bind(R.id.et_phone)
    EditText editTextPhone;

    @Bind(R.id.btn_submit)
    Button buttonSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommand;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("我的推荐人");
        relativeLayoutRight.setVisibility(View.VISIBLE);
        imageViewRight.setVisibility(View.GONE);
        // The list is started and this screen is finished, so going back from the list does not
        // return here.
        relativeLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RecommandActivity.this, RecommandListActivity.class);
                RecommandActivity.this.startActivity(intent);
                RecommandActivity.this.finish();
            }
        });
        // The lookup starts before the submit listener is set. A later successful reply hides the
        // button.
        getRecommand();

        buttonSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The name is checked before the phone, so when both are empty only the name
                // message appears and nothing is sent.
                if (EditTextUtils.isEmptyInput(editTextName, false)) {
                    ToastUtils.show("姓名不能为空");
                    return;
                }

                if (EditTextUtils.isEmptyInput(editTextPhone, false)) {
                    ToastUtils.show("手机号不能为空");
                    return;
                }

                // The constructor order is phone, name, then the referring user's own mobile from
                // GlobalConfig.
                RecommandData data = new RecommandData(editTextPhone.getEditableText().toString(),
                        editTextName.getEditableText().toString(),
                        GlobalConfig.getUser().mobile);

                // If no service is created, the tap ends silently, with no toast and no request.
                OtherApi api = ServiceFactory.createNewRetrofitService(OtherApi.class);
                if (api != null) {

                    api.saveRecommand(data.encrypt())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseRespData>() {
                                @Override
                                public void onNext(BaseRespData respData) {
                                    // The server message is shown for both outcomes. Only a
                                    // successful reply closes the screen, so after a failure the
                                    // form stays open for another try.
                                    ToastUtils.show(respData.msg);
                                    if (respData.success) {
                                        RecommandActivity.this.finish();
                                    }
                                }
                            });

                }
            }
        });

        textViewRight.setText("被推荐记录");
    }

    private void getRecommand() {

        // The lookup is keyed only by the logged-in user's mobile, sent in encrypted form.
        AuthData authData = new AuthData(GlobalConfig.getUser().mobile);
        OtherApi api = ServiceFactory.createNewRetrofitService(OtherApi.class);
        if (api != null) {
            api.getRecommand(authData.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<RecommandRespData>() {
                        @Override
                        public void onNext(RecommandRespData respData) {
                            // This relies on data being present whenever success is true. On
                            // failure the fields stay empty and editable.
                            if (respData.success) {
                                editTextName.setText(respData.data.receivename);
                                editTextPhone.setText(respData.data.receivemobile);
                                editTextPhone.setEnabled(false);
                                editTextName.setEnabled(false);
                                buttonSubmit.setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }
}

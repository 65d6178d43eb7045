/*
 * Shows a feedback form and sends its text to the server. onCreate sets the title and wires the
 * submit button to submit. submit rejects empty content, builds a request from the text and the
 * logged-in user's mobile, passes it through encrypt() and calls the feedback endpoint. The call
 * runs on the IO scheduler and delivers its reply on the main thread. There the server message is
 * toasted, and the screen closes only when the reply reports success.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.FeedData;
import com.ralvavio.yaoyaojiu.service.OtherApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBackActivity extends BaseActivity {

    /**
     * These fields are package-visible because the view binder assigns them directly on the
     * target.
     */
    @Bind(R.id.et_content)
    EditText editTextContent;
    @Bind(R.id.btn_submit)
    Button buttonSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first because textViewTitle and the bound views are used next and
        // are not assigned in this class.
        super.onCreate(savedInstanceState);
        textViewTitle.setText("意见反馈");
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    final void submit() {
        // Content that EditTextUtils judges empty stops here with a toast, and no request is
        // built.
        if (EditTextUtils.isEmptyInput(editTextContent, false)) {
            ToastUtils.show("内容不能为空");
            return;
        }
        // GlobalConfig.getUser() is dereferenced directly, so this screen needs a logged-in user.
        FeedData feedData = new FeedData(editTextContent.getEditableText().toString(), GlobalConfig.getUser().mobile);
        OtherApi otherApi = ServiceFactory.createNewRetrofitService(OtherApi.class);
        // When no service is created, nothing is sent and the user gets no message.
        if (otherApi != null) {
            otherApi.feedBack(feedData.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseRespData>() {
                        @Override
                        public void onNext(BaseRespData baseRespData) {
                            ToastUtils.show(baseRespData.msg);
                            // On failure the server message is still toasted and the form stays
                            // open for another attempt.
                            if (baseRespData.success) {
                                finish();
                            }
                        }
                    });
        }

    }
}

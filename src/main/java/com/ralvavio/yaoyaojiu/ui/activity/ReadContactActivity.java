/*
 * A contract confirmation screen: the user must open the contract PDF and come back with a "read"
 * result before agreeing. The contract's title and URL come from the launching intent in the
 * installment case, or from a createContact request otherwise. The URL is kept in a field that
 * later feeds the PDF preview and the submit request. Agreeing calls either submit or submitFenqi,
 * depending on which path set up the screen. After a successful installment submission the user's
 * limits are also refreshed into the global user.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.Contact;
import com.ralvavio.yaoyaojiu.data.entity.FqContact;
import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.request.SubmitFqReqData;
import com.ralvavio.yaoyaojiu.data.request.SubmitReqData;
import com.ralvavio.yaoyaojiu.data.response.RefreshAmtRespData;
import com.ralvavio.yaoyaojiu.service.FengQiApi;
import com.ralvavio.yaoyaojiu.service.NewAuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadContactActivity extends BaseActivity {
    /**
     * Request code for the PDF preview. onActivityResult checks for it before marking the contract
     * as read.
     */
    public static final int REQ_READ_CODE = 100;
    /**
     * Only the presence of this key is checked. The contract object itself is read from the
     * CONTACT key.
     */
    public static final String FQ_CONTACT = "fenqi";
    public static final String CONTACT = "contact";
    @Bind(R.id.tv_contact_hint)
    TextView tvContactHint;
    @Bind(R.id.tv_contact_title)
    TextView tvContactTitle;
    @Bind(R.id.btn_agree)
    Button btnAgree;
    @Bind(R.id.iv_contact_pdf)
    ImageView imageView;
    /**
     * Contract URL shared by the preview click, submit and submitFenqi. On the non-installment
     * path it stays null until the createContact response arrives.
     */
    String url;
    /**
     * Gates the agree button. It becomes true only in onActivityResult and is never reset
     * afterwards.
     */
    private boolean hasRead = false;
    private boolean isFenqi;
    private FqContact contact;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("电子合同确认");
        tvContactHint.setText(GlobalConfig.getAppConfig().baoquan_hint);
        if (getIntent().hasExtra(FQ_CONTACT)) {
            // The cast assumes the intent put an FqContact under CONTACT whenever FQ_CONTACT is
            // present. Both isFenqi and contact are set only on this branch.
            contact = (FqContact) getIntent().getSerializableExtra(CONTACT);
            isFenqi = true;
            tvContactTitle.setText("点击查看" + contact.title);
            url = contact.url;
        } else {
            initContact();
        }

        // On a fresh instance hasRead still has its initial false here, so the button starts gray.
        if (!hasRead) {
            btnAgree.setBackgroundResource(R.drawable.button_gray_corners);
        } else {
            btnAgree.setBackgroundResource(R.drawable.button_green_corners);
        }
        // Opens the preview with whatever URL is stored at the moment of the click. The preview's
        // result code decides whether hasRead is set.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ReadContactActivity.this, PdfPreviewActivity.class);
                i.putExtra(PdfPreviewActivity.FILE_URL, url);
                startActivityForResult(i, REQ_READ_CODE);
            }
        });
    }

    private void initContact() {
        AuthData data = new AuthData(GlobalConfig.getUser().mobile);
        FengQiApi service = ServiceFactory.createNewRetrofitService(FengQiApi.class);
        if (service != null) {
            // The progress dialog is dismissed inside onNext. So it closes once a response is
            // delivered.
            DialogUtils.showProgressDialog(this, "正在加载，请稍后...");
            service.createContact(data.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseData<Contact>>() {
                        @Override
                        public void onNext(ResponseData<Contact> t) {
                            DialogUtils.dismissProgressDialog();
                            // The response supplies both the displayed title and the URL used
                            // later for preview and submission.
                            tvContactTitle.setText("点击查看" + t.data.title);
                            url = t.data.url;
                        }
                    });
        }
    }

    private void submit() {
        // The request sends the user's mobile number together with the contract URL loaded
        // earlier.
        SubmitReqData data = new SubmitReqData(GlobalConfig.getUser().mobile, url);
        FengQiApi service = ServiceFactory.createNewRetrofitService(FengQiApi.class);
        if (service != null) {
            DialogUtils.showProgressDialog(this, "正在加载，请稍后...");
            service.submitContact(data.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseRespData>() {
                        @Override
                        public void onNext(BaseRespData t) {
                            DialogUtils.dismissProgressDialog();
                            if (!t.success) {
                                ToastUtils.show(t.msg);
                                return;
                            }
                            // Both dialog buttons open a follow-up screen and then finish this
                            // one. "继续提额" leads to NewAuthActivity and "查看进度" leads to
                            // ProgressQueryActivity.
                            DialogUtils.createMessageDialog(ReadContactActivity.this,
                                    "温馨提示",
                                    "你的钱包已提交审核",
                                    "继续提额",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent newauth = new Intent(ReadContactActivity.this, NewAuthActivity.class);
                                            startActivity(newauth);
                                            finish();
                                        }
                                    }, "查看进度", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent progress = new Intent(ReadContactActivity.this, ProgressQueryActivity.class);
                                            startActivity(progress);
                                            finish();
                                        }
                                    });

                        }
                    });
        }
    }

    /**
     * Copies the four limit values from the response into the global user and stores that user
     * back. On an unsuccessful response the global user is left unchanged, with no message.
     */
    private void refreshQuota() {
        NewAuthApi service = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
        if (service != null) {
            service.getlimit(new AuthData(GlobalConfig.getUser().mobile).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseData<RefreshAmtRespData>>() {
                        @Override
                        public void onNext(ResponseData<RefreshAmtRespData> resp) {
                            if (resp.success) {
                                User user = GlobalConfig.getUser();
                                user.fqlimit = resp.data.getFqlimit();
                                user.qblimit = resp.data.getQblimit();
                                user.amount = resp.data.getAmount();
                                user.canfenqi = resp.data.getCanfenqi();
                                GlobalConfig.setUser(user);
                            }
                        }
                    });
        }
    }

    private void submitFenqi(String fqid) {
        // The installment request adds the contract's id to the URL and the mobile number.
        SubmitFqReqData data = new SubmitFqReqData(url, GlobalConfig.getUser().mobile, fqid);
        FengQiApi service = ServiceFactory.createNewRetrofitService(FengQiApi.class);
        if (service != null) {
            DialogUtils.showProgressDialog(this, "正在加载，请稍后...");
            service.submitFqContact(data.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseRespData>() {
                        @Override
                        public void onNext(BaseRespData t) {
                            DialogUtils.dismissProgressDialog();
                            if (!t.success) {
                                ToastUtils.show(t.msg);
                                return;
                            }
                            // The quota refresh is started without waiting for it to finish. The
                            // dialog opens at once, and the refresh completes independently.
                            refreshQuota();
                            DialogUtils.createMessageDialog(ReadContactActivity.this,
                                    "温馨提示",
                                    "您已申请成功，若查看当前进度，点击进度查询，取消返回首页",
                                    "进度查询",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent progress = new Intent(ReadContactActivity.this, ProgressQueryActivity.class);
                                            startActivity(progress);
                                            finish();
                                        }
                                    }, "取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Cancel only closes this screen.
                                            finish();
                                        }
                                    });
                        }
                    });
        }
    }

    @OnClick({R.id.btn_agree})
    public void onClick() {
        // The checks run in order. An unread contract blocks both submissions, and the installment
        // path is taken only when the intent supplied a contract, so contact is set whenever
        // contact.id is read.
        if (!hasRead) {
            ToastUtils.show("请先阅读合同再确认");
        } else if (!isFenqi) {
            submit();
        } else {
            submitFenqi(contact.id);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the preview's RESULT_HAS_READ must match. Any other result
        // leaves the button gray and hasRead false.
        if (REQ_READ_CODE == requestCode && resultCode == PdfPreviewActivity.RESULT_HAS_READ) {
            hasRead = true;
            btnAgree.setBackgroundResource(R.drawable.button_green_corners);
        }
    }
}

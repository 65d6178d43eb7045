/*
 * Shows one installment product, fetched by the id in the launching intent. A logged-in user can
 * pick a term, enter a down payment and a verification code, get the fee breakdown from the
 * server, confirm it, and submit an application that opens the contract screen. onCreate starts
 * the detail fetch, whose result fills the views and the term list. The send-code button stores
 * the server's code in a field. check validates the input and stores the fee figures in shared
 * string fields, and its confirm dialog calls commit, which sends them. A bottom popup offers ways
 * to contact customer service.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.FqContact;
import com.ralvavio.yaoyaojiu.data.entity.ProductDetail;
import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.data.request.FengqiData;
import com.ralvavio.yaoyaojiu.data.request.FengqiFeeData;
import com.ralvavio.yaoyaojiu.data.request.GetVerifyCodeData;
import com.ralvavio.yaoyaojiu.data.request.ProductDetailData;
import com.ralvavio.yaoyaojiu.data.response.FenqiFeeRespData;
import com.ralvavio.yaoyaojiu.data.response.GetVerifyCodeRespData;
import com.ralvavio.yaoyaojiu.service.FengQiApi;
import com.ralvavio.yaoyaojiu.service.UserApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Extra key that callers must set; its string value is read in onCreate and sent by getData to
     * pick the product.
     */
    public static final String INTENT_ID = "id";
    @Bind(R.id.tv_product_name)
    TextView textViewName;
    @Bind(R.id.tv_product_money)
    TextView textViewMoney;
    @Bind(R.id.tv_product_date)
    TextView textViewDate;
    @Bind(R.id.et_product_first)
    EditText editTextFirst;
    @Bind(R.id.et_remark)
    EditText editTextRemark;
    @Bind(R.id.et_code)
    EditText editTextCode;
    @Bind(R.id.rl_product_date)
    RelativeLayout relativeLayoutDate;
    @Bind(R.id.btn_send_code)
    Button buttonSend;
    @Bind(R.id.btn_submit)
    Button buttonSubmit;
    /**
     * Term labels for the picker, one per entry of productDetail.divides with 期 appended; this
     * stays null until the detail request succeeds.
     */
    String[] dividers;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    ProductDetail productDetail;
    /**
     * Code returned by the send-code request. check() will not proceed while it is null or empty,
     * and commit() sends it together with the code the user typed.
     */
    String code;
    /**
     * Read once in onCreate; its mobile is used both to request the code and in the submitted
     * application.
     */
    User loginUser;
    private String id;
    /**
     * monpay, fee, fwf and first are filled from check()'s fee response and read by commit().
     * divider holds the chosen term as a bare number and starts at productDetail.divide.
     */
    String monpay, fee, fwf, first, divider;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to be read before getData() runs, because the request is built from it.
        id = getIntent().getStringExtra(INTENT_ID);
        // The popup must exist before the right-button listener below shows it.
        initPopupItemWindow();
        textViewTitle.setText("分期商品");
        relativeLayoutRight.setVisibility(View.VISIBLE);
        imageViewRight.setImageResource(R.drawable.topbar_call_icon);
        textViewRight.setVisibility(View.GONE);
        getData();
        loginUser = GlobalConfig.getUser();
        // Submitting only validates and prices the application; commit() is reached later through
        // the confirm dialog.
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
        relativeLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
            }
        });
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!GlobalConfig.isLogin()){
                    ToastUtils.show("你还没有登录");
                }else{
                    // Disabled before the request so repeated taps cannot send twice. It is
                    // enabled again on a failure flag, on error, or when the countdown ends.
                    buttonSend.setClickable(false);
                    UserApi userApi = ServiceFactory.createNewRetrofitService(UserApi.class);
                    GetVerifyCodeData data = new GetVerifyCodeData(0, 5, loginUser.mobile);
                    if(userApi != null){
                        userApi.getIdentifyCode(data.encrypt())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<GetVerifyCodeRespData>() {
                                    @Override
                                    public void onNext(GetVerifyCodeRespData getVerifyCodeResqData) {
                                        if(!getVerifyCodeResqData.success){
                                            ToastUtils.show(getVerifyCodeResqData.msg);
                                            buttonSend.setClickable(true);
                                        }else{
                                            code = getVerifyCodeResqData.data.number;
                                            // 60-second countdown that ticks every second. With
                                            // 45500 ms left, integer division makes the label read
                                            // 45, and onFinish makes the button clickable again.
                                            CountDownTimer timer = new CountDownTimer(60000, 1000) {
                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                    buttonSend.setText(millisUntilFinished / 1000 + "秒后重发");
                                                }

                                                @Override
                                                public void onFinish() {
                                                    buttonSend.setClickable(true);
                                                    buttonSend.setText("重新发送");
                                                }
                                            };
                                            timer.start();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Runs the base error handling, then re-enables the button
                                        // so the user can retry.
                                        super.onError(e);
                                        buttonSend.setClickable(true);
                                    }
                                });
                    }
                }
            }
        });
    }
    /**
     * Requests the detail for id. On success it builds the term labels (divides [3, 6, 12] become
     * 3期, 6期 and 12期) and then fills the views through setData. On a failure flag it only shows
     * the server message, so productDetail stays null and check() returns early.
     */
    private void getData(){
        FengQiApi api = ServiceFactory.createNewRetrofitService(FengQiApi.class);
        if(api != null){
            api.getProductDetail(new ProductDetailData(id).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseData<ProductDetail>>() {
                        @Override
                        public void onNext(ResponseData<ProductDetail> productDetailResponseData) {
                            if(!productDetailResponseData.success){
                                ToastUtils.show(productDetailResponseData.msg);
                            }else{
                                productDetail = productDetailResponseData.data;
                                dividers = new String[productDetail.divides.size()];
                                for(int i = 0; i < dividers.length; i ++){
                                    dividers[i] = productDetail.divides.get(i) + "期";
                                }
                                setData();
                            }
                        }
                    });
        }
    }
    /**
     * Fills the views from productDetail and only now wires up the term row, so the picker cannot
     * open before dividers exists. The down-payment box is prefilled with the minimum that check()
     * enforces.
     */
    final void setData(){
        textViewName.setText(productDetail.title);
        textViewMoney.setText(productDetail.price);
        textViewDate.setText(productDetail.divide + "期");
        editTextFirst.setText(productDetail.first + "");
        divider = productDetail.divide + "";
        relativeLayoutDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.createListDialog(ProductDetailActivity.this, dividers, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textViewDate.setText(dividers[which]);
                        // drop the trailing "期" suffix to keep the bare number
                        divider = dividers[which].substring(0, dividers[which].length() - 1);
                    }
                });
            }
        });
    }
    /**
     * Builds the application from the product, the chosen term, the user's remark and typed code,
     * the stored code, and the fee fields. It depends on check() having run first, because first,
     * monpay, fee and fwf come from that fee response and not from the edit boxes. A progress
     * dialog covers the request and is dismissed on any response. On success the contract goes to
     * ReadContactActivity with the fenqi flag set, and this screen finishes.
     */
    final void commit(){

        FengqiData fengqiData = new FengqiData(productDetail.title, productDetail.price, divider, first, monpay, fee, editTextRemark.getEditableText().toString(), loginUser.mobile, code, editTextCode.getEditableText().toString(), productDetail.id, fwf, productDetail.type);
        FengQiApi api = ServiceFactory.createNewRetrofitService(FengQiApi.class);
        if(api != null){
            DialogUtils.showProgressDialog(ProductDetailActivity.this, "电子合同生成中...");
            api.fenqiContact(fengqiData.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseData<FqContact>>() {
                        @Override
                        public void onNext(ResponseData<FqContact> fqContactResponseData) {
                            DialogUtils.dismissProgressDialog();
                            if(fqContactResponseData.success){
                                Intent intent = new Intent(ProductDetailActivity.this, ReadContactActivity.class);
                                intent.putExtra("fenqi", true);
                                Bundle bundle = new Bundle();

                                bundle.putSerializable("contact", fqContactResponseData.data);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                            }else{
                                ToastUtils.show(fqContactResponseData.msg);
                            }
                        }
                    });
        }
    }
    /**
     * Runs its guards in order, and each shows a message and returns: logged in, a code received
     * from the server, a typed code, a typed down payment, a loaded product, and a down payment
     * not below productDetail.first. With a first of 500, typing 300 stops here while 500 passes
     * on to the fee request.
     */
    final void check(){
        if(!GlobalConfig.isLogin()){
            ToastUtils.show("你还没有登录");
            return;
        }
        if(code == null || code.equals("")){
            ToastUtils.show("没有发送验证码");
            return;
        }
        if(EditTextUtils.isEmptyInput(editTextCode, false)){
            ToastUtils.show("验证码不能为空");
            return;
        }
        if(EditTextUtils.isEmptyInput(editTextFirst, false)){
            ToastUtils.show("首付金额不能为空");
            return;
        }
        // Checked after the input guards, and it returns without a message while the detail has
        // not loaded.
        if(productDetail == null){
            return;
        }
        if(Double.parseDouble(editTextFirst.getEditableText().toString()) < productDetail.first) {
            ToastUtils.show("首付金额不能低于" + productDetail.first+ "元");
            return;
        }
        // Uses the current divider, so the price reflects any term picked in the dialog.
        FengqiFeeData data = new FengqiFeeData(productDetail.price, editTextFirst.getEditableText().toString(), divider, productDetail.type);
        FengQiApi api = ServiceFactory.createNewRetrofitService(FengQiApi.class);
        if(api != null){
            api.fengQiFee(data.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<FenqiFeeRespData>() {
                        @Override
                        public void onNext(FenqiFeeRespData feeRespData) {
                            if(!feeRespData.success){
                                ToastUtils.show(feeRespData.msg);
                            }else{
                                // The server's figures are kept as strings for commit(). The
                                // dialog quotes these returned values, including fee.first and
                                // fee.divide, rather than the typed ones.
                                FenqiFeeRespData.FenqiFee fee = feeRespData.data;
                                monpay = fee.monpay + "";
                                ProductDetailActivity.this.fee = fee.fee + "";
                                fwf = fee.fwf + "";
                                ProductDetailActivity.this.first = fee.first + "";
                                DialogUtils.createMessageDialog(ProductDetailActivity.this, "温馨提示", "您申请的" + productDetail.title + "，首付" + fee.first + "元，分期" + fee.divide + "期，月供" + fee.monpay + "元，服务费" + fee.fwf + "元，每月还款日" + productDetail.paydate + "号，点击【确定】提交分期申请", "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only this confirm button leads to commit(); cancelling
                                        // just closes the dialog and keeps the stored fee fields.
                                        commit();
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        }
                    });
        }
    }
    /**
     * Customer-service popup, built once by initPopupItemWindow and shown at the bottom of the
     * content view when the title bar's right button is tapped.
     */
    PopupWindow popWindow;
    private RelativeLayout popTop;
    private Button btnDismiss;
    /**
     * Inflates the contact layout and routes the three contact icons to this activity's onClick.
     * The dismiss button and the top area both close the popup.
     */
    public void initPopupItemWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_contact_me, null, false);

        btnDismiss = (Button) view.findViewById(R.id.btn_dismiss);

        view.findViewById(R.id.iv_contact_phone).setOnClickListener(this);
        view.findViewById(R.id.iv_contact_wx).setOnClickListener(this);
        view.findViewById(R.id.iv_contact_qq).setOnClickListener(this);

        TextView textView = (TextView) view.findViewById(R.id.tv_time);
        textView.setTypeface(null, Typeface.BOLD);
        popTop = (RelativeLayout) view.findViewById(R.id.rl_pop_top);

        popWindow = new PopupWindow(view, FrameLayout.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The background drawable is set together with outside touchability so that touches
        // outside the popup dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);


        btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        popTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
    }
    /**
     * Handles only the popup's contact icons, and each case closes the popup after it acts; other
     * ids fall through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_contact_phone:
                String phone = "tel:" + GlobalConfig.getAppConfig().kf_phone;
                // When CALL_PHONE is granted the number is called directly. Otherwise ACTION_DIAL
                // only opens the dialer with the number filled in, which needs no permission.
                Intent intent = new Intent(checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                intent.setData(Uri.parse(phone));
                startActivity(intent);
                popWindow.dismiss();
                break;
            case R.id.iv_contact_wx:

                // Copies the configured handle to the clipboard so the user can paste it into the
                // other app themselves.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(GlobalConfig.getAppConfig().kf_weixin);
                ToastUtils.show("幺幺玖微信号已复制，请在您的微信中自行添加幺幺玖微信");
                popWindow.dismiss();
                break;
            case R.id.iv_contact_qq:
                ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb2.setText(GlobalConfig.getAppConfig().kf_qq);
                ToastUtils.show("幺幺玖QQ号已复制，请在您的QQ中自行添加幺幺玖QQ");
                popWindow.dismiss();
                break;
        }
    }
}

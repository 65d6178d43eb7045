/*
 * Shows a partner shop's details and lets the user call or text the shop, or open an instalment QR
 * code. onCreate reads the shop id and starts two independent requests, one for the shop detail
 * and one for the QR code URL. Each reply arrives on the main thread in its own subscriber, which
 * stores it in shopDetailData or url. The instalment button opens a QRcodeDialog with the id and
 * the current url. A click inside that dialog requests the order tied to the QR code; on success
 * this opens MerchantOrderCheckActivity with the order id and closes this screen.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.QRcodeReqData;
import com.ralvavio.yaoyaojiu.data.request.ShopDetailData;
import com.ralvavio.yaoyaojiu.data.response.CodeOrderRespData;
import com.ralvavio.yaoyaojiu.data.response.QRcodeRespData;
import com.ralvavio.yaoyaojiu.data.response.ShopDetailRespData;
import com.ralvavio.yaoyaojiu.service.MerchantShopAPI;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;
import com.ralvavio.yaoyaojiu.widget.QRcodeDialog;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述: 商户店铺页面
 */
public class MerchantShopActivity extends BaseActivity {

    @Bind(R.id.iv_shop_image)
    ImageView imageViewShopImage;//店铺图标
    @Bind(R.id.iv_shop_call)
    ImageView imageViewShopCall;//电话
    @Bind(R.id.iv_shop_talk)
    ImageView imageViewShopTalk;//通话
    @Bind(R.id.tv_shop_address)
    TextView textViewShopAddress;//地址
    @Bind(R.id.tv_shop_runtime)
    TextView textViewShopRuntime;//运营时间
    @Bind(R.id.tv_shop_main_product)
    TextView textViewShopMainProduct;//主要商品
    @Bind(R.id.btn_fenqi_submit)
    Button buttonFenqiSubmit;//我要分期
    @Bind(R.id.tv_shop_receipt)
    TextView textViewShopReceipt;//店长
    @Bind(R.id.ll_call)
    LinearLayout llCall;//电话
    @Bind(R.id.ll_sms)
    LinearLayout llSms;//短信
    @Bind(R.id.ll_main)
    LinearLayout llMain;
    /**
     * QR code URL; it stays null until QRcodeSubscriber gets a successful reply, and the dialog
     * receives whatever value it holds at the moment of the click.
     */
    String url;
    /**
     * Defaults to 0 when the intent has no USERID extra, and that 0 is then sent in all three
     * requests.
     */
    int userId;//店铺ID

    /**
     * Set only by ShopDetailSubscriber on success; onClick checks it for null, while initView
     * dereferences it directly.
     */
    ShopDetailRespData shopDetailData;
    /**
     * Intent key for the shop id; it is read with getIntExtra, so callers must put the value as an
     * int.
     */
    public static String USERID = "userid";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before getQRcodeData, because it assigns userId and the QR request sends it.
        getData();

        //获取二维码地址
        getQRcodeData();

        // The button is usable right away and does not wait for either request to finish.
        initEvent();

    }

    private void initEvent() {

        buttonFenqiSubmit.setOnClickListener(new FenqiClickListener(this));

    }

    private void getData() {
        userId = getIntent().getIntExtra(USERID, 0);

        //店铺数据获取

        MerchantShopAPI service = ServiceFactory.createNewRetrofitService(MerchantShopAPI.class);
        if (null != service) {
            // The reply is observed on the main thread because ShopDetailSubscriber fills views.
            service.getShopData(new ShopDetailData(userId).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopDetailSubscriber(this));
        }

    }

    private void getQRcodeData() {
        //获取二维码数据
        MerchantShopAPI service = ServiceFactory.createNewRetrofitService(MerchantShopAPI.class);
        if (null != service) {
            // Both requests are in flight at once and can finish in either order, since neither
            // depends on the other's reply.
            service.getQRcodeData(new QRcodeReqData(GlobalConfig.getUser().mobile, userId).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QRcodeSubscriber(this));

        }

    }

    /**
     * Called from the dialog's click listener. Each call sends a new request carrying the same
     * mobile and userId as the QR code request, but to a different endpoint.
     */
    final void getQRcodeOrderData() {
        //获取二维码订单数据
        MerchantShopAPI service = ServiceFactory.createNewRetrofitService(MerchantShopAPI.class);
        if (null != service) {
            service.getCodeOrderData(new QRcodeReqData(GlobalConfig.getUser().mobile, userId).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CodeOrderSubscriber(this));

        }

    }

    final void initView() {

        textViewTitle.setText("商户店铺");

        // Picasso loads the image asynchronously and sets it into the view once it arrives.
        Picasso.with(this).load(shopDetailData.hzsh_shop_photo).into(imageViewShopImage);
        textViewShopAddress.setText(shopDetailData.nicheng);
        textViewShopRuntime.setText(shopDetailData.address);
        textViewShopMainProduct.setText(shopDetailData.nickname);
        textViewShopReceipt.setText(shopDetailData.mobile);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_shop;
    }

    /**
     * Wired by the generated binder for both views. It tells them apart by id. Both do nothing
     * until the shop detail has loaded.
     */
    @OnClick({R.id.ll_sms, R.id.ll_call})
    public void onClick(View v) {
        if (shopDetailData == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_call:
                // For a mobile "123" this builds the URI "tel:123". ACTION_CALL dials it directly
                // rather than opening the dialer; without the call permission the dialer opens.
                String url = "tel:" + shopDetailData.mobile;
                Intent intent = new Intent(checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED ? Intent.ACTION_CALL : Intent.ACTION_DIAL);
                intent.setData(Uri.parse(url));
                startActivity(intent);
                break;
            case R.id.ll_sms:
                // Opens a messaging app with the shop's mobile number as the recipient and an
                // empty message body.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("vnd.android-dir/mms-sms");
                intent.putExtra("address", shopDetailData.mobile);
                intent.putExtra("sms_body", "");
                startActivity(intent);

                break;
        }
    }

    static class FenqiClickListener
      implements View.OnClickListener
    {
        final MerchantShopActivity activity;

        FenqiClickListener(MerchantShopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            //显示二维码
            new QRcodeDialog(this.activity, this.activity.userId, this.activity.url, new QRcodeOrderClickListener(this)).show();
        }
    }

    /**
     * Reaches the activity through the FenqiClickListener that created it.
     */
    static class QRcodeOrderClickListener implements View.OnClickListener {
        final FenqiClickListener listener;

        QRcodeOrderClickListener(FenqiClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            this.listener.activity.getQRcodeOrderData();
        }
    }

    static class ShopDetailSubscriber extends BaseSubscriber<ResponseData<ShopDetailRespData>> {
        final MerchantShopActivity activity;

        ShopDetailSubscriber(MerchantShopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(ResponseData<ShopDetailRespData> result) {
            // On failure the message is shown and shopDetailData stays null, so the call and SMS
            // rows keep doing nothing.
            if (!result.success) {
                ToastUtils.show(result.msg);
                return;
            }
            this.activity.shopDetailData = result.data;
            this.activity.initView();
        }
    }

    static class QRcodeSubscriber extends BaseSubscriber<ResponseData<QRcodeRespData>> {
        final MerchantShopActivity activity;

        QRcodeSubscriber(MerchantShopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(ResponseData<QRcodeRespData> result) {
            if (!result.success) {
                ToastUtils.show(result.msg);
                return;
            }
            // On failure url keeps its previous value, which is null if no request has succeeded
            // yet.
            this.activity.url = result.data.url;
        }
    }

    static class CodeOrderSubscriber extends BaseSubscriber<ResponseData<CodeOrderRespData>> {
        final MerchantShopActivity activity;

        CodeOrderSubscriber(MerchantShopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onNext(ResponseData<CodeOrderRespData> result) {
            if (!result.success) {
                ToastUtils.show(result.msg);
                return;
            }
            //前往订单查看
            Intent intent = new Intent(this.activity, MerchantOrderCheckActivity.class);
            // Uses the same "orderid" key that MerchantOrderCheckActivity reads with
            // getStringExtra.
            intent.putExtra("orderid", result.data.id);
            this.activity.startActivity(intent);
            // Closes this screen once the order screen has been started, so going back skips it.
            this.activity.finish();
        }
    }
}

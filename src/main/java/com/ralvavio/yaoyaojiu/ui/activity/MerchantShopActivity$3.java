package com.ralvavio.yaoyaojiu.ui.activity;

import com.ralvavio.yaoyaojiu.data.response.QRcodeRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

/**
 * Stores the QR code address for the dialog.
 */
class MerchantShopActivity$3 extends BaseSubscriber<ResponseData<QRcodeRespData>> {
    final MerchantShopActivity activity;

    MerchantShopActivity$3(MerchantShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ResponseData<QRcodeRespData> result) {
        // On failure it shows the message and leaves url unchanged, which is null on first load.
        if (!result.success) {
            ToastUtils.show(result.msg);
            return;
        }
        this.activity.url = result.data.url;
    }
}

package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;

import com.ralvavio.yaoyaojiu.data.response.CodeOrderRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

/**
 * Handles the QR code order response.
 */
class MerchantShopActivity$4 extends BaseSubscriber<ResponseData<CodeOrderRespData>> {
    final MerchantShopActivity activity;

    MerchantShopActivity$4(MerchantShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ResponseData<CodeOrderRespData> result) {
        // On failure it shows the message and stays on the shop screen.
        if (!result.success) {
            ToastUtils.show(result.msg);
            return;
        }
        //前往订单查看
        Intent intent = new Intent(this.activity, MerchantOrderCheckActivity.class);
        // MerchantOrderCheckActivity reads this with getStringExtra, so the id must be put as a
        // String or the next screen reads null.
        intent.putExtra("orderid", result.data.id);
        this.activity.startActivity(intent);
        // Finishing removes the shop screen, so Back from the order screen does not return here.
        this.activity.finish();
    }
}

package com.ralvavio.yaoyaojiu.ui.activity;

import com.ralvavio.yaoyaojiu.data.response.ShopDetailRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

/**
 * Handles the shop detail response on the main thread.
 */
class MerchantShopActivity$2 extends BaseSubscriber<ResponseData<ShopDetailRespData>> {
    final MerchantShopActivity activity;

    MerchantShopActivity$2(MerchantShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ResponseData<ShopDetailRespData> result) {
        // On failure it shows the server message, and shopDetailData and the views stay unset.
        if (!result.success) {
            ToastUtils.show(result.msg);
            return;
        }
        this.activity.shopDetailData = result.data;
        this.activity.initView();
    }
}

package com.ralvavio.yaoyaojiu.ui.activity;

import com.ralvavio.yaoyaojiu.data.entity.OrderDetail;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

/**
 * Handles the order detail response on the main thread.
 */
class MerchantOrderCheckActivity$1 extends BaseSubscriber<ResponseData<OrderDetail>> {
    final MerchantOrderCheckActivity activity;

    MerchantOrderCheckActivity$1(MerchantOrderCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(ResponseData<OrderDetail> result) {
        // On failure it shows the server message and leaves data unset, so initView is not called.
        if (!result.success) {
            ToastUtils.show(result.msg);
            return;
        }
        // data must be assigned before initView, which reads it.
        this.activity.data = result.data;
        this.activity.initView();
    }
}

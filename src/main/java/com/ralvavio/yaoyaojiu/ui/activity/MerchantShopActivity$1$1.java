package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

/**
 * Callback handed to the QR dialog. Its click requests the order created through the QR code.
 */
class MerchantShopActivity$1$1 implements View.OnClickListener {
    final MerchantShopActivity$1 listener;

    MerchantShopActivity$1$1(MerchantShopActivity$1 listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        this.listener.activity.getQRcodeOrderData();
    }
}

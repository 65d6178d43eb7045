package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on ll_sms to onClick. The debouncing base ignores a second click in the same
 * frame, so one tap starts one intent.
 */
class MerchantShopActivity$$ViewBinder$2 extends DebouncingOnClickListener {
    final MerchantShopActivity$$ViewBinder binder;
    final MerchantShopActivity target;

    MerchantShopActivity$$ViewBinder$2(MerchantShopActivity$$ViewBinder binder, MerchantShopActivity target) {
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}

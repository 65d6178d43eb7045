/*
 * Binds the shop screen's eleven views by id onto MerchantShopActivity fields and routes clicks
 * from two of them to the activity's onClick. bind lets the base binder run first, then looks up
 * each required view and casts it to the field's type. For ll_call and ll_sms it also sets a
 * listener on the found view that forwards the click to target.onClick, which tells the two rows
 * apart by view id. unbind runs the base unbind and then nulls all eleven fields.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class MerchantShopActivity$$ViewBinder<T extends MerchantShopActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.iv_shop_image, "field 'imageViewShopImage'");
        target.imageViewShopImage = finder.castView(view, R.id.iv_shop_image, "field 'imageViewShopImage'");
        view = finder.findRequiredView(source, R.id.iv_shop_call, "field 'imageViewShopCall'");
        target.imageViewShopCall = finder.castView(view, R.id.iv_shop_call, "field 'imageViewShopCall'");
        view = finder.findRequiredView(source, R.id.iv_shop_talk, "field 'imageViewShopTalk'");
        target.imageViewShopTalk = finder.castView(view, R.id.iv_shop_talk, "field 'imageViewShopTalk'");
        view = finder.findRequiredView(source, R.id.tv_shop_address, "field 'textViewShopAddress'");
        target.textViewShopAddress = finder.castView(view, R.id.tv_shop_address, "field 'textViewShopAddress'");
        view = finder.findRequiredView(source, R.id.tv_shop_runtime, "field 'textViewShopRuntime'");
        target.textViewShopRuntime = finder.castView(view, R.id.tv_shop_runtime, "field 'textViewShopRuntime'");
        view = finder.findRequiredView(source, R.id.tv_shop_main_product, "field 'textViewShopMainProduct'");
        target.textViewShopMainProduct = finder.castView(view, R.id.tv_shop_main_product, "field 'textViewShopMainProduct'");
        view = finder.findRequiredView(source, R.id.btn_fenqi_submit, "field 'buttonFenqiSubmit'");
        target.buttonFenqiSubmit = finder.castView(view, R.id.btn_fenqi_submit, "field 'buttonFenqiSubmit'");
        view = finder.findRequiredView(source, R.id.tv_shop_receipt, "field 'textViewShopReceipt'");
        target.textViewShopReceipt = finder.castView(view, R.id.tv_shop_receipt, "field 'textViewShopReceipt'");
        // The description names both the field and the method, so a missing view is reported as
        // needed by both.
        view = finder.findRequiredView(source, R.id.ll_call, "field 'llCall' and method 'onClick'");
        target.llCall = finder.castView(view, R.id.ll_call, "field 'llCall'");
        // The listener goes on the same view that is assigned to llCall, so a tap anywhere on that
        // row reaches onClick.
        view.setOnClickListener(new CallClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_sms, "field 'llSms' and method 'onClick'");
        target.llSms = finder.castView(view, R.id.ll_sms, "field 'llSms'");
        view.setOnClickListener(new SmsClickListener(this, target));
        view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
        target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.imageViewShopImage = null;
        target.imageViewShopCall = null;
        target.imageViewShopTalk = null;
        target.textViewShopAddress = null;
        target.textViewShopRuntime = null;
        target.textViewShopMainProduct = null;
        target.buttonFenqiSubmit = null;
        target.textViewShopReceipt = null;
        target.llCall = null;
        target.llSms = null;
        target.llMain = null;
    }

    /**
     * DebouncingOnClickListener ignores further clicks on any debounced listener until a re-enable
     * posted to the main thread has run, so a quick double tap starts one call, not two.
     */
    static class CallClickListener extends DebouncingOnClickListener {
        final MerchantShopActivity$$ViewBinder binder;
        final MerchantShopActivity target;

        CallClickListener(MerchantShopActivity$$ViewBinder binder, MerchantShopActivity target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            // Both listeners call the same onClick, and the view passed in carries the id that
            // selects call or SMS.
            this.target.onClick(view);
        }
    }

    /**
     * Works like CallClickListener, but for the SMS row.
     */
    static class SmsClickListener extends DebouncingOnClickListener {
        final MerchantShopActivity$$ViewBinder binder;
        final MerchantShopActivity target;

        SmsClickListener(MerchantShopActivity$$ViewBinder binder, MerchantShopActivity target) {
            this.binder = binder;
            this.target = target;
        }

        @Override
        public void doClick(View view) {
            this.target.onClick(view);
        }
    }
}

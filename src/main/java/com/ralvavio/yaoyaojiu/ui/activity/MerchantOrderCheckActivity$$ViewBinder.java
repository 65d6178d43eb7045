/*
 * Binds the order-check screen's views by id onto fields of MerchantOrderCheckActivity, and clears
 * those fields again. bind lets the base binder bind its own views first. It then looks up each of
 * the eight views with findRequiredView and casts it to the field's declared type. The quoted
 * string passed with each lookup names the field, and ButterKnife uses it in the error it raises
 * when the view is missing or the cast fails. unbind runs the base unbind, then nulls the same
 * eight fields.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class MerchantOrderCheckActivity$$ViewBinder<T extends MerchantOrderCheckActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base bind runs first, so the base class's views are set before this class's.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'textViewName'");
        target.textViewName = finder.castView(view, R.id.tv_title, "field 'textViewName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'textViewMoney'");
        target.textViewMoney = finder.castView(view, R.id.tv_price, "field 'textViewMoney'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'textViewDate'");
        target.textViewDate = finder.castView(view, R.id.tv_date, "field 'textViewDate'");
        view = finder.findRequiredView(source, R.id.tv_first, "field 'textViewFirst'");
        target.textViewFirst = finder.castView(view, R.id.tv_first, "field 'textViewFirst'");
        view = finder.findRequiredView(source, R.id.tv_plan, "field 'textViewPlan'");
        target.textViewPlan = finder.castView(view, R.id.tv_plan, "field 'textViewPlan'");
        view = finder.findRequiredView(source, R.id.tv_remark, "field 'textViewRemark'");
        target.textViewRemark = finder.castView(view, R.id.tv_remark, "field 'textViewRemark'");
        view = finder.findRequiredView(source, R.id.tv_order_state, "field 'textViewOrderState'");
        target.textViewOrderState = finder.castView(view, R.id.tv_order_state, "field 'textViewOrderState'");
        view = finder.findRequiredView(source, R.id.btn_confirm_order, "field 'buttonConfirmOrder'");
        target.buttonConfirmOrder = finder.castView(view, R.id.btn_confirm_order, "field 'buttonConfirmOrder'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling each field drops the activity's references to these views once unbind has run.
        target.textViewName = null;
        target.textViewMoney = null;
        target.textViewDate = null;
        target.textViewFirst = null;
        target.textViewPlan = null;
        target.textViewRemark = null;
        target.textViewOrderState = null;
        target.buttonConfirmOrder = null;
    }
}

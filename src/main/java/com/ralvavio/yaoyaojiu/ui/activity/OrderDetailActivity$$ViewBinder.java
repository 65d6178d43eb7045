/*
 * Binds each view field of the order detail screen to its layout view by id, and clears those
 * fields again on unbind. bind first lets the parent binder handle the base screen's fields. It
 * then looks up each required id in the source, casts the view to the field's declared type and
 * assigns it. unbind mirrors this by calling the parent and nulling the same fields. The ids used
 * here must stay in step with the @Bind annotations on the activity, and bind can only succeed
 * once the source's layout holds every one of those views.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

/**
 * T lets this binder serve OrderDetailActivity or any subclass; each assignment writes the
 * activity's package-visible fields directly.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent call runs first, so fields declared in the base activity are bound by its own
        // binder before this screen's fields.
        super.bind(finder, target, source);
        // findRequiredView fails, naming the quoted field, if the id is absent from the source, so
        // every view listed here must exist in the layout; castView then casts it to the field's
        // type.
        target.textViewName = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'textViewName'"), R.id.tv_title, "field 'textViewName'");
        target.textViewMoney = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'textViewMoney'"), R.id.tv_price, "field 'textViewMoney'");
        target.textViewDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'textViewDate'"), R.id.tv_date, "field 'textViewDate'");
        target.textViewFirst = finder.castView(finder.findRequiredView(source, R.id.tv_first, "field 'textViewFirst'"), R.id.tv_first, "field 'textViewFirst'");
        target.textViewPlan = finder.castView(finder.findRequiredView(source, R.id.tv_plan, "field 'textViewPlan'"), R.id.tv_plan, "field 'textViewPlan'");
        target.textViewRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'textViewRemark'"), R.id.tv_remark, "field 'textViewRemark'");
        target.textViewState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'textViewState'"), R.id.tv_state, "field 'textViewState'");
        // The ids and field names differ here and on several other lines (tv_shenhe feeds
        // textViewCheck), so match each line by its id argument, not by name.
        target.textViewCheck = finder.castView(finder.findRequiredView(source, R.id.tv_shenhe, "field 'textViewCheck'"), R.id.tv_shenhe, "field 'textViewCheck'");
        target.buttonDel = finder.castView(finder.findRequiredView(source, R.id.btn_delete, "field 'buttonDel'"), R.id.btn_delete, "field 'buttonDel'");
        target.linearLayoutRemark = finder.castView(finder.findRequiredView(source, R.id.ll_remark, "field 'linearLayoutRemark'"), R.id.ll_remark, "field 'linearLayoutRemark'");
        target.textViewPaydate = finder.castView(finder.findRequiredView(source, R.id.tv_paydate, "field 'textViewPaydate'"), R.id.tv_paydate, "field 'textViewPaydate'");
        target.buttonDelay = finder.castView(finder.findRequiredView(source, R.id.btn_delay_pay_back, "field 'buttonDelay'"), R.id.btn_delay_pay_back, "field 'buttonDelay'");
        target.buttonBackSelf = finder.castView(finder.findRequiredView(source, R.id.btn_back_self, "field 'buttonBackSelf'"), R.id.btn_back_self, "field 'buttonBackSelf'");
        target.linearLayoutPayback = finder.castView(finder.findRequiredView(source, R.id.ll_payback, "field 'linearLayoutPayback'"), R.id.ll_payback, "field 'linearLayoutPayback'");
        target.linearLayoutPaybackItem = finder.castView(finder.findRequiredView(source, R.id.ll_payback_item, "field 'linearLayoutPaybackItem'"), R.id.ll_payback_item, "field 'linearLayoutPaybackItem'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulling each field drops this screen's references to the view tree after unbind; any
        // later use of these fields in the activity would meet null.
        target.textViewName = null;
        target.textViewMoney = null;
        target.textViewDate = null;
        target.textViewFirst = null;
        target.textViewPlan = null;
        target.textViewRemark = null;
        target.textViewState = null;
        target.textViewCheck = null;
        target.buttonDel = null;
        target.linearLayoutRemark = null;
        target.textViewPaydate = null;
        target.buttonDelay = null;
        target.buttonBackSelf = null;
        target.linearLayoutPayback = null;
        target.linearLayoutPaybackItem = null;
    }
}

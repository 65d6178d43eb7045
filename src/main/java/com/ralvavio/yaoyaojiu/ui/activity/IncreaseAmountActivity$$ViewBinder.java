/*
 * Binds the four IncreaseAmountActivity views for ButterKnife: the phone-service, Taobao and JD
 * entries and the skip button. bind runs the base binder first, then looks up each required view
 * by id and casts it into its field on the target. unbind lets the base clear its own fields and
 * then nulls these four.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class IncreaseAmountActivity$$ViewBinder<T extends IncreaseAmountActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        // A missing id fails the lookup with the quoted field description, so each id here must
        // exist in activity_increase_amount.
        target.textViewPhonePass = finder
                .castView(finder.findRequiredView(source,
                        R.id.tv_phoservicepsword, "field 'textViewPhonePass'"),
                        R.id.tv_phoservicepsword, "field 'textViewPhonePass'");
        target.textViewTaobao = finder.castView(
                finder.findRequiredView(source, R.id.tv_taobao,
                        "field 'textViewTaobao'"), R.id.tv_taobao,
                "field 'textViewTaobao'");
        target.textViewJinDong = finder.castView(
                finder.findRequiredView(source, R.id.tv_jd,
                        "field 'textViewJinDong'"), R.id.tv_jd,
                "field 'textViewJinDong'");
        target.buttonSkip = finder.castView(
                finder.findRequiredView(source, R.id.btn_skip,
                        "field 'buttonSkip'"), R.id.btn_skip,
                "field 'buttonSkip'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields releases the views of the finished layout from the target.
        target.textViewPhonePass = null;
        target.textViewTaobao = null;
        target.textViewJinDong = null;
        target.buttonSkip = null;
    }
}

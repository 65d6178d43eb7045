/*
 * Binds each view field of a WithDrawActivity target to the view with the same resource id in the
 * source, after the base binder has bound the fields it owns. unbind releases those fields again
 * in the same pattern. Each lookup uses findRequiredView, so a layout without one of these ids
 * fails binding with an error naming the field, rather than leaving that field null.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder runs first so inherited fields, such as the title view used in onCreate,
        // are ready before this class's fields.
        super.bind(finder, target, source);
        // Each line finds the view by id and casts it to the declared field type; the quoted field
        // name only appears in the error if the view is missing or has the wrong type.
        target.relativeLayoutYongTu = finder.castView(finder.findRequiredView(source, R.id.rl_yongtu, "field 'relativeLayoutYongTu'"), R.id.rl_yongtu, "field 'relativeLayoutYongTu'");
        target.relativeLayoutMoney = finder.castView(finder.findRequiredView(source, R.id.rl_money, "field 'relativeLayoutMoney'"), R.id.rl_money, "field 'relativeLayoutMoney'");
        target.relativeLayoutTime = finder.castView(finder.findRequiredView(source, R.id.rl_time, "field 'relativeLayoutTime'"), R.id.rl_time, "field 'relativeLayoutTime'");
        target.textViewYongtu = finder.castView(finder.findRequiredView(source, R.id.tv_yongtu, "field 'textViewYongtu'"), R.id.tv_yongtu, "field 'textViewYongtu'");
        target.textViewMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'textViewMoney'"), R.id.tv_money, "field 'textViewMoney'");
        target.textViewDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'textViewDate'"), R.id.tv_date, "field 'textViewDate'");
        target.textViewBank = finder.castView(finder.findRequiredView(source, R.id.tv_bank, "field 'textViewBank'"), R.id.tv_bank, "field 'textViewBank'");
        target.buttonSubmit = finder.castView(finder.findRequiredView(source, R.id.btn_commit, "field 'buttonSubmit'"), R.id.btn_commit, "field 'buttonSubmit'");
        target.buttonSend = finder.castView(finder.findRequiredView(source, R.id.btn_send_code, "field 'buttonSend'"), R.id.btn_send_code, "field 'buttonSend'");
        target.textViewTips = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'textViewTips'"), R.id.tv_tips, "field 'textViewTips'");
        target.editTextCode = finder.castView(finder.findRequiredView(source, R.id.et_code, "field 'editTextCode'"), R.id.et_code, "field 'editTextCode'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the activity's references to its views, so touching one after
        // unbinding gives a NullPointerException instead of a stale view.
        super.unbind(target);
        target.relativeLayoutYongTu = null;
        target.relativeLayoutMoney = null;
        target.relativeLayoutTime = null;
        target.textViewYongtu = null;
        target.textViewMoney = null;
        target.textViewDate = null;
        target.textViewBank = null;
        target.buttonSubmit = null;
        target.buttonSend = null;
        target.textViewTips = null;
        target.editTextCode = null;
    }
}

/*
 * Copies PutJingDongActivity's account and password input fields from its layout on bind and sets
 * them to null on unbind, after the base binder's own bindings.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class PutJingDongActivity$$ViewBinder<T extends PutJingDongActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup is required, so a missing id fails, and the quoted text only names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.et_jingdong_account, "field 'editTextAccount'");
        target.editTextAccount = finder.castView(view, R.id.et_jingdong_account, "field 'editTextAccount'");
        view = finder.findRequiredView(source, R.id.et_jingdong_psw, "field 'editTextPass'");
        target.editTextPass = finder.castView(view, R.id.et_jingdong_psw, "field 'editTextPass'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.editTextAccount = null;
        target.editTextPass = null;
    }
}

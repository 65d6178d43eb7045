/*
 * Binds the five ForgetPassActivity views for ButterKnife: the phone, code and password fields and
 * the send-code and commit buttons. bind lets the base binder run first, then fetches each
 * required view by id from the source and casts it into the matching field. unbind lets the base
 * clear its fields and then nulls all five, so the target keeps no references to the old layout.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class ForgetPassActivity$$ViewBinder<T extends ForgetPassActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        // Each lookup fails with the quoted field name if its id is absent from
        // activity_forgetpass, so layout ids and these ids must change together.
        target.buttonSend = finder
                .castView(finder.findRequiredView(source, R.id.btn_send_code,
                        "field 'buttonSend'"), R.id.btn_send_code,
                        "field 'buttonSend'");
        target.buttonCommit = finder
                .castView(finder.findRequiredView(source, R.id.btn_commit,
                        "field 'buttonCommit'"), R.id.btn_commit,
                        "field 'buttonCommit'");
        target.editTextCode = finder
                .castView(finder.findRequiredView(source, R.id.et_forget_code,
                        "field 'editTextCode'"), R.id.et_forget_code,
                        "field 'editTextCode'");
        target.editTextPass = finder
                .castView(finder.findRequiredView(source, R.id.et_forget_pass,
                        "field 'editTextPass'"), R.id.et_forget_pass,
                        "field 'editTextPass'");
        target.editTextPhone = finder
                .castView(finder.findRequiredView(source, R.id.et_forget_phone,
                        "field 'editTextPhone'"), R.id.et_forget_phone,
                        "field 'editTextPhone'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.buttonSend = null;
        target.buttonCommit = null;
        target.editTextCode = null;
        target.editTextPass = null;
        target.editTextPhone = null;
    }
}

package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_to_register, "field 'textViewRegister'");
        target.textViewRegister = finder.castView(view, R.id.tv_to_register, "field 'textViewRegister'");
        view = finder.findRequiredView(source, R.id.tv_to_forget, "field 'textViewForget'");
        target.textViewForget = finder.castView(view, R.id.tv_to_forget, "field 'textViewForget'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'buttonLogin'");
        target.buttonLogin = finder.castView(view, R.id.btn_login, "field 'buttonLogin'");
        view = finder.findRequiredView(source, R.id.et_login_pass, "field 'editTextPass'");
        target.editTextPass = finder.castView(view, R.id.et_login_pass, "field 'editTextPass'");
        view = finder.findRequiredView(source, R.id.et_login_phone, "field 'editTextPhone'");
        target.editTextPhone = finder.castView(view, R.id.et_login_phone, "field 'editTextPhone'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.textViewRegister = null;
        target.textViewForget = null;
        target.buttonLogin = null;
        target.editTextPass = null;
        target.editTextPhone = null;
    }
}

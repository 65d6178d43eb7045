/*
 * Copies PutFamilyTelActivity's phone and name input fields from its layout on bind and sets them
 * to null on unbind, after the base binder's own bindings.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class PutFamilyTelActivity$$ViewBinder<T extends PutFamilyTelActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup is required, so a missing id fails, and the quoted text only names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.et_family_tel, "field 'editTextPhone'");
        target.editTextPhone = finder.castView(view, R.id.et_family_tel, "field 'editTextPhone'");
        view = finder.findRequiredView(source, R.id.et_family_tel_name, "field 'editTextName'");
        target.editTextName = finder.castView(view, R.id.et_family_tel_name, "field 'editTextName'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.editTextPhone = null;
        target.editTextName = null;
    }
}

/*
 * Binds RecommandActivity's name field, phone field and submit button after the base binder has
 * filled the inherited views, and nulls them again on unbind. findRequiredView throws with the
 * quoted field text when an id is missing from the inflated layout, so castView only converts a
 * view that was found into the field's type.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class RecommandActivity$$ViewBinder<T extends RecommandActivity>
        extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The inherited views are bound first, so the base class's fields are set before this
        // screen's own fields.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'editTextName'");
        target.editTextName = finder.castView(view, R.id.et_name, "field 'editTextName'");

        view = finder.findRequiredView(source, R.id.et_phone, "field 'editTextPhone'");
        target.editTextPhone = finder.castView(view, R.id.et_phone, "field 'editTextPhone'");

        view = finder.findRequiredView(source, R.id.btn_submit, "field 'buttonSubmit'");
        target.buttonSubmit = finder.castView(view, R.id.btn_submit, "field 'buttonSubmit'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, then this screen's three fields.
        super.unbind(target);
        target.editTextName = null;
        target.editTextPhone = null;
        target.buttonSubmit = null;
    }
}

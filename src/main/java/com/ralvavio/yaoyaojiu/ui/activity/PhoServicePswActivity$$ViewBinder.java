/*
 * Wires the password input of PhoServicePswActivity: bind lets the parent binder run first, then
 * looks up the view with id et_phoservice and stores it in editTextPass; unbind runs the parent
 * cleanup and then clears that field.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class PhoServicePswActivity$$ViewBinder<T extends PhoServicePswActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_phoservice, "field 'editTextPass'");
    target.editTextPass = finder.castView(view, R.id.et_phoservice, "field 'editTextPass'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.editTextPass = null;
  }
}

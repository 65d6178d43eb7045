/*
 * Binds the two text inputs of the account screen by id after the base binder has bound its own
 * views, and clears the same two fields again on unbind.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class PutTaoBaoAcActivity$$ViewBinder<T extends PutTaoBaoAcActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.et_taobao_account, "field 'editTextAccount'");
    target.editTextAccount = finder.castView(view, R.id.et_taobao_account, "field 'editTextAccount'");
    view = finder.findRequiredView(source, R.id.et_taobao_psw, "field 'editTextPass'");
    target.editTextPass = finder.castView(view, R.id.et_taobao_psw, "field 'editTextPass'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.editTextAccount = null;
    target.editTextPass = null;
  }
}

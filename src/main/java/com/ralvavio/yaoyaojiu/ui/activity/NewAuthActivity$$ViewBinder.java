/*
 * Connects NewAuthActivity's two item lists, the more-quota row and the submit button to their
 * views by id, and clears them on unbind. The superclass handles BaseActivity's fields first.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class NewAuthActivity$$ViewBinder<T extends NewAuthActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    // A missing id makes findRequiredView throw, with the quoted field name in the message.
    target.recyclerView1 = finder.castView(finder.findRequiredView(source, R.id.rv_auth_item1, "field 'recyclerView1'"), R.id.rv_auth_item1, "field 'recyclerView1'");
    target.recyclerView2 = finder.castView(finder.findRequiredView(source, R.id.rv_auth_item2, "field 'recyclerView2'"), R.id.rv_auth_item2, "field 'recyclerView2'");
    target.relativeLayoutMoreQuota = finder.castView(finder.findRequiredView(source, R.id.rl_more_quota, "field 'relativeLayoutMoreQuota'"), R.id.rl_more_quota, "field 'relativeLayoutMoreQuota'");
    target.buttonSubmit = finder.castView(finder.findRequiredView(source, R.id.btn_submit, "field 'buttonSubmit'"), R.id.btn_submit, "field 'buttonSubmit'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Clearing the fields drops the activity's references to views once it is unbound.
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.relativeLayoutMoreQuota = null;
    target.buttonSubmit = null;
  }
}

/*
 * Binds the page's single web view after the base class's views, and clears it on unbind.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class WebBrowerActivity$$ViewBinder<T extends WebBrowerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent first, so the inherited title text view is ready for the activity's onCreate.
    super.bind(finder, target, source);
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.webView = null;
  }
}

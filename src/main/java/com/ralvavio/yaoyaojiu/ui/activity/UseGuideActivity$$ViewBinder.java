/*
 * Binds and releases the guide RecyclerView of UseGuideActivity. bind runs the parent binder
 * first, then looks up rv_guides in the source, and ButterKnife throws if that view is missing.
 * unbind runs the parent and then clears the field.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class UseGuideActivity$$ViewBinder<T extends UseGuideActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.recyclerViewGuides = finder.castView(finder.findRequiredView(source, R.id.rv_guides, "field 'recyclerViewGuides'"), R.id.rv_guides, "field 'recyclerViewGuides'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerViewGuides = null;
  }
}

/*
 * Binds the recycleview id into the recyclerView field of a CategoryActivity after the parent
 * binder runs. On unbind it nulls that field after the parent clears its own, and lookup fails if
 * the id is absent or is not a RecyclerView.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class CategoryActivity$$ViewBinder<T extends com.ralvavio.yaoyaojiu.ui.activity.CategoryActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recycleview, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}

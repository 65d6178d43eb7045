/*
 * Connects MessageActivity's RecyclerView and SwipeRefreshLayout fields to their layout views for
 * ButterKnife, after the base class binds its own fields, and clears them again on unbind.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class MessageActivity$$ViewBinder<T extends MessageActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // field's type; the quoted field name goes into that error.
    view = finder.findRequiredView(source, R.id.rv_progress, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_progress, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Nulling the fields means the activity no longer holds these views after unbinding.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}

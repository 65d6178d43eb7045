/*
 * Looks up the five views the order list screen needs by resource id, after the base binder has
 * bound its own, and casts each one into the matching activity field. Unbind clears those fields
 * again. Each lookup is required, so a layout missing one of these ids fails during bind and never
 * leaves a null field behind.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The quoted field label appears only in the error raised when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.lv_accounts, "field 'swipeMenuListView'");
    target.swipeMenuListView = finder.castView(view, R.id.lv_accounts, "field 'swipeMenuListView'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'textViewTab1'");
    target.textViewTab1 = finder.castView(view, R.id.tv_tab1, "field 'textViewTab1'");
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'textViewTab2'");
    target.textViewTab2 = finder.castView(view, R.id.tv_tab2, "field 'textViewTab2'");
    view = finder.findRequiredView(source, R.id.tv_tab3, "field 'textViewTab3'");
    target.textViewTab3 = finder.castView(view, R.id.tv_tab3, "field 'textViewTab3'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // The base class releases its fields first, then this class clears the five it set in bind.
    super.unbind(target);

    target.swipeMenuListView = null;
    target.textViewTab1 = null;
    target.textViewTab2 = null;
    target.textViewTab3 = null;
    target.swipeRefreshLayout = null;
  }
}

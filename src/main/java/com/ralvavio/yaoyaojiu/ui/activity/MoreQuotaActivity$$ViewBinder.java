/*
 * Connects MoreQuotaActivity's one RecyclerView field to its layout view, after the base class's
 * fields are bound, and clears it on unbind.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class MoreQuotaActivity$$ViewBinder<T extends MoreQuotaActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Throws with the quoted field name if the id is missing or the view is not a RecyclerView.
    view = finder.findRequiredView(source, R.id.recycleview_more_quota, "field 'recyclerViewMoreQuota'");
    target.recyclerViewMoreQuota = finder.castView(view, R.id.recycleview_more_quota, "field 'recyclerViewMoreQuota'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.recyclerViewMoreQuota = null;
  }
}

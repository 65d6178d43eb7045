/*
 * Binds MerchantFenqiActivity's merchant list and pull-to-refresh views, and clears them again.
 * Each method calls the base class's binder first, so the fields BaseActivity declares are bound
 * and cleared along with these two.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class MerchantFenqiActivity$$ViewBinder<T extends MerchantFenqiActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first, so the base fields are already set when these lookups run.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.rv_merchants, "field 'recyclerViewMerchants'");
        target.recyclerViewMerchants = finder.castView(view, R.id.rv_merchants, "field 'recyclerViewMerchants'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.recyclerViewMerchants = null;
        target.swipeRefreshLayout = null;
    }
}

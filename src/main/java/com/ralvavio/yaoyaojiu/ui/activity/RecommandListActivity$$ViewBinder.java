/*
 * Binds RecommandListActivity's list, refresh layout, and share and promote buttons on top of the
 * inherited views, then nulls all four on unbind. Each view must exist in the layout, or
 * findRequiredView throws with the quoted field text.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class RecommandListActivity$$ViewBinder<T extends RecommandListActivity>
        extends BaseActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.rv_products, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rv_products, "field 'recyclerView'");

        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");

        // This is the same find-then-cast pair as above, written inline for each button.
        target.but_share = finder.castView(finder.findRequiredView(source, R.id.but_share, "field 'but_share'"), R.id.but_share, "field 'but_share'");
        target.but_reflect = finder.castView(finder.findRequiredView(source, R.id.but_reflect, "field 'but_reflect'"), R.id.but_reflect, "field 'but_reflect'");

    }

    @Override
    public void unbind(T target) {
        // Base fields are cleared first, matching the order bind used.
        super.unbind(target);
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.but_share = null;
        target.but_reflect = null;
    }
}

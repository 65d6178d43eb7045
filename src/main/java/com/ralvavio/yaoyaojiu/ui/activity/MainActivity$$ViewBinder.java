/*
 * Connects MainActivity's ten view fields to the views in its layout, and clears them again. bind
 * looks up each required view by resource id in the source, casts it to the field's type and
 * assigns it to the target. unbind sets the same ten fields back to null, so a field added to one
 * method needs a matching line in the other.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;

public class MainActivity$$ViewBinder<T extends com.ralvavio.yaoyaojiu.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One View local is reused for every lookup. The quoted field text passed with each id is
        // what ButterKnife reports if a required view is missing or cannot be cast to the field's
        // type.
        View view;
        view = finder.findRequiredView(source, R.id.rl_tab1, "field 'mRlTabBorrow'");
        target.mRlTabBorrow = finder.castView(view, R.id.rl_tab1, "field 'mRlTabBorrow'");
        view = finder.findRequiredView(source, R.id.rl_tab2, "field 'mRlTabFenqi'");
        target.mRlTabFenqi = finder.castView(view, R.id.rl_tab2, "field 'mRlTabFenqi'");
        view = finder.findRequiredView(source, R.id.rl_tab3, "field 'mRlTabProfile'");
        target.mRlTabProfile = finder.castView(view, R.id.rl_tab3, "field 'mRlTabProfile'");
        view = finder.findRequiredView(source, R.id.iv_tab1, "field 'imageViewBorrow'");
        target.imageViewBorrow = finder.castView(view, R.id.iv_tab1, "field 'imageViewBorrow'");
        view = finder.findRequiredView(source, R.id.iv_tab2, "field 'imageViewFenqi'");
        target.imageViewFenqi = finder.castView(view, R.id.iv_tab2, "field 'imageViewFenqi'");
        view = finder.findRequiredView(source, R.id.iv_tab3, "field 'imageViewProfile'");
        target.imageViewProfile = finder.castView(view, R.id.iv_tab3, "field 'imageViewProfile'");
        view = finder.findRequiredView(source, R.id.tv_tab1, "field 'textViewBorrow'");
        target.textViewBorrow = finder.castView(view, R.id.tv_tab1, "field 'textViewBorrow'");
        view = finder.findRequiredView(source, R.id.tv_tab2, "field 'textViewFenqi'");
        target.textViewFenqi = finder.castView(view, R.id.tv_tab2, "field 'textViewFenqi'");
        view = finder.findRequiredView(source, R.id.tv_tab3, "field 'textViewProfile'");
        target.textViewProfile = finder.castView(view, R.id.tv_tab3, "field 'textViewProfile'");
        // The new-message dot is bound like the tab views. MainActivity's onResume and
        // setTabSelect change its visibility, so it has to be bound before either of them runs.
        view = finder.findRequiredView(source, R.id.iv_new_msg, "field 'imageViewMsg'");
        target.imageViewMsg = finder.castView(view, R.id.iv_new_msg, "field 'imageViewMsg'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to the layout's views. After unbind,
        // any read of these fields in the activity sees null.
        target.mRlTabBorrow = null;
        target.mRlTabFenqi = null;
        target.mRlTabProfile = null;
        target.imageViewBorrow = null;
        target.imageViewFenqi = null;
        target.imageViewProfile = null;
        target.textViewBorrow = null;
        target.textViewFenqi = null;
        target.textViewProfile = null;
        target.imageViewMsg = null;
    }
}

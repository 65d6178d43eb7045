/*
 * Copies six title-bar views from the inflated layout into BaseActivity's fields, and clears them
 * again. bind looks up each id with findRequiredView, which fails instead of returning null when
 * the id is absent, then casts the view to the field's type. unbind sets the same six fields to
 * null. The fields must stay non-private so that this class, in the same package, can assign them.
 */
package com.ralvavio.yaoyaojiu.ui.base;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;

public class BaseActivity$$ViewBinder<T extends com.ralvavio.yaoyaojiu.ui.base.BaseActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is paired with a cast. The quoted field name only appears in the error
        // message when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'textViewTitle'");
        target.textViewTitle = finder.castView(view, R.id.tv_titlebar_title, "field 'textViewTitle'");
        view = finder.findRequiredView(source, R.id.tv_titlebar_left, "field 'textViewLeft'");
        target.textViewLeft = finder.castView(view, R.id.tv_titlebar_left, "field 'textViewLeft'");
        view = finder.findRequiredView(source, R.id.tv_titlebar_right, "field 'textViewRight'");
        target.textViewRight = finder.castView(view, R.id.tv_titlebar_right, "field 'textViewRight'");
        view = finder.findRequiredView(source, R.id.rl_titlebar_left, "field 'relativeLayoutLeft'");
        target.relativeLayoutLeft = finder.castView(view, R.id.rl_titlebar_left, "field 'relativeLayoutLeft'");
        view = finder.findRequiredView(source, R.id.rl_titlebar_right, "field 'relativeLayoutRight'");
        target.relativeLayoutRight = finder.castView(view, R.id.rl_titlebar_right, "field 'relativeLayoutRight'");
        view = finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'imageViewRight'");
        target.imageViewRight = finder.castView(view, R.id.iv_titlebar_right, "field 'imageViewRight'");
    }

    @Override
    public void unbind(T target) {
        target.textViewTitle = null;
        target.textViewLeft = null;
        target.textViewRight = null;
        target.relativeLayoutLeft = null;
        target.relativeLayoutRight = null;
        target.imageViewRight = null;
    }

}

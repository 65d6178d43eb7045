package com.ralvavio.yaoyaojiu.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;

/**
 * Fills the six title bar fields of BaseActivity from the given source.
 */
public class BaseActivity$$ViewBinder<T extends com.ralvavio.yaoyaojiu.ui.base.BaseActivity> implements ButterKnife.c<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Ids and field labels here must match the annotated fields in BaseActivity. Renaming one
        // means updating both places.
        view = finder.a(source, R.id.tv_titlebar_title, "field 'textViewTitle'");
        target.textViewTitle = finder.a(view, R.id.tv_titlebar_title, "field 'textViewTitle'");
        view = finder.a(source, R.id.tv_titlebar_left, "field 'textViewLeft'");
        target.textViewLeft = finder.a(view, R.id.tv_titlebar_left, "field 'textViewLeft'");
        view = finder.a(source, R.id.tv_titlebar_right, "field 'textViewRight'");
        target.textViewRight = finder.a(view, R.id.tv_titlebar_right, "field 'textViewRight'");
        view = finder.a(source, R.id.rl_titlebar_left, "field 'relativeLayoutLeft'");
        target.relativeLayoutLeft = finder.a(view, R.id.rl_titlebar_left, "field 'relativeLayoutLeft'");
        view = finder.a(source, R.id.rl_titlebar_right, "field 'relativeLayoutRight'");
        target.relativeLayoutRight = finder.a(view, R.id.rl_titlebar_right, "field 'relativeLayoutRight'");
        view = finder.a(source, R.id.iv_titlebar_right, "field 'imageViewRight'");
        target.imageViewRight = finder.a(view, R.id.iv_titlebar_right, "field 'imageViewRight'");
    }

    /**
     * Clears exactly the fields set in bind. Keep the two lists in step.
     */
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

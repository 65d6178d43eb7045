package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;

public class MainActivity$$ViewBinder<T extends com.ralvavio.yaoyaojiu.ui.activity.MainActivity> implements ButterKnife.c<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.a(source, R.id.rl_tab1, "field 'mRlTabBorrow'");
        target.mRlTabBorrow = finder.a(view, R.id.rl_tab1, "field 'mRlTabBorrow'");
        view = finder.a(source, R.id.rl_tab2, "field 'mRlTabManager'");
        target.mRlTabManager = finder.a(view, R.id.rl_tab2, "field 'mRlTabManager'");
        view = finder.a(source, R.id.rl_tab3, "field 'mRlTabProfile'");
        target.mRlTabProfile = finder.a(view, R.id.rl_tab3, "field 'mRlTabProfile'");
        view = finder.a(source, R.id.iv_tab1, "field 'imageViewBorrow'");
        target.imageViewBorrow = finder.a(view, R.id.iv_tab1, "field 'imageViewBorrow'");
        view = finder.a(source, R.id.iv_tab2, "field 'imageViewManager'");
        target.imageViewManager = finder.a(view, R.id.iv_tab2, "field 'imageViewManager'");
        view = finder.a(source, R.id.iv_tab3, "field 'imageViewProfile'");
        target.imageViewProfile = finder.a(view, R.id.iv_tab3, "field 'imageViewProfile'");
        view = finder.a(source, R.id.tv_tab1, "field 'textViewBorrow'");
        target.textViewBorrow = finder.a(view, R.id.tv_tab1, "field 'textViewBorrow'");
        view = finder.a(source, R.id.tv_tab2, "field 'textViewManager'");
        target.textViewManager = finder.a(view, R.id.tv_tab2, "field 'textViewManager'");
        view = finder.a(source, R.id.tv_tab3, "field 'textViewProfile'");
        target.textViewProfile = finder.a(view, R.id.tv_tab3, "field 'textViewProfile'");
        view = finder.a(source, R.id.iv_new_msg, "field 'imageViewMsg'");
        target.imageViewMsg = finder.a(view, R.id.iv_new_msg, "field 'imageViewMsg'");
    }

    @Override
    public void unbind(T target) {
        target.mRlTabBorrow = null;
        target.mRlTabManager = null;
        target.mRlTabProfile = null;
        target.imageViewBorrow = null;
        target.imageViewManager = null;
        target.imageViewProfile = null;
        target.textViewBorrow = null;
        target.textViewManager = null;
        target.textViewProfile = null;
        target.imageViewMsg = null;
    }
}

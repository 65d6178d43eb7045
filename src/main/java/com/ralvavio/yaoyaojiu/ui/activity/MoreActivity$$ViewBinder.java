package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class MoreActivity$$ViewBinder<T extends MoreActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_exit, "field 'buttonExit'");
    target.buttonExit = (Button) finder.castView(view, R.id.btn_exit, "field 'buttonExit'");
    view = (View) finder.findRequiredView(source, R.id.rl_more_about, "field 'relativeLayoutAbout'");
    target.relativeLayoutAbout = (RelativeLayout) finder.castView(view, R.id.rl_more_about, "field 'relativeLayoutAbout'");
    view = (View) finder.findRequiredView(source, R.id.rl_more_feedback, "field 'relativeLayoutFeedback'");
    target.relativeLayoutFeedback = (RelativeLayout) finder.castView(view, R.id.rl_more_feedback, "field 'relativeLayoutFeedback'");
    view = (View) finder.findRequiredView(source, R.id.rl_more_help, "field 'relativeLayoutHelp'");
    target.relativeLayoutHelp = (RelativeLayout) finder.castView(view, R.id.rl_more_help, "field 'relativeLayoutHelp'");
    view = (View) finder.findRequiredView(source, R.id.rl_more_modify, "field 'relativeLayoutModify'");
    target.relativeLayoutModify = (RelativeLayout) finder.castView(view, R.id.rl_more_modify, "field 'relativeLayoutModify'");
    view = (View) finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarLeft = (ImageView) finder.castView(view, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    view = (View) finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = (TextView) finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.buttonExit = null;
    target.relativeLayoutAbout = null;
    target.relativeLayoutFeedback = null;
    target.relativeLayoutHelp = null;
    target.relativeLayoutModify = null;
    target.ivTitlebarLeft = null;
    target.tvVersion = null;
  }
}

/*
 * Connects the seven views MoreActivity declares to their layout ids, after the base class binds
 * its own fields. These are the exit button, the about, feedback, help and modify rows, the
 * title-bar left icon and the version text. unbind clears the same seven fields.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class MoreActivity$$ViewBinder<T extends MoreActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // Each lookup throws if its id is missing from the layout, and each cast throws if the view is
    // not the field's type; the quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.btn_exit, "field 'buttonExit'");
    target.buttonExit = finder.castView(view, R.id.btn_exit, "field 'buttonExit'");
    view = finder.findRequiredView(source, R.id.rl_more_about, "field 'relativeLayoutAbout'");
    target.relativeLayoutAbout = finder.castView(view, R.id.rl_more_about, "field 'relativeLayoutAbout'");
    view = finder.findRequiredView(source, R.id.rl_more_feedback, "field 'relativeLayoutFeedback'");
    target.relativeLayoutFeedback = finder.castView(view, R.id.rl_more_feedback, "field 'relativeLayoutFeedback'");
    view = finder.findRequiredView(source, R.id.rl_more_help, "field 'relativeLayoutHelp'");
    target.relativeLayoutHelp = finder.castView(view, R.id.rl_more_help, "field 'relativeLayoutHelp'");
    view = finder.findRequiredView(source, R.id.rl_more_modify, "field 'relativeLayoutModify'");
    target.relativeLayoutModify = finder.castView(view, R.id.rl_more_modify, "field 'relativeLayoutModify'");
    view = finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    target.ivTitlebarLeft = finder.castView(view, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Clearing the same fields that bind filled means the activity no longer holds references to
    // these views.
    target.buttonExit = null;
    target.relativeLayoutAbout = null;
    target.relativeLayoutFeedback = null;
    target.relativeLayoutHelp = null;
    target.relativeLayoutModify = null;
    target.ivTitlebarLeft = null;
    target.tvVersion = null;
  }
}

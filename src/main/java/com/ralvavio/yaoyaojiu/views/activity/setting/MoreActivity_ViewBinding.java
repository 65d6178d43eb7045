/*
 * Binding helper that ButterKnife pairs with MoreActivity. The constructor looks up each annotated
 * view in source by id and casts it to the field's type, and unbind later clears those fields.
 * findRequiredViewAsType throws if an id is missing or the view has another type, naming the field
 * in its message.
 */
package com.ralvavio.yaoyaojiu.views.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavio.yaoyaojiu.R;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.buttonExit = Utils.findRequiredViewAsType(source, R.id.btn_exit, "field 'buttonExit'", Button.class);
    target.relativeLayoutAbout = Utils.findRequiredViewAsType(source, R.id.rl_more_about, "field 'relativeLayoutAbout'", RelativeLayout.class);
    target.relativeLayoutFeedback = Utils.findRequiredViewAsType(source, R.id.rl_more_feedback, "field 'relativeLayoutFeedback'", RelativeLayout.class);
    target.relativeLayoutHelp = Utils.findRequiredViewAsType(source, R.id.rl_more_help, "field 'relativeLayoutHelp'", RelativeLayout.class);
    target.relativeLayoutModify = Utils.findRequiredViewAsType(source, R.id.rl_more_modify, "field 'relativeLayoutModify'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind is rejected, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.buttonExit = null;
    target.relativeLayoutAbout = null;
    target.relativeLayoutFeedback = null;
    target.relativeLayoutHelp = null;
    target.relativeLayoutModify = null;
    target.tvVersion = null;

    // Clearing target both releases the activity and marks this binder as spent for the check
    // above.
    this.target = null;
  }
}

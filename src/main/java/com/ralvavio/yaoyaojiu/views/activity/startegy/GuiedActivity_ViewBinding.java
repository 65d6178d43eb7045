/*
 * Binding helper that ButterKnife pairs with GuiedActivity, filling the nine row fields from
 * source and clearing them in unbind. The first row is looked up with a cast to LinearLayout. The
 * other eight use findRequiredView, which returns a plain View and throws if the id is absent.
 */
package com.ralvavio.yaoyaojiu.views.activity.startegy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavio.yaoyaojiu.R;

public class GuiedActivity_ViewBinding<T extends GuiedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuiedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_guilde_01 = Utils.findRequiredViewAsType(source, R.id.ll_guilde_1, "field 'll_guilde_01'", LinearLayout.class);
    // No cast is applied for these rows, since their fields are declared as View, so a view of any
    // type with these ids binds.
    target.ll_guilde_02 = Utils.findRequiredView(source, R.id.ll_guilde_2, "field 'll_guilde_02'");
    target.ll_guilde_03 = Utils.findRequiredView(source, R.id.ll_guilde_3, "field 'll_guilde_03'");
    target.ll_guilde_04 = Utils.findRequiredView(source, R.id.ll_guilde_4, "field 'll_guilde_04'");
    target.ll_guilde_05 = Utils.findRequiredView(source, R.id.ll_guilde_5, "field 'll_guilde_05'");
    target.ll_guilde_06 = Utils.findRequiredView(source, R.id.ll_guilde_6, "field 'll_guilde_06'");
    target.ll_guilde_07 = Utils.findRequiredView(source, R.id.ll_guilde_7, "field 'll_guilde_07'");
    target.ll_guilde_08 = Utils.findRequiredView(source, R.id.ll_guilde_8, "field 'll_guilde_08'");
    target.ll_guilde_09 = Utils.findRequiredView(source, R.id.ll_guilde_9, "field 'll_guilde_09'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_guilde_01 = null;
    target.ll_guilde_02 = null;
    target.ll_guilde_03 = null;
    target.ll_guilde_04 = null;
    target.ll_guilde_05 = null;
    target.ll_guilde_06 = null;
    target.ll_guilde_07 = null;
    target.ll_guilde_08 = null;
    target.ll_guilde_09 = null;

    // Clearing target releases the activity and arms the guard above.
    this.target = null;
  }
}

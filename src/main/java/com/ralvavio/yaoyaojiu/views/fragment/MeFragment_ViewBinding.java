/*
 * Binds sixteen views of a MeFragment's layout to its fields with Butter Knife and clears them
 * again in unbind. No click listeners are attached, so this class keeps no view references of its
 * own and unbind only has to null the fragment fields.
 */
package com.ralvavio.yaoyaojiu.views.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavio.yaoyaojiu.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * The bound fragment; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread after the layout is inflated; a missing id or a view of another type
   * throws, leaving every field after the failing lookup unbound.
   */
  @UiThread
  public MeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks the view's class against the given type, so changing a widget type in the
    // layout also means changing it here and in the fragment's field.
    target.rlUserLogin = Utils.findRequiredViewAsType(source, R.id.ll_user_login, "field 'rlUserLogin'", LinearLayout.class);
    target.rlUserNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_user_nologin, "field 'rlUserNoLogin'", LinearLayout.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.tv_profile_username, "field 'textViewName'", TextView.class);
    target.textViewPhone = Utils.findRequiredViewAsType(source, R.id.tv_profile_phone, "field 'textViewPhone'", TextView.class);
    target.textViewLogin = Utils.findRequiredViewAsType(source, R.id.tv_profile_login, "field 'textViewLogin'", TextView.class);
    target.textViewReg = Utils.findRequiredViewAsType(source, R.id.tv_profile_register, "field 'textViewReg'", TextView.class);
    target.textViewMoney = Utils.findRequiredViewAsType(source, R.id.money_edu, "field 'textViewMoney'", TextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.iv_profile_icon, "field 'imageViewIcon'", ImageView.class);
    target.relativeLayoutAccount = Utils.findRequiredViewAsType(source, R.id.rl_profile_account, "field 'relativeLayoutAccount'", RelativeLayout.class);
    target.relativeLayoutAuth = Utils.findRequiredViewAsType(source, R.id.rl_profile_auth, "field 'relativeLayoutAuth'", RelativeLayout.class);
    target.relativeLayoutRecommand = Utils.findRequiredViewAsType(source, R.id.rl_profile_recommand, "field 'relativeLayoutRecommand'", RelativeLayout.class);
    target.relativeLayoutCredit = Utils.findRequiredViewAsType(source, R.id.rl_profile_credit, "field 'relativeLayoutCredit'", RelativeLayout.class);
    target.relativeLayoutSign = Utils.findRequiredViewAsType(source, R.id.rl_today_sign, "field 'relativeLayoutSign'", RelativeLayout.class);
    target.relativeLayoutSetting = Utils.findRequiredViewAsType(source, R.id.rl_profile_setting, "field 'relativeLayoutSetting'", RelativeLayout.class);
    target.relativeLayoutUp = Utils.findRequiredViewAsType(source, R.id.rl_profile_up, "field 'relativeLayoutUp'", RelativeLayout.class);
    target.relativeLayoutvoucher = Utils.findRequiredViewAsType(source, R.id.rl_profile_voucher, "field 'relativeLayoutvoucher'", RelativeLayout.class);
  }

  /**
   * Call once when the fragment's view is destroyed; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling all sixteen fields releases the fragment's hold on the destroyed view tree.
    target.rlUserLogin = null;
    target.rlUserNoLogin = null;
    target.textViewName = null;
    target.textViewPhone = null;
    target.textViewLogin = null;
    target.textViewReg = null;
    target.textViewMoney = null;
    target.imageViewIcon = null;
    target.relativeLayoutAccount = null;
    target.relativeLayoutAuth = null;
    target.relativeLayoutRecommand = null;
    target.relativeLayoutCredit = null;
    target.relativeLayoutSign = null;
    target.relativeLayoutSetting = null;
    target.relativeLayoutUp = null;
    target.relativeLayoutvoucher = null;

    // Cleared last so the check above rejects repeat calls.
    this.target = null;
  }
}

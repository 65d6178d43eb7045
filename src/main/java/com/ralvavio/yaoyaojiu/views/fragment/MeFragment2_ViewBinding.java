/*
 * Connects a MeFragment2 to the views of its inflated layout using Butter Knife. The constructor
 * looks up eighteen views by resource id and stores them in the fragment's fields. It also
 * attaches debouncing click listeners to twelve of them, which forward to the fragment's
 * onViewClicked or onViewClicked1 handlers. Each view that got a listener is also kept in a
 * private field here so unbind can detach it later. Construction must happen on the UI thread once
 * the layout exists, and unbind may run only once; after it, the fragment's view fields are null.
 */
package com.ralvavio.yaoyaojiu.views.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lzy.widget.PullZoomView;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.utils.suoluetu.PhotoView;

public class MeFragment2_ViewBinding<T extends MeFragment2> implements Unbinder {
  /**
   * The fragment being bound, set in the constructor and cleared at the end of unbind, which uses
   * the null value to detect a second call.
   */
  protected T target;

  /**
   * This and the eleven fields below hold only the views that received click listeners, so unbind
   * can set their listeners back to null and drop the reference.
   */
  private View view2131624226;

  private View view2131624227;

  private View view2131624228;

  private View view2131624096;

  private View view2131624541;

  private View view2131624542;

  private View view2131624563;

  private View view2131624548;

  private View view2131624545;

  private View view2131624546;

  private View view2131624567;

  private View view2131624550;

  @UiThread
  public MeFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pzv = Utils.findRequiredViewAsType(source, R.id.pzv, "field 'pzv'", PullZoomView.class);
    // findRequiredView is used instead of findRequiredViewAsType because the same untyped View is
    // needed both for the cast field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", PhotoView.class);
    view2131624226 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // dispatched, so a quick double tap yields one call; passing the clicked view lets one handler
    // serve photo, chongpai and shangchuang.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.chongpai, "field 'chongpai' and method 'onViewClicked'");
    target.chongpai = Utils.castView(view, R.id.chongpai, "field 'chongpai'", Button.class);
    view2131624227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.shangchuang, "field 'shangchuang' and method 'onViewClicked'");
    target.shangchuang = Utils.castView(view, R.id.shangchuang, "field 'shangchuang'", Button.class);
    view2131624228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.prenfram = Utils.findRequiredViewAsType(source, R.id.prenfram, "field 'prenfram'", FrameLayout.class);
    // Unlike the three views above, icon's listener calls the no-argument onViewClicked, so the
    // clicked view is not forwarded.
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", PhotoView.class);
    view2131624096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The eight rl_profile rows below all forward the clicked view to onViewClicked1, sharing one
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_profile_auth, "field 'rlProfileAuth' and method 'onViewClicked1'");
    target.rlProfileAuth = Utils.castView(view, R.id.rl_profile_auth, "field 'rlProfileAuth'", RelativeLayout.class);
    view2131624541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_account, "field 'rlProfileAccount' and method 'onViewClicked1'");
    target.rlProfileAccount = Utils.castView(view, R.id.rl_profile_account, "field 'rlProfileAccount'", RelativeLayout.class);
    view2131624542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_bank, "field 'rlProfileBank' and method 'onViewClicked1'");
    target.rlProfileBank = Utils.castView(view, R.id.rl_profile_bank, "field 'rlProfileBank'", RelativeLayout.class);
    view2131624563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_voucher, "field 'rlProfileVoucher' and method 'onViewClicked1'");
    target.rlProfileVoucher = Utils.castView(view, R.id.rl_profile_voucher, "field 'rlProfileVoucher'", RelativeLayout.class);
    view2131624548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_credit, "field 'rlProfileCredit' and method 'onViewClicked1'");
    target.rlProfileCredit = Utils.castView(view, R.id.rl_profile_credit, "field 'rlProfileCredit'", RelativeLayout.class);
    view2131624545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_recommand, "field 'rlProfileRecommand' and method 'onViewClicked1'");
    target.rlProfileRecommand = Utils.castView(view, R.id.rl_profile_recommand, "field 'rlProfileRecommand'", RelativeLayout.class);
    view2131624546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_kefu, "field 'rlProfileKefu' and method 'onViewClicked1'");
    target.rlProfileKefu = Utils.castView(view, R.id.rl_profile_kefu, "field 'rlProfileKefu'", RelativeLayout.class);
    view2131624567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile_setting, "field 'rlProfileSetting' and method 'onViewClicked1'");
    target.rlProfileSetting = Utils.castView(view, R.id.rl_profile_setting, "field 'rlProfileSetting'", RelativeLayout.class);
    view2131624550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1(clicked);
      }
    });
    // These four views are bound as fields only, with no listener, so unbind needs no saved
    // reference for them; the view under R.id.login is typed TextView and stored in rlLogin.
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'rlLogin'", TextView.class);
    target.textViewXinyongedu = Utils.findRequiredViewAsType(source, R.id.xinyongedu, "field 'textViewXinyongedu'", TextView.class);
    target.textViewZHYE = Utils.findRequiredViewAsType(source, R.id.zhanghuyue, "field 'textViewZHYE'", TextView.class);
    target.textViewDHK = Utils.findRequiredViewAsType(source, R.id.daihuangkuang, "field 'textViewDHK'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails fast instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field the constructor set lets the fragment drop its references to the old
    // view hierarchy.
    target.pzv = null;
    target.photo = null;
    target.chongpai = null;
    target.shangchuang = null;
    target.prenfram = null;
    target.icon = null;
    target.rlProfileAuth = null;
    target.rlProfileAccount = null;
    target.rlProfileBank = null;
    target.rlProfileVoucher = null;
    target.rlProfileCredit = null;
    target.rlProfileRecommand = null;
    target.rlProfileKefu = null;
    target.rlProfileSetting = null;
    target.rlLogin = null;
    target.textViewXinyongedu = null;
    target.textViewZHYE = null;
    target.textViewDHK = null;

    // Listeners are removed before each reference is dropped because the anonymous listeners
    // capture target, so the views would otherwise keep the fragment reachable.
    view2131624226.setOnClickListener(null);
    view2131624226 = null;
    view2131624227.setOnClickListener(null);
    view2131624227 = null;
    view2131624228.setOnClickListener(null);
    view2131624228 = null;
    view2131624096.setOnClickListener(null);
    view2131624096 = null;
    view2131624541.setOnClickListener(null);
    view2131624541 = null;
    view2131624542.setOnClickListener(null);
    view2131624542 = null;
    view2131624563.setOnClickListener(null);
    view2131624563 = null;
    view2131624548.setOnClickListener(null);
    view2131624548 = null;
    view2131624545.setOnClickListener(null);
    view2131624545 = null;
    view2131624546.setOnClickListener(null);
    view2131624546 = null;
    view2131624567.setOnClickListener(null);
    view2131624567 = null;
    view2131624550.setOnClickListener(null);
    view2131624550 = null;

    // Cleared last so the null check above rejects any later call.
    this.target = null;
  }
}

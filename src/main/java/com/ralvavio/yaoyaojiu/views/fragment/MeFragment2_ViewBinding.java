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

/**
 * Binds the views of the MeFragment2 layout into the target's fields and wires their clicks. Every
 * lookup is a required one, so a missing id or a view of another type fails in the constructor,
 * not later at first use.
 */
public class MeFragment2_ViewBinding<T extends MeFragment2> implements Unbinder {
  /**
   * Set in the constructor and cleared only at the end of unbind(). While it is non-null, the
   * binding counts as active.
   */
  protected T target;

  /**
   * Each view that got a click listener is kept here so unbind() can detach it. The listeners
   * capture the target, so a view still holding one keeps the fragment reachable.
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

  /**
   * Must run on the UI thread with a source that already contains every bound id. Views with a
   * click handler take the same three steps: look up, cast into the field, then keep the view and
   * attach a listener.
   */
  @UiThread
  public MeFragment2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only a field is bound here, so this view gets no stored reference and no listener to clear.
    target.pzv = Utils.findRequiredViewAsType(source, R.id.pzv, "field 'pzv'", PullZoomView.class);
    view = Utils.findRequiredView(source, R.id.photo, "field 'photo' and method 'onViewClicked'");
    target.photo = Utils.castView(view, R.id.photo, "field 'photo'", PhotoView.class);
    view2131624226 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. photo, chongpai and shangchuang
    // all go to the same onViewClicked(View), so the target has to tell them apart by the clicked
    // view.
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
    view = Utils.findRequiredView(source, R.id.icon, "field 'icon' and method 'onViewClicked'");
    target.icon = Utils.castView(view, R.id.icon, "field 'icon'", PhotoView.class);
    view2131624096 = view;
    // Unlike the others, icon calls the no-argument onViewClicked(). Renaming or removing that
    // overload breaks this binding separately from the View-taking one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // All eight rl_profile_* rows share onViewClicked1(View), so adding a row here means handling
    // its id there too.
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
    // These text views are only bound as fields, with no listeners, so unbind() just nulls them.
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.login, "field 'rlLogin'", TextView.class);
    target.textViewXinyongedu = Utils.findRequiredViewAsType(source, R.id.xinyongedu, "field 'textViewXinyongedu'", TextView.class);
    target.textViewZHYE = Utils.findRequiredViewAsType(source, R.id.zhanghuyue, "field 'textViewZHYE'", TextView.class);
    target.textViewDHK = Utils.findRequiredViewAsType(source, R.id.daihuangkuang, "field 'textViewDHK'", TextView.class);
  }

  /**
   * Releases the fragment's view references and the click listeners. It may run only once per
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call lands here because target is nulled last. That turns a double unbind into an
    // immediate error instead of a null dereference on the stored views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Detaching each listener before dropping the reference lets the views stop pointing at the
    // target, even if something else still holds them.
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

    // Cleared last so the guard above stays false until every other reference is released.
    this.target = null;
  }
}

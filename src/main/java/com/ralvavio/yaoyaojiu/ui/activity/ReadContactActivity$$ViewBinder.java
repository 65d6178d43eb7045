/*
 * Binds four views of the contract screen, including the agree button. That button gets a
 * debounced listener that forwards clicks to the activity's no-argument onClick. unbind nulls all
 * four fields after the base binder's own cleanup.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class ReadContactActivity$$ViewBinder<T extends ReadContactActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_contact_hint, "field 'tvContactHint'");
    target.tvContactHint = finder.castView(view, R.id.tv_contact_hint, "field 'tvContactHint'");
    view = finder.findRequiredView(source, R.id.tv_contact_title, "field 'tvContactTitle'");
    target.tvContactTitle = finder.castView(view, R.id.tv_contact_title, "field 'tvContactTitle'");
    // The description names both the field and the click method, so a missing view reports both in
    // its error.
    view = finder.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onClick'");
    target.btnAgree = finder.castView(view, R.id.btn_agree, "field 'btnAgree'");
    // The listener holds the target activity, so clicks reach onClick only while this binding is
    // in place.
    view.setOnClickListener(new AgreeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.iv_contact_pdf, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_contact_pdf, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvContactHint = null;
    target.tvContactTitle = null;
    target.btnAgree = null;
    target.imageView = null;
  }

  /** A call-through implementation of {@code @OnClick} methods. */
  private static class AgreeClickListener extends DebouncingOnClickListener {
    private final ReadContactActivity$$ViewBinder binder;
    private final ReadContactActivity target;

    AgreeClickListener(ReadContactActivity$$ViewBinder binder,
        ReadContactActivity target) {
      this.binder = binder;
      this.target = target;
    }

    /**
     * DebouncingOnClickListener filters repeated quick clicks and calls doClick for the ones it
     * lets through. This one simply calls the activity handler.
     */
    @Override
    public void doClick(View v) {
      target.onClick();
    }
  }
}

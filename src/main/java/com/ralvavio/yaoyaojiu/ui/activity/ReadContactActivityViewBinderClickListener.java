package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/** A call-through implementation of {@code @OnClick} methods. */
class ReadContactActivityViewBinderClickListener extends DebouncingOnClickListener {
  private final ReadContactActivity$$ViewBinder binder;
  private final ReadContactActivity target;

  ReadContactActivityViewBinderClickListener(ReadContactActivity$$ViewBinder binder,
      ReadContactActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClick();
  }
}

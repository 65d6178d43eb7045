/*
 * Looks up the two ID-card image views and the save and back buttons, and stores them in the
 * activity's fields after the base binder runs. unbind runs the base step and then nulls those
 * four fields, so the activity does not keep references to the views.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class UploadIDCardActivity$$ViewBinder<T extends UploadIDCardActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if this id is not in the layout; the quoted field name is used in
    // that error.
    view = finder.findRequiredView(source, R.id.iv_idcard_front, "field 'imageViewIDCardFront'");
    target.imageViewIDCardFront = finder.castView(view, R.id.iv_idcard_front, "field 'imageViewIDCardFront'");
    view = finder.findRequiredView(source, R.id.iv_idcard_back, "field 'imageViewIDCardBack'");
    target.imageViewIDCardBack = finder.castView(view, R.id.iv_idcard_back, "field 'imageViewIDCardBack'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'buttonSave'");
    target.buttonSave = finder.castView(view, R.id.btn_save, "field 'buttonSave'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'buttonBack'");
    target.buttonBack = finder.castView(view, R.id.btn_back, "field 'buttonBack'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clears exactly the four fields that bind set.
    target.imageViewIDCardFront = null;
    target.imageViewIDCardBack = null;
    target.buttonSave = null;
    target.buttonBack = null;
  }
}

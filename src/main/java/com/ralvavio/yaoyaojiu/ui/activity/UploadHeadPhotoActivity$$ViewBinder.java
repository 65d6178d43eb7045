/*
 * Looks up the five views the head-photo screen needs and stores them in the activity's fields,
 * after the base binder has done its own binding. unbind first runs the base step and then sets
 * the same five fields to null, so the activity no longer holds those views.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class UploadHeadPhotoActivity$$ViewBinder<T extends UploadHeadPhotoActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if this id is not in the inflated layout, and the quoted field name
    // appears in that error message.
    view = finder.findRequiredView(source, R.id.iv_head_photo, "field 'imageViewHeadPhoto'");
    target.imageViewHeadPhoto = finder.castView(view, R.id.iv_head_photo, "field 'imageViewHeadPhoto'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'buttonSave'");
    target.buttonSave = finder.castView(view, R.id.btn_save, "field 'buttonSave'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'buttonBack'");
    target.buttonBack = finder.castView(view, R.id.btn_back, "field 'buttonBack'");
    view = finder.findRequiredView(source, R.id.ll_upload, "field 'linearLayoutUpload'");
    target.linearLayoutUpload = finder.castView(view, R.id.ll_upload, "field 'linearLayoutUpload'");
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The fields cleared here match the ones set in bind.
    target.imageViewHeadPhoto = null;
    target.buttonSave = null;
    target.buttonBack = null;
    target.linearLayoutUpload = null;
    target.tvTips = null;
  }
}

/*
 * Binds the three views of the audio-recording screen into the activity's fields after the base
 * class binds its own, and clears them again on unbind.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class UploadAudioRecordActivity$$ViewBinder<T extends UploadAudioRecordActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first so the inherited title-bar fields are set before this screen's
    // own fields.
    super.bind(finder, target, source);
    // findRequiredView fails when the id is missing from the inflated layout; the quoted string
    // names the field in that error.
    target.textViewHint = finder.castView(finder.findRequiredView(source, R.id.tv_record_hint, "field 'textViewHint'"), R.id.tv_record_hint, "field 'textViewHint'");
    target.buttonRecord = finder.castView(finder.findRequiredView(source, R.id.btn_record, "field 'buttonRecord'"), R.id.btn_record, "field 'buttonRecord'");
    target.buttonSubmit = finder.castView(finder.findRequiredView(source, R.id.btn_submit, "field 'buttonSubmit'"), R.id.btn_submit, "field 'buttonSubmit'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.textViewHint = null;
    target.buttonRecord = null;
    target.buttonSubmit = null;
  }
}

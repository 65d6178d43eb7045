/*
 * Binds the TextViews of the authentication-state screen into the fields of an AuthStateActivity,
 * and clears them again. bind lets the parent binder run first, then looks up each view id in
 * source through the finder and casts it to TextView before storing it in the matching field.
 * unbind also defers to the parent first, then nulls every field that bind set. Ids and field
 * names do not always match: tv_bankcard, for example, fills textViewBankCode.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class AuthStateActivity$$ViewBinder<T extends com.ralvavio.yaoyaojiu.ui.activity.AuthStateActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Each findRequiredView fails with an error naming the quoted field if the id is absent from
   * source. castView fails if the view found is not a TextView, so a layout missing any of these
   * ids cannot be bound at all.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs before the fields of this screen are set, so anything BaseActivity
    // binds is already in place when this method returns.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each value is stored in its field right after the
    // cast, so reusing it loses nothing.
    View view;
    view = finder.findRequiredView(source, R.id.tv_state, "field 'textViewState'");
    target.textViewState = finder.<TextView>castView(view, R.id.tv_state, "field 'textViewState'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'textViewName'");
    target.textViewName = finder.<TextView>castView(view, R.id.tv_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'textViewSex'");
    target.textViewSex = finder.<TextView>castView(view, R.id.tv_sex, "field 'textViewSex'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'textViewNumber'");
    target.textViewNumber = finder.<TextView>castView(view, R.id.tv_number, "field 'textViewNumber'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'textViewSchool'");
    target.textViewSchool = finder.<TextView>castView(view, R.id.tv_school, "field 'textViewSchool'");
    view = finder.findRequiredView(source, R.id.tv_yuanxi, "field 'textViewYuanxi'");
    target.textViewYuanxi = finder.<TextView>castView(view, R.id.tv_yuanxi, "field 'textViewYuanxi'");
    view = finder.findRequiredView(source, R.id.tv_sushe, "field 'textViewSushe'");
    target.textViewSushe = finder.<TextView>castView(view, R.id.tv_sushe, "field 'textViewSushe'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'textViewAddress'");
    target.textViewAddress = finder.<TextView>castView(view, R.id.tv_address, "field 'textViewAddress'");
    view = finder.findRequiredView(source, R.id.tv_bank, "field 'textViewBank'");
    target.textViewBank = finder.<TextView>castView(view, R.id.tv_bank, "field 'textViewBank'");
    // The description strings use the field name, not the id, so an error message here reads
    // textViewBankCode even though the id is tv_bankcard.
    view = finder.findRequiredView(source, R.id.tv_bankcard, "field 'textViewBankCode'");
    target.textViewBankCode = finder.<TextView>castView(view, R.id.tv_bankcard, "field 'textViewBankCode'");
    view = finder.findRequiredView(source, R.id.tv_lxr, "field 'textViewLXR'");
    target.textViewLXR = finder.<TextView>castView(view, R.id.tv_lxr, "field 'textViewLXR'");
    view = finder.findRequiredView(source, R.id.tv_xxw, "field 'textViewXXW'");
    target.textViewXXW = finder.<TextView>castView(view, R.id.tv_xxw, "field 'textViewXXW'");
    view = finder.findRequiredView(source, R.id.tv_photo, "field 'textViewPhoto'");
    target.textViewPhoto = finder.<TextView>castView(view, R.id.tv_photo, "field 'textViewPhoto'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'textViewPhone'");
    target.textViewPhone = finder.<TextView>castView(view, R.id.tv_phone, "field 'textViewPhone'");
    view = finder.findRequiredView(source, R.id.tv_taobao, "field 'textViewTB'");
    target.textViewTB = finder.<TextView>castView(view, R.id.tv_taobao, "field 'textViewTB'");
    view = finder.findRequiredView(source, R.id.tv_jd, "field 'textViewJD'");
    target.textViewJD = finder.<TextView>castView(view, R.id.tv_jd, "field 'textViewJD'");
    view = finder.findRequiredView(source, R.id.tv_family, "field 'textViewFamily'");
    target.textViewFamily = finder.<TextView>castView(view, R.id.tv_family, "field 'textViewFamily'");
  }

  /**
   * Reverses bind: the parent clears its own fields first, then every TextView reference set above
   * is dropped, so the activity no longer holds these views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.textViewState = null;
    target.textViewName = null;
    target.textViewSex = null;
    target.textViewNumber = null;
    target.textViewSchool = null;
    target.textViewYuanxi = null;
    target.textViewSushe = null;
    target.textViewAddress = null;
    target.textViewBank = null;
    target.textViewBankCode = null;
    target.textViewLXR = null;
    target.textViewXXW = null;
    target.textViewPhoto = null;
    target.textViewPhone = null;
    target.textViewTB = null;
    target.textViewJD = null;
    target.textViewFamily = null;
  }
}

/*
 * Fills the view fields of a RegisterActivity from its layout and later clears them. bind first
 * lets the parent binder handle inherited views, then for each of ten ids looks up the required
 * view in the source and casts it to the field's type. unbind calls the parent and then nulls the
 * same ten fields. bind must run before any of those fields is read, and unbind drops the
 * references so the activity no longer holds its views.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The string passed with each id names the target field, so a failed lookup or cast can say
   * which field it was for. As a required lookup, a view missing from the source is treated as an
   * error rather than left as null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_reg_name, "field 'editTextName'");
    target.editTextName = finder.castView(view, R.id.et_reg_name, "field 'editTextName'");
    view = finder.findRequiredView(source, R.id.tv_register_agree, "field 'textViewAgree'");
    target.textViewAgree = finder.castView(view, R.id.tv_register_agree, "field 'textViewAgree'");
    view = finder.findRequiredView(source, R.id.tv_lable_privacy, "field 'textViewPrivacy'");
    target.textViewPrivacy = finder.castView(view, R.id.tv_lable_privacy, "field 'textViewPrivacy'");
    view = finder.findRequiredView(source, R.id.et_reg_code, "field 'edittextCode'");
    target.edittextCode = finder.castView(view, R.id.et_reg_code, "field 'edittextCode'");
    view = finder.findRequiredView(source, R.id.et_reg_pass, "field 'edittextPass'");
    target.edittextPass = finder.castView(view, R.id.et_reg_pass, "field 'edittextPass'");
    view = finder.findRequiredView(source, R.id.et_reg_phone, "field 'edittextPhone'");
    target.edittextPhone = finder.castView(view, R.id.et_reg_phone, "field 'edittextPhone'");
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'buttonSend'");
    target.buttonSend = finder.castView(view, R.id.btn_send_code, "field 'buttonSend'");
    view = finder.findRequiredView(source, R.id.btn_reg, "field 'buttonReg'");
    target.buttonReg = finder.castView(view, R.id.btn_reg, "field 'buttonReg'");
    view = finder.findRequiredView(source, R.id.rl_select_city, "field 'relativeLayoutCitys'");
    target.relativeLayoutCitys = finder.castView(view, R.id.rl_select_city, "field 'relativeLayoutCitys'");
    view = finder.findRequiredView(source, R.id.tv_reg_city, "field 'textViewCity'");
    target.textViewCity = finder.castView(view, R.id.tv_reg_city, "field 'textViewCity'");
  }

  /**
   * Clears fields in the same order they were bound; after this the activity's view fields must
   * not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.editTextName = null;
    target.textViewAgree = null;
    target.textViewPrivacy = null;
    target.edittextCode = null;
    target.edittextPass = null;
    target.edittextPhone = null;
    target.buttonSend = null;
    target.buttonReg = null;
    target.relativeLayoutCitys = null;
    target.textViewCity = null;
  }
}

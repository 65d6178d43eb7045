/*
 * Copies nine views from the activity layout into the matching fields of a ProductDetailActivity,
 * after the base binder has bound the fields it handles, and clears them again on unbind. Each
 * lookup passes a field description, which the finder can use in its error message when a view is
 * missing.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class ProductDetailActivity$$ViewBinder<T extends ProductDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * The superclass call comes first so the inherited fields are ready. Each id is looked up as a
   * required view and then cast to the field's declared type, for example the Button behind
   * btn_submit.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.tv_product_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.tv_product_money, "field 'textViewMoney'");
    target.textViewMoney = finder.castView(view, R.id.tv_product_money, "field 'textViewMoney'");
    view = finder.findRequiredView(source, R.id.tv_product_date, "field 'textViewDate'");
    target.textViewDate = finder.castView(view, R.id.tv_product_date, "field 'textViewDate'");
    view = finder.findRequiredView(source, R.id.et_product_first, "field 'editTextFirst'");
    target.editTextFirst = finder.castView(view, R.id.et_product_first, "field 'editTextFirst'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'editTextRemark'");
    target.editTextRemark = finder.castView(view, R.id.et_remark, "field 'editTextRemark'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'editTextCode'");
    target.editTextCode = finder.castView(view, R.id.et_code, "field 'editTextCode'");
    view = finder.findRequiredView(source, R.id.rl_product_date, "field 'relativeLayoutDate'");
    target.relativeLayoutDate = finder.castView(view, R.id.rl_product_date, "field 'relativeLayoutDate'");
    view = finder.findRequiredView(source, R.id.btn_send_code, "field 'buttonSend'");
    target.buttonSend = finder.castView(view, R.id.btn_send_code, "field 'buttonSend'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'buttonSubmit'");
    target.buttonSubmit = finder.castView(view, R.id.btn_submit, "field 'buttonSubmit'");
  }

  /**
   * The fields are nulled after the base unbind so the activity no longer holds views from a
   * destroyed layout.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.textViewName = null;
    target.textViewMoney = null;
    target.textViewDate = null;
    target.editTextFirst = null;
    target.editTextRemark = null;
    target.editTextCode = null;
    target.relativeLayoutDate = null;
    target.buttonSend = null;
    target.buttonSubmit = null;
  }
}

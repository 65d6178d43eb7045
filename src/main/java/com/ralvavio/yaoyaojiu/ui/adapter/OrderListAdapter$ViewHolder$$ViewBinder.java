/*
 * Wires the six text views of an OrderListAdapter row from tv_title, tv_money, tv_monpay,
 * tv_first, tv_date and tv_state. ButterKnife's findRequiredView throws if any of them is missing
 * from the source. bind sets all six fields and unbind sets all six back to null, so every field
 * bound here has a matching null in unbind.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'textViewTitle'"), R.id.tv_title, "field 'textViewTitle'");
    target.textViewMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'textViewMoney'"), R.id.tv_money, "field 'textViewMoney'");
    target.textViewMonpay = finder.castView(finder.findRequiredView(source, R.id.tv_monpay, "field 'textViewMonpay'"), R.id.tv_monpay, "field 'textViewMonpay'");
    target.textViewFirst = finder.castView(finder.findRequiredView(source, R.id.tv_first, "field 'textViewFirst'"), R.id.tv_first, "field 'textViewFirst'");
    target.textViewDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'textViewDate'"), R.id.tv_date, "field 'textViewDate'");
    target.textViewState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'textViewState'"), R.id.tv_state, "field 'textViewState'");
  }

  /**
   * Nulling the fields drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.textViewTitle = null;
    target.textViewMoney = null;
    target.textViewMonpay = null;
    target.textViewFirst = null;
    target.textViewDate = null;
    target.textViewState = null;
  }
}

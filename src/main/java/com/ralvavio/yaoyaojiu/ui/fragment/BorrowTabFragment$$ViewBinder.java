/*
 * Connects BorrowTabFragment's view fields to the views in its inflated layout, and releases them
 * again. bind looks up each id through the ButterKnife Finder and stores the cast view in the
 * matching field. unbind sets the same fields to null, so bind must run before any of them is
 * used, and unbind ends that use.
 */
package com.ralvavio.yaoyaojiu.ui.fragment;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;

public class BorrowTabFragment$$ViewBinder<T extends BorrowTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent from source, and the text passed with it names
    // the field in that error. castView then casts to the field's declared type, so a mismatch
    // between the layout's view class and the field also fails here. Each of the fifteen fields
    // follows this pattern in declaration order.
    target.relativeLayoutLeft = finder.castView(finder.findRequiredView(source, R.id.rl_titlebar_left, "field 'relativeLayoutLeft'"), R.id.rl_titlebar_left, "field 'relativeLayoutLeft'");
    target.buttonWithDraw = finder.castView(finder.findRequiredView(source, R.id.btn_withdraw, "field 'buttonWithDraw'"), R.id.btn_withdraw, "field 'buttonWithDraw'");
    target.relativeLayoutProgress = finder.castView(finder.findRequiredView(source, R.id.rl_progress_query, "field 'relativeLayoutProgress'"), R.id.rl_progress_query, "field 'relativeLayoutProgress'");
    target.relativeLayoutRight = finder.castView(finder.findRequiredView(source, R.id.rl_titlebar_right, "field 'relativeLayoutRight'"), R.id.rl_titlebar_right, "field 'relativeLayoutRight'");
    target.relativeLayoutCheck = finder.castView(finder.findRequiredView(source, R.id.rl_my_check, "field 'relativeLayoutCheck'"), R.id.rl_my_check, "field 'relativeLayoutCheck'");
    target.relativeLayoutSign = finder.castView(finder.findRequiredView(source, R.id.rl_today_sign, "field 'relativeLayoutSign'"), R.id.rl_today_sign, "field 'relativeLayoutSign'");
    target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_products, "field 'mRecyclerView'"), R.id.rv_products, "field 'mRecyclerView'");
    target.seekArc = finder.castView(finder.findRequiredView(source, R.id.seekArc, "field 'seekArc'"), R.id.seekArc, "field 'seekArc'");
    target.textViewTotal = finder.castView(finder.findRequiredView(source, R.id.tv_lable_tatol, "field 'textViewTotal'"), R.id.tv_lable_tatol, "field 'textViewTotal'");
    target.textViewWithdraw = finder.castView(finder.findRequiredView(source, R.id.tv_withdraw, "field 'textViewWithdraw'"), R.id.tv_withdraw, "field 'textViewWithdraw'");
    target.textViewAmount = finder.castView(finder.findRequiredView(source, R.id.tv_amount, "field 'textViewAmount'"), R.id.tv_amount, "field 'textViewAmount'");
    target.ivSwitch = finder.castView(finder.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch'"), R.id.iv_switch, "field 'ivSwitch'");
    target.tvSwitchRight = finder.castView(finder.findRequiredView(source, R.id.tv_switch_right, "field 'tvSwitchRight'"), R.id.tv_switch_right, "field 'tvSwitchRight'");
    target.tvSwitchLeft = finder.castView(finder.findRequiredView(source, R.id.tv_switch_left, "field 'tvSwitchLeft'"), R.id.tv_switch_left, "field 'tvSwitchLeft'");
    target.switchbar = finder.castView(finder.findRequiredView(source, R.id.switchbar, "field 'switchbar'"), R.id.switchbar, "field 'switchbar'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, dropping the fragment's references to the destroyed view
    // tree. The fragment reaches this through ButterKnife.unbind in onDestroyView.
    target.relativeLayoutLeft = null;
    target.buttonWithDraw = null;
    target.relativeLayoutProgress = null;
    target.relativeLayoutRight =  null;
    target.relativeLayoutCheck = null;
    target.relativeLayoutSign = null;
    target.mRecyclerView = null;
    target.seekArc = null;
    target.textViewTotal =  null;
    target.textViewWithdraw = null;
    target.textViewAmount = null;
    target.ivSwitch = null;
    target.tvSwitchRight = null;
    target.tvSwitchLeft = null;
    target.switchbar = null;
  }
}

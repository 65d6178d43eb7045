/*
 * Binds the profile tab's nine views (logged-in and logged-out panels, name and phone texts, login
 * and register links, and three menu rows) into the fragment's fields, and nulls them all on
 * unbind. With no parent binder to call, it implements the binder interface directly.
 */
package com.ralvavio.yaoyaojiu.ui.fragment;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;

public class ProfileTabFragment$$ViewBinder<T extends ProfileTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with the field name in its message when the inflated fragment layout lacks
    // the id, so a layout change shows up at bind time instead of as a null field later.
    target.linearLayoutLogin = finder.castView(finder.findRequiredView(source, R.id.ll_user_login, "field 'linearLayoutLogin'"), R.id.ll_user_login, "field 'linearLayoutLogin'");
    target.linearLayoutNoLogin = finder.castView(finder.findRequiredView(source, R.id.ll_user_nologin, "field 'linearLayoutNoLogin'"), R.id.ll_user_nologin, "field 'linearLayoutNoLogin'");
    target.textViewUserName = finder.castView(finder.findRequiredView(source, R.id.tv_profile_username, "field 'textViewUserName'"), R.id.tv_profile_username, "field 'textViewUserName'");
    target.textViewPhone = finder.castView(finder.findRequiredView(source, R.id.tv_profile_phone, "field 'textViewPhone'"), R.id.tv_profile_phone, "field 'textViewPhone'");
    target.textViewLogin = finder.castView(finder.findRequiredView(source, R.id.tv_profile_login, "field 'textViewLogin'"), R.id.tv_profile_login, "field 'textViewLogin'");
    target.textViewRegister = finder.castView(finder.findRequiredView(source, R.id.tv_profile_register, "field 'textViewRegister'"), R.id.tv_profile_register, "field 'textViewRegister'");
    target.relativeLayoutMessage = finder.castView(finder.findRequiredView(source, R.id.rl_profile_message, "field 'relativeLayoutMessage'"), R.id.rl_profile_message, "field 'relativeLayoutMessage'");
    target.relativeLayoutRecommand = finder.castView(finder.findRequiredView(source, R.id.rl_profile_recommand, "field 'relativeLayoutRecommand'"), R.id.rl_profile_recommand, "field 'relativeLayoutRecommand'");
    target.relativeLayoutSetting = finder.castView(finder.findRequiredView(source, R.id.rl_profile_setting, "field 'relativeLayoutSetting'"), R.id.rl_profile_setting, "field 'relativeLayoutSetting'");
  }

  @Override
  public void unbind(T target) {
    // The fragment calls unbind from onDestroyView, so these fields stay null from then until the
    // next onCreateView.
    target.linearLayoutLogin = null;
    target.linearLayoutNoLogin = null;
    target.textViewUserName = null;
    target.textViewPhone = null;
    target.textViewLogin = null;
    target.textViewRegister = null;
    target.relativeLayoutMessage = null;
    target.relativeLayoutRecommand = null;
    target.relativeLayoutSetting = null;
  }
}

/*
 * Looks up each required view of the user authentication form by its layout id, casts it, and
 * stores it in the same-named field of the activity. Unbinding sets those same fields back to
 * null. In both directions the superclass binder runs first, so the views it handles are bound or
 * cleared before these.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

/**
 * Typed on the activity so the binder can write straight into its package-visible view fields, and
 * it extends the base binder so shared title-bar views are handled by the parent.
 */
public class CompleteActivity$$ViewBinder<T extends CompleteActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * Each lookup and cast passes a description of the target field, which ButterKnife uses in its
     * error message when a required view is absent from the source or has the wrong type. Binding
     * stops at the first such failure.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Must run before the local lookups so the base activity's views are in place too.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.et_auth_step1_address, "field 'editTextAddress'");
        target.editTextAddress = finder.castView(view, R.id.et_auth_step1_address, "field 'editTextAddress'");
        view = finder.findRequiredView(source, R.id.et_auth_step1_bankcard, "field 'editTextBankCard'");
        target.editTextBankCard = finder.castView(view, R.id.et_auth_step1_bankcard, "field 'editTextBankCard'");
        view = finder.findRequiredView(source, R.id.et_auth_step1_name, "field 'editTextName'");
        target.editTextName = finder.castView(view, R.id.et_auth_step1_name, "field 'editTextName'");
        view = finder.findRequiredView(source, R.id.et_auth_step1_school, "field 'editTextSchool'");
        target.editTextSchool = finder.castView(view, R.id.et_auth_step1_school, "field 'editTextSchool'");
        view = finder.findRequiredView(source, R.id.et_auth_step1_number, "field 'editTextNum'");
        target.editTextNum = finder.castView(view, R.id.et_auth_step1_number, "field 'editTextNum'");
        view = finder.findRequiredView(source, R.id.et_auth_step1_sushe, "field 'editTextSushe'");
        target.editTextSushe = finder.castView(view, R.id.et_auth_step1_sushe, "field 'editTextSushe'");
        view = finder.findRequiredView(source, R.id.et_auth_step1_yuanxi, "field 'editTextYuanxi'");
        target.editTextYuanxi = finder.castView(view, R.id.et_auth_step1_yuanxi, "field 'editTextYuanxi'");
        // The three layout rows (sex, bank, area) are bound here so the activity can attach click
        // listeners to them.
        view = finder.findRequiredView(source, R.id.rl_auth_step1_sex, "field 'relativeLayoutSex'");
        target.relativeLayoutSex = finder.castView(view, R.id.rl_auth_step1_sex, "field 'relativeLayoutSex'");
        view = finder.findRequiredView(source, R.id.rl_auth_step1_bank, "field 'relativeLayoutBank'");
        target.relativeLayoutBank = finder.castView(view, R.id.rl_auth_step1_bank, "field 'relativeLayoutBank'");
        view = finder.findRequiredView(source, R.id.tv_auth_step1_bank, "field 'textViewBank'");
        target.textViewBank = finder.castView(view, R.id.tv_auth_step1_bank, "field 'textViewBank'");
        view = finder.findRequiredView(source, R.id.tv_auth_step1_sex, "field 'textViewSex'");
        target.textViewSex = finder.castView(view, R.id.tv_auth_step1_sex, "field 'textViewSex'");
        view = finder.findRequiredView(source, R.id.rl_auth_step1_area, "field 'relativeLayoutArea'");
        target.relativeLayoutArea = finder.castView(view, R.id.rl_auth_step1_area, "field 'relativeLayoutArea'");
        view = finder.findRequiredView(source, R.id.tv_auth_step1_area, "field 'textViewArea'");
        target.textViewArea = finder.castView(view, R.id.tv_auth_step1_area, "field 'textViewArea'");
        view = finder.findRequiredView(source, R.id.rl_auth_step1_school, "field 'relativeLayoutSchool'");
        target.relativeLayoutSchool = finder.castView(view, R.id.rl_auth_step1_school, "field 'relativeLayoutSchool'");
    }

    /**
     * Clears every field set in bind, so the activity stops holding references to its views after
     * unbinding.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        target.editTextAddress = null;
        target.editTextBankCard = null;
        target.editTextName = null;
        target.editTextSchool = null;
        target.editTextNum = null;
        target.editTextSushe = null;
        target.editTextYuanxi = null;
        target.relativeLayoutSex = null;
        target.relativeLayoutBank = null;
        target.textViewBank = null;
        target.textViewSex = null;
        target.relativeLayoutArea = null;
        target.textViewArea = null;
        target.relativeLayoutSchool = null;
    }
}

package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class CompleteActivity$$ViewBinder<T extends CompleteActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base class's fields are bound before this screen's own.
        super.bind(finder, target, source);
        View view;
        // The quoted field name travels with each id in both calls. Keep it in step with the field
        // when renaming.
        view = finder.a(source, R.id.et_auth_step1_address, "field 'editTextAddress'");
        target.editTextAddress = finder.a(view, R.id.et_auth_step1_address, "field 'editTextAddress'");
        view = finder.a(source, R.id.et_auth_step1_bankcard, "field 'editTextBankCard'");
        target.editTextBankCard = finder.a(view, R.id.et_auth_step1_bankcard, "field 'editTextBankCard'");
        view = finder.a(source, R.id.et_auth_step1_name, "field 'editTextName'");
        target.editTextName = finder.a(view, R.id.et_auth_step1_name, "field 'editTextName'");
        view = finder.a(source, R.id.et_auth_step1_school, "field 'editTextSchool'");
        target.editTextSchool = finder.a(view, R.id.et_auth_step1_school, "field 'editTextSchool'");
        view = finder.a(source, R.id.et_auth_step1_number, "field 'editTextNum'");
        target.editTextNum = finder.a(view, R.id.et_auth_step1_number, "field 'editTextNum'");
        view = finder.a(source, R.id.et_auth_step1_sushe, "field 'editTextSushe'");
        target.editTextSushe = finder.a(view, R.id.et_auth_step1_sushe, "field 'editTextSushe'");
        view = finder.a(source, R.id.et_auth_step1_yuanxi, "field 'editTextYuanxi'");
        target.editTextYuanxi = finder.a(view, R.id.et_auth_step1_yuanxi, "field 'editTextYuanxi'");
        view = finder.a(source, R.id.rl_auth_step1_sex, "field 'relativeLayoutSex'");
        target.relativeLayoutSex = finder.a(view, R.id.rl_auth_step1_sex, "field 'relativeLayoutSex'");
        view = finder.a(source, R.id.rl_auth_step1_bank, "field 'relativeLayoutBank'");
        target.relativeLayoutBank = finder.a(view, R.id.rl_auth_step1_bank, "field 'relativeLayoutBank'");
        view = finder.a(source, R.id.tv_auth_step1_bank, "field 'textViewBank'");
        target.textViewBank = finder.a(view, R.id.tv_auth_step1_bank, "field 'textViewBank'");
        view = finder.a(source, R.id.tv_auth_step1_sex, "field 'textViewSex'");
        target.textViewSex = finder.a(view, R.id.tv_auth_step1_sex, "field 'textViewSex'");
        view = finder.a(source, R.id.rl_auth_step1_area, "field 'relativeLayoutArea'");
        target.relativeLayoutArea = finder.a(view, R.id.rl_auth_step1_area, "field 'relativeLayoutArea'");
        view = finder.a(source, R.id.tv_auth_step1_area, "field 'textViewArea'");
        target.textViewArea = finder.a(view, R.id.tv_auth_step1_area, "field 'textViewArea'");
        view = finder.a(source, R.id.rl_auth_step1_school, "field 'relativeLayoutSchool'");
        target.relativeLayoutSchool = finder.a(view, R.id.rl_auth_step1_school, "field 'relativeLayoutSchool'");
    }

    /**
     * The base class unbinds first, then this screen's fields are cleared.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        // Every field bound above is set to null here, so once unbound the activity keeps no
        // reference to these views. Any newly bound field needs a matching line.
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

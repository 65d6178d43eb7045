/*
 * Binds the two FeedBackActivity view fields for ButterKnife and clears them again. bind lets the
 * base binder fill the inherited fields first, then looks up each required view by id in the
 * source and casts it into its field. unbind clears the base fields and then nulls these.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        // findRequiredView fails with the quoted field description when the id is missing from the
        // layout, so renaming btn_submit or et_content breaks binding.
        target.buttonSubmit = finder
                .castView(finder.findRequiredView(source, R.id.btn_submit,
                        "field 'buttonSubmit'"), R.id.btn_submit,
                        "field 'buttonSubmit'");
        target.editTextContent = finder
                .castView(finder.findRequiredView(source, R.id.et_content,
                        "field 'editTextContent'"), R.id.et_content,
                        "field 'editTextContent'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.buttonSubmit = null;
        target.editTextContent = null;
    }
}

/*
 * Binds the views of the auth progress screen to AuthActivity's fields and clears them again. bind
 * first lets the base binder fill its own fields. It then looks up each required view by its
 * layout id, casts it to the field's type and assigns it. unbind calls the base unbind and sets
 * all nineteen of these fields back to null. bind must run before the activity touches any of
 * these fields, and after unbind they hold null until bind runs again.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

/**
 * The type parameter lets one binder serve AuthActivity and its subclasses. It writes the fields
 * directly, which works because they are package-private and this class is in the same package.
 */
public class AuthActivity$$ViewBinder<T extends AuthActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so whatever BaseActivity binds is in place before this class
        // adds its own views.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the layout, so every one of these views must exist. castView also reports that name when
        // the view's type does not match the field.
        view = finder.findRequiredView(source, R.id.rl_auth_tab1, "field \'relativeLayoutTab1\'");
        target.relativeLayoutTab1 = finder.castView(view, R.id.rl_auth_tab1, "field \'relativeLayoutTab1\'");
        view = finder.findRequiredView(source, R.id.rl_auth_tab2, "field \'relativeLayoutTab2\'");
        target.relativeLayoutTab2 = finder.castView(view, R.id.rl_auth_tab2, "field \'relativeLayoutTab2\'");
        view = finder.findRequiredView(source, R.id.rl_auth_tab3, "field \'relativeLayoutTab3\'");
        target.relativeLayoutTab3 = finder.castView(view, R.id.rl_auth_tab3, "field \'relativeLayoutTab3\'");
        view = finder.findRequiredView(source, R.id.rl_auth_tab4, "field \'relativeLayoutTab4\'");
        target.relativeLayoutTab4 = finder.castView(view, R.id.rl_auth_tab4, "field \'relativeLayoutTab4\'");
        view = finder.findRequiredView(source, R.id.rl_auth_tab5, "field \'relativeLayoutTab5\'");
        target.relativeLayoutTab5 = finder.castView(view, R.id.rl_auth_tab5, "field \'relativeLayoutTab5\'");
        // These are the five step icons, which AuthActivity swaps between normal and lighted
        // drawables.
        view = finder.findRequiredView(source, R.id.iv_auth_tab1, "field \'imageViewTab1\'");
        target.imageViewTab1 = finder.castView(view, R.id.iv_auth_tab1, "field \'imageViewTab1\'");
        view = finder.findRequiredView(source, R.id.iv_auth_tab2, "field \'imageViewTab2\'");
        target.imageViewTab2 = finder.castView(view, R.id.iv_auth_tab2, "field \'imageViewTab2\'");
        view = finder.findRequiredView(source, R.id.iv_auth_tab3, "field \'imageViewTab3\'");
        target.imageViewTab3 = finder.castView(view, R.id.iv_auth_tab3, "field \'imageViewTab3\'");
        view = finder.findRequiredView(source, R.id.iv_auth_tab4, "field \'imageViewTab4\'");
        target.imageViewTab4 = finder.castView(view, R.id.iv_auth_tab4, "field \'imageViewTab4\'");
        view = finder.findRequiredView(source, R.id.iv_auth_tab5, "field \'imageViewTab5\'");
        target.imageViewTab5 = finder.castView(view, R.id.iv_auth_tab5, "field \'imageViewTab5\'");
        // These are the five completion marks, which AuthActivity.resetTabView makes visible for
        // steps already done.
        view = finder.findRequiredView(source, R.id.iv_tab1_ok, "field \'imageViewTab1OK\'");
        target.imageViewTab1OK = finder.castView(view, R.id.iv_tab1_ok, "field \'imageViewTab1OK\'");
        view = finder.findRequiredView(source, R.id.iv_tab2_ok, "field \'imageViewTab2OK\'");
        target.imageViewTab2OK = finder.castView(view, R.id.iv_tab2_ok, "field \'imageViewTab2OK\'");
        view = finder.findRequiredView(source, R.id.iv_tab3_ok, "field \'imageViewTab3OK\'");
        target.imageViewTab3OK = finder.castView(view, R.id.iv_tab3_ok, "field \'imageViewTab3OK\'");
        view = finder.findRequiredView(source, R.id.iv_tab4_ok, "field \'imageViewTab4OK\'");
        target.imageViewTab4OK = finder.castView(view, R.id.iv_tab4_ok, "field \'imageViewTab4OK\'");
        view = finder.findRequiredView(source, R.id.iv_tab5_ok, "field \'imageViewTab5OK\'");
        target.imageViewTab5OK = finder.castView(view, R.id.iv_tab5_ok, "field \'imageViewTab5OK\'");
        // The progress-rate image, the background picture and the two action buttons complete the
        // set. AuthActivity routes the buttons' clicks through its onClick.
        view = finder.findRequiredView(source, R.id.iv_auth_rate, "field \'imageViewRate\'");
        target.imageViewRate = finder.castView(view, R.id.iv_auth_rate, "field \'imageViewRate\'");
        view = finder.findRequiredView(source, R.id.iv_auth_img, "field \'imageViewBg\'");
        target.imageViewBg = finder.castView(view, R.id.iv_auth_img, "field \'imageViewBg\'");
        view = finder.findRequiredView(source, R.id.btn_auth_compelte, "field \'buttonComplete\'");
        target.buttonComplete = finder.castView(view, R.id.btn_auth_compelte, "field \'buttonComplete\'");
        view = finder.findRequiredView(source, R.id.btn_up_money, "field \'buttonUp\'");
        target.buttonUp = finder.castView(view, R.id.btn_up_money, "field \'buttonUp\'");
    }

    @Override
    public void unbind(T target) {
        // The base unbind runs first. After it, every field bound above is cleared, so the
        // activity holds no view references once unbound.
        super.unbind(target);
        target.relativeLayoutTab1 = null;
        target.relativeLayoutTab2 = null;
        target.relativeLayoutTab3 = null;
        target.relativeLayoutTab4 = null;
        target.relativeLayoutTab5 = null;
        target.imageViewTab1 = null;
        target.imageViewTab2 = null;
        target.imageViewTab3 = null;
        target.imageViewTab4 = null;
        target.imageViewTab5 = null;
        target.imageViewTab1OK = null;
        target.imageViewTab2OK = null;
        target.imageViewTab3OK = null;
        target.imageViewTab4OK = null;
        target.imageViewTab5OK = null;
        target.imageViewRate = null;
        target.imageViewBg = null;
        target.buttonComplete = null;
        target.buttonUp = null;
    }
}

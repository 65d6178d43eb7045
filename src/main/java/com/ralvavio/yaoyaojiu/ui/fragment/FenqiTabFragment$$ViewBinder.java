/*
 * Looks up each view the fragment needs in the inflated layout, stores it in the fragment's
 * matching field, and sends clicks on three of them to the fragment's onClick.
 * ButterKnife.bind(this, view) in the fragment calls bind with the layout root as source, and
 * ButterKnife.unbind calls unbind to clear the same fields. The two methods must stay in step:
 * every field that bind sets, unbind clears.
 */
package com.ralvavio.yaoyaojiu.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralvavio.yaoyaojiu.R;

@SuppressWarnings("unchecked")
public class FenqiTabFragment$$ViewBinder<T extends FenqiTabFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the id is missing from
        // the layout. castView fails with the same text when the view has the wrong type, so a
        // layout change shows up here instead of as a later null field.
        target.seekArc = finder.castView(finder.findRequiredView(source, R.id.seekArc, "field 'seekArc'"), R.id.seekArc, "field 'seekArc'");
        // One lookup serves both the field and the click listener, and the description names both
        // so the error says which use broke.
        View view = finder.findRequiredView(source, R.id.tv_up_accout, "field 'tvUpAccout' and method 'onClick'");
        target.tvUpAccout = finder.castView(view, R.id.tv_up_accout, "field 'tvUpAccout'");
        // DebouncingOnClickListener drops a click that arrives right after another, which helps
        // keep a fast double tap from opening the target screen twice; doClick forwards to the
        // fragment's switch on view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.tvTotal = finder.castView(finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'"), R.id.tv_total, "field 'tvTotal'");
        target.tvcanfenqi = finder.castView(finder.findRequiredView(source, R.id.tv_canfenqi, "field 'tvcanfenqi'"), R.id.tv_canfenqi, "field 'tvcanfenqi'");
        View view1 = finder.findRequiredView(source, R.id.btn_guaniu, "field 'btnGuaniu' and method 'onClick'");
        target.btnGuaniu = finder.castView(view1, R.id.btn_guaniu, "field 'btnGuaniu'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View view2 = finder.findRequiredView(source, R.id.btn_business, "field 'btnBusiness' and method 'onClick'");
        target.btnBusiness = finder.castView(view2, R.id.btn_business, "field 'btnBusiness'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The field is mRecyclerView but the layout id is fq_products; the id, not the field name,
        // decides which view is found.
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.fq_products, "field 'mRecyclerView'"), R.id.fq_products, "field 'mRecyclerView'");
        target.rlTitlebarRight = finder.castView(finder.findRequiredView(source, R.id.rl_titlebar_right, "field 'rlTitlebarRight'"), R.id.rl_titlebar_right, "field 'rlTitlebarRight'");
        target.ivProfileIcon = finder.castView(finder.findRequiredView(source, R.id.iv_profile_icon, "field 'ivProfileIcon'"), R.id.iv_profile_icon, "field 'ivProfileIcon'");
        target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        target.rlProgree = finder.castView(finder.findRequiredView(source, R.id.rl_progree, "field 'rlProgree'"), R.id.rl_progree, "field 'rlProgree'");
        target.tvTitlebarTitle = finder.castView(finder.findRequiredView(source, R.id.tv_titlebar_title, "field 'tvTitlebarTitle'"), R.id.tv_titlebar_title, "field 'tvTitlebarTitle'");
        target.ivTitlebarRight = finder.castView(finder.findRequiredView(source, R.id.iv_titlebar_right, "field 'ivTitlebarRight'"), R.id.iv_titlebar_right, "field 'ivTitlebarRight'");
        target.ivTitlebarLeft = finder.castView(finder.findRequiredView(source, R.id.iv_titlebar_left, "field 'ivTitlebarLeft'"), R.id.iv_titlebar_left, "field 'ivTitlebarLeft'");
        target.rlTitlebarLeft = finder.castView(finder.findRequiredView(source, R.id.rl_titlebar_left, "field 'rlTitlebarLeft'"), R.id.rl_titlebar_left, "field 'rlTitlebarLeft'");
    }

    /**
     * Called through ButterKnife.unbind in onDestroyView. Clearing each field lets the destroyed
     * view tree be collected while the fragment object lives on; the listeners set in bind are not
     * removed and go away with their views.
     */
    @Override
    public void unbind(T target) {
        target.seekArc = null;
        target.tvUpAccout = null;
        target.tvTotal = null;
        target.tvcanfenqi = null;
        target.btnGuaniu = null;
        target.btnBusiness = null;
        target.mRecyclerView = null;
        target.rlTitlebarRight = null;
        target.ivProfileIcon = null;
        target.tvNickname = null;
        target.rlProgree = null;
        target.tvTitlebarTitle = null;
        target.ivTitlebarRight = null;
        target.ivTitlebarLeft = null;
        target.rlTitlebarLeft = null;
    }
}

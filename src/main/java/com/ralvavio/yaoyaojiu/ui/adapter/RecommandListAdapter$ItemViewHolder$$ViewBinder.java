/*
 * Wires the four views of a referral row into a RecommandListAdapter.ItemViewHolder. bind looks up
 * each id in the source view and casts it into the matching field, and unbind sets those same
 * fields back to null so the holder stops holding the views.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;

public class RecommandListAdapter$ItemViewHolder$$ViewBinder<T extends RecommandListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, naming the quoted field, when the id is absent, so
        // item_list_recommand must contain all four of these ids.
        target.textViewTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'textViewTitle'"), R.id.tv_title, "field 'textViewTitle'");
        target.textName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'textName'"), R.id.tv_name, "field 'textName'");
        target.textDate = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'textDate'"), R.id.tv_date, "field 'textDate'");
        target.textViewState = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'textViewState'"), R.id.tv_state, "field 'textViewState'");
    }

    @Override
    public void unbind(T target) {
        target.textViewTitle = null;
        target.textName = null;
        target.textDate = null;
        target.textViewState = null;
    }
}

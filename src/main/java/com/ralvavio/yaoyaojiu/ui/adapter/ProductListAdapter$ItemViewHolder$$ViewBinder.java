/*
 * Wires the four views of a product row into a ProductListAdapter.ItemViewHolder. bind looks up
 * each id in the source view and casts it into the matching field, and unbind sets those same
 * fields back to null so the holder stops holding the views.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;

public class ProductListAdapter$ItemViewHolder$$ViewBinder<T extends ProductListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails, naming the quoted field, when the id is absent from the row
        // layout, so item_list_product must contain every one of these four ids.
        target.textViewAmount = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'textViewAmount'"), R.id.tv_money, "field 'textViewAmount'");
        target.textName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'textName'"), R.id.tv_name, "field 'textName'");
        target.textMonth = finder.castView(finder.findRequiredView(source, R.id.tv_month, "field 'textMonth'"), R.id.tv_month, "field 'textMonth'");
        target.imageViewIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'imageViewIcon'"), R.id.iv_icon, "field 'imageViewIcon'");
    }

    @Override
    public void unbind(T target) {
        target.textViewAmount = null;
        target.textName = null;
        target.textMonth = null;
        target.imageViewIcon = null;
    }
}

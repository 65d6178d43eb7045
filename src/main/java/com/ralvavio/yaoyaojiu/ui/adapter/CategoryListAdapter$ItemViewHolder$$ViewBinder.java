/*
 * Fills the category name and count views of a CategoryListAdapter row from tv_category and
 * tv_number, and ButterKnife throws if either view is missing. unbind nulls both fields. The
 * holder's constructor triggers bind through ButterKnife.bind.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;

public class CategoryListAdapter$ItemViewHolder$$ViewBinder<T extends CategoryListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.textViewCategory = finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'textViewCategory'"), R.id.tv_category, "field 'textViewCategory'");
    target.textViewNum = finder.castView(finder.findRequiredView(source, R.id.tv_number, "field 'textViewNum'"), R.id.tv_number, "field 'textViewNum'");
  }

  @Override public void unbind(T target) {
    target.textViewCategory = null;
    target.textViewNum = null;
  }
}

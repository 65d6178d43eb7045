/*
 * Binds iv_product into ImageViewHolder.mImageView when ButterKnife.bind runs in the holder's
 * constructor, and clears it on unbind.
 */
package com.ralvavio.yaoyaojiu.ui.adapter;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;

public class ProductAdapter$ImageViewHolder$$ViewBinder<T extends ProductAdapter.ImageViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.mImageView = finder.castView(finder.findRequiredView(source, R.id.iv_product, "field 'mImageView'"), R.id.iv_product, "field 'mImageView'");
  }

  @Override public void unbind(T target) {
    target.mImageView = null;
  }
}

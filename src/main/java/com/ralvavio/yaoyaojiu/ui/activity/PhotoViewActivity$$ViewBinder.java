/*
 * Binds PhotoViewActivity's image view: bind calls the parent binder first, then finds the view
 * with id image and assigns it to imageView; unbind runs the parent cleanup and then sets
 * imageView back to null.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.image, "field 'imageView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.imageView = null;
  }
}

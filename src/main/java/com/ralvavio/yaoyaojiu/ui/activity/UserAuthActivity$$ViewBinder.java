/*
 * Binds the two text inputs and eight picture views of the user authentication screen into the
 * activity's fields, after the base class binds its own, and nulls all ten on unbind so the
 * activity no longer holds the views.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class UserAuthActivity$$ViewBinder<T extends UserAuthActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding must run first so the shared title-bar views the activity touches in
    // onCreate are set.
    super.bind(finder, target, source);
    target.editTextXxw = finder.castView(finder.findRequiredView(source, R.id.et_xxw, "field 'editTextXxw'"), R.id.et_xxw, "field 'editTextXxw'");
    target.editTextUserMobile = finder.castView(finder.findRequiredView(source, R.id.et_usermobile, "field 'editTextUserMobile'"), R.id.et_usermobile, "field 'editTextUserMobile'");
    // Picture fields one to eight are bound to ids img1 to img8; the activity relies on this
    // numbering when it packs them into an array indexed alongside its label list.
    target.imageView1 = finder.castView(finder.findRequiredView(source, R.id.iv_auth3_img1, "field 'imageView1'"), R.id.iv_auth3_img1, "field 'imageView1'");
    target.imageView2 = finder.castView(finder.findRequiredView(source, R.id.iv_auth3_img2, "field 'imageView2'"), R.id.iv_auth3_img2, "field 'imageView2'");
    target.imageView3 = finder.castView(finder.findRequiredView(source, R.id.iv_auth3_img3, "field 'imageView3'"), R.id.iv_auth3_img3, "field 'imageView3'");
    target.imageView4 = finder.castView(finder.findRequiredView(source, R.id.iv_auth3_img4, "field 'imageView4'"), R.id.iv_auth3_img4, "field 'imageView4'");
    target.imageView5 = finder.castView(finder.findRequiredView(source, R.id.iv_auth3_img5, "field 'imageView5'"), R.id.iv_auth3_img5, "field 'imageView5'");
    target.imageView6 = finder.castView(finder.findRequiredView(source, R.id.iv_auth3_img6, "field 'imageView6'"), R.id.iv_auth3_img6, "field 'imageView6'");
    target.imageView7 = finder.castView(finder.findRequiredView(source, R.id.iv_auth3_img7, "field 'imageView7'"), R.id.iv_auth3_img7, "field 'imageView7'");
    target.imageView8 = finder.castView(finder.findRequiredView(source, R.id.iv_auth3_img8, "field 'imageView8'"), R.id.iv_auth3_img8, "field 'imageView8'");
  }

  @Override
  public void unbind(T target) {
    // The parent's fields are cleared first, then this screen's, so no view reference outlives the
    // layout.
    super.unbind(target);
    target.editTextXxw = null;
    target.editTextUserMobile = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.imageView6 = null;
    target.imageView7 = null;
    target.imageView8 = null;
  }
}

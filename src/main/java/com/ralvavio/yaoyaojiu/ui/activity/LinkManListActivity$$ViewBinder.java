/*
 * Connects LinkManListActivity's six view fields to the views with matching ids, then releases
 * them on unbind. The superclass handles BaseActivity's fields first in both directions.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity$$ViewBinder;

public class LinkManListActivity$$ViewBinder<T extends LinkManListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binding the superclass first means the base fields are set before any of this activity's
    // fields.
    super.bind(finder, target, source);
    // findRequiredView throws, naming the quoted field, if the id is not in the layout; castView
    // then converts the view to the field's declared type. The same pattern repeats for each of
    // the following fields.
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_linkman, "field 'recyclerView'"), R.id.rv_linkman, "field 'recyclerView'");
    target.editTextName = finder.castView(finder.findRequiredView(source, R.id.et_name, "field 'editTextName'"), R.id.et_name, "field 'editTextName'");
    target.editTextPhone = finder.castView(finder.findRequiredView(source, R.id.et_phone, "field 'editTextPhone'"), R.id.et_phone, "field 'editTextPhone'");
    target.textViewRelation = finder.castView(finder.findRequiredView(source, R.id.tv_relation, "field 'textViewRelation'"), R.id.tv_relation, "field 'textViewRelation'");
    target.editTextAddress = finder.castView(finder.findRequiredView(source, R.id.et_address, "field 'editTextAddress'"), R.id.et_address, "field 'editTextAddress'");
    target.buttonAdd = finder.castView(finder.findRequiredView(source, R.id.btn_add, "field 'buttonAdd'"), R.id.btn_add, "field 'buttonAdd'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field after unbind stops the activity from keeping references to views that
    // are no longer used.
    super.unbind(target);
    target.recyclerView = null;
    target.editTextName = null;
    target.editTextPhone = null;
    target.textViewRelation = null;
    target.editTextAddress = null;
    target.buttonAdd = null;
  }
}

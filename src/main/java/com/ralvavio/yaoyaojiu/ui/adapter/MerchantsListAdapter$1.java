package com.ralvavio.yaoyaojiu.ui.adapter;

import android.view.View;

/**
 * Listener attached to the merchant phone view of each bound row.
 */
class MerchantsListAdapter$1 implements View.OnClickListener {


  final MerchantsListAdapter adapter;



  MerchantsListAdapter$1(MerchantsListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
  }
}

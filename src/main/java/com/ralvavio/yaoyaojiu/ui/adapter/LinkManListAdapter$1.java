package com.ralvavio.yaoyaojiu.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.j;

class LinkManListAdapter$1 implements View.OnClickListener {


  final LinkManListAdapter adapter;
  final j baseViewHolder;

  LinkManListAdapter$1(LinkManListAdapter adapter, j baseViewHolder) {
    this.adapter = adapter;
    this.baseViewHolder = baseViewHolder;
  }

  @Override
  public void onClick(View view) {
    if(adapter.listener != null) {
      // The position is read when clicked, not when bound.
      adapter.listener.onClick(baseViewHolder.getAdapterPosition());
    }
  }
}

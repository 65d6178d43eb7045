package com.ralvavio.yaoyaojiu.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.ralvavio.yaoyaojiu.data.entity.Category;
import com.ralvavio.yaoyaojiu.ui.activity.ProductActivity;

class CategoryListAdapter$1 implements View.OnClickListener {


  final CategoryListAdapter adapter;
  final int position;

  CategoryListAdapter$1(CategoryListAdapter adapter, int position) {
    super();
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent(adapter.mContext, ProductActivity.class);
    // The category is read from adapter.data at click time, so the captured position must still be
    // valid there.
    intent.putExtra("category_id", ((Category)adapter.data.get(position)).cate_id);
    adapter.mContext.startActivity(intent);
  }
}

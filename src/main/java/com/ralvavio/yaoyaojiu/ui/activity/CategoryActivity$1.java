package com.ralvavio.yaoyaojiu.ui.activity;

import com.ralvavio.yaoyaojiu.data.entity.Category;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;

class CategoryActivity$1 extends BaseSubscriber<ListResponseData<Category>> {
    final CategoryActivity host;

    @Override
    public void onNext(ListResponseData<Category> categoryListResponseData) {
        // Replaces the whole list with the response data. A full refresh follows because every row
        // may have changed.
        this.host.categoryList = categoryListResponseData.data;
        this.host.adapter.setData(this.host.categoryList);
        this.host.adapter.notifyDataSetChanged();
    }

    CategoryActivity$1(CategoryActivity activity)
    {
        this.host = activity;
    }
}

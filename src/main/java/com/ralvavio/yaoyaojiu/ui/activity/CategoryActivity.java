/*
 * Shows product categories in a vertical RecyclerView with dividers. onCreate sets the title,
 * layout manager, divider decoration and a CategoryListAdapter. It then calls initData, which
 * requests getCategory on the io scheduler. CategorySubscriber receives the result on the main
 * thread, stores the list in categoryList and hands it to the adapter. The activity and subscriber
 * share categoryList and adapter, so the adapter must exist before any response arrives.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.Category;
import com.ralvavio.yaoyaojiu.service.FengQiApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.adapter.CategoryListAdapter;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.widget.SimpleDividerItemDecoration;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryActivity extends BaseActivity {

    @Bind(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * Null until the first response; after that it holds the latest list from the server.
     */
    List<Category> categoryList;
    CategoryListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("商品分类");
        LinearLayoutManager manager =new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this,true));
        // categoryList is still null here, since only onNext assigns it. The adapter starts with
        // that null and gets real data later through setData.
        adapter = new CategoryListAdapter(this,categoryList);
        recyclerView.setAdapter(adapter);
        initData();
    }

    private void initData(){
        // If the factory returns null, no request is made and the adapter keeps whatever it was
        // created with.
        FengQiApi api = ServiceFactory.createNewRetrofitService(FengQiApi.class);
        if(api != null){
            api.getCategory()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CategorySubscriber(this));
        }
    }

    /**
     * A static nested class holding the activity explicitly in host; onNext writes into that
     * activity's shared fields.
     */
    static class CategorySubscriber extends BaseSubscriber<ListResponseData<Category>> {
        final CategoryActivity host;

        @Override
        public void onNext(ListResponseData<Category> categoryListResponseData) {
            // Each response replaces the whole list; there is no merging with earlier data.
            // notifyDataSetChanged then makes the RecyclerView redraw from the new list.
            this.host.categoryList = categoryListResponseData.data;
            this.host.adapter.setData(this.host.categoryList);
            this.host.adapter.notifyDataSetChanged();
        }

        CategorySubscriber(CategoryActivity activity)
        {
            this.host = activity;
        }
    }
}

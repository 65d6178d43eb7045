/*
 * Paged list of products, optionally limited to the category passed in the CATEGORY_ID extra.
 * Three paths call getData: onCreate for the first page, a pull to refresh that resets to page 1,
 * and the scroll listener's onLoadMore while hasMoreData is still true. getData asks FengQiApi for
 * ten items at pageIndex. The main-thread reply fills the shared datas list that
 * ProductListAdapter shows, advances pageIndex and turns off both loading indicators.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.entity.Product;
import com.ralvavio.yaoyaojiu.data.request.ProductListData;
import com.ralvavio.yaoyaojiu.service.FengQiApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.adapter.ProductListAdapter;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;
import com.ralvavio.yaoyaojiu.widget.RecyclerOnScrollListener;
import com.ralvavio.yaoyaojiu.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 热销产品
 */
public class ProductActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final String CATEGORY_ID = "category_id";
    /**
     * Stays null when the extra is absent, and is then passed as is to ProductListData.
     */
    private String categoryId;

    @Bind(R.id.rv_products)
    RecyclerView recyclerView;


    /**
     * The same list instance is given to the adapter, so it is changed in place and never
     * replaced.
     */
    List<Product> datas = new ArrayList<>();

    /**
     * Next page to request, counted from 1; onRefresh resets it to 1.
     */
    int pageIndex = 1;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerOnScrollListener recyclerOnScrollListener;

    /**
     * Set false once a page returns fewer than ten items; only onRefresh sets it back to true.
     */
    boolean hasMoreData = true;

    ProductListAdapter productAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().hasExtra(CATEGORY_ID))
            categoryId = getIntent().getStringExtra(CATEGORY_ID);

        textViewTitle.setText("热销分期产品");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // vertical orientation
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, false));
        productAdapter = new ProductListAdapter(this, datas);
        recyclerView.setAdapter(productAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color), getResources().getColor(R.color.purple), getResources().getColor(R.color.blue), getResources().getColor(R.color.orange));
        recyclerOnScrollListener = new RecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (hasMoreData) {
                    // The listener's own flag is raised before the request and lowered in both
                    // onNext and onError.
                    recyclerOnScrollListener.setRefreshing(true);
                    getData();
                }
            }
        };
        recyclerView.addOnScrollListener(recyclerOnScrollListener);

        // Posted to the view's message queue so the spinner is switched on after onCreate returns
        // rather than during it.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        getData();
    }

    @Override
    public void onRefresh() {
        // Clearing the flag first lets scrolling load pages again after the list had reached its
        // end.
        hasMoreData = true;
        pageIndex = 1;
        getData();
    }

    final void getData() {
        FengQiApi service = ServiceFactory.createNewRetrofitService(FengQiApi.class);
        if (service != null) {
            // The page number is captured at send time, so the reply can tell whether a refresh
            // reset pageIndex in the meantime.
            final int page = pageIndex;
            service.getProducts(new ProductListData(10, pageIndex, categoryId).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<Product>>() {
                        @Override
                        public void onNext(ListResponseData<Product> data) {
                            // Cleared before any check, so a failed or dropped reply still lets
                            // the next scroll trigger a load.
                            recyclerOnScrollListener.setRefreshing(false);
                            if (!data.success) {
                                ToastUtils.show(data.msg);
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                // Page 1 replaces the list and later pages append. pageIndex
                                // advances only on a successful response. A page answered after a
                                // refresh has asked for page 1 again is dropped.
                                if (page != pageIndex)
                                    return;
                                if (pageIndex == 1) {
                                    datas.clear();
                                    datas.addAll(data.data);
                                    pageIndex++;
                                    // For example, a first page of 7 items leaves pageIndex at 2
                                    // and stops further loads, while a full page of 10 keeps
                                    // loading.
                                    if (data.data.size() < 10)
                                        hasMoreData = false;
                                } else {
                                    datas.addAll(data.data);
                                    pageIndex++;
                                    if (data.data.size() < 10)
                                        hasMoreData = false;
                                }
                                productAdapter.notifyDataSetChanged();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Also clears both indicators when the request fails, after the parent
                            // handler runs; pageIndex is left unchanged, so the same page is asked
                            // for next time.
                            recyclerOnScrollListener.setRefreshing(false);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
        }
    }
}

/*
 * Shows a paged list of merchants with pull-to-refresh and load-more on scroll, and opens a
 * merchant's shop screen on tap. getData fetches the page that pageIndex names and merges it into
 * merchantList, the list the adapter was built on. The scroll listener's onLoadMore calls getData
 * only while hasMoreData is true, and onRefresh resets to page 1 before calling it. pageIndex,
 * hasMoreData and merchantList are shared by these paths and change only in main-thread callbacks.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.ShopReqData;
import com.ralvavio.yaoyaojiu.data.response.ShopRespData;
import com.ralvavio.yaoyaojiu.service.MerchantShopAPI;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.adapter.MerchantsListAdapter;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;
import com.ralvavio.yaoyaojiu.widget.RecyclerOnScrollListener;
import com.ralvavio.yaoyaojiu.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantFenqiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    @Bind(R.id.rv_merchants)
    RecyclerView recyclerViewMerchants;
    MerchantsListAdapter merchantsListAdapter;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    List<ShopRespData> merchantList = new ArrayList<>();
    /**
     * The next page to request, starting at 1. It advances by one after each accepted successful
     * response, and onRefresh sets it back to 1.
     */
    int pageIndex = 1;
    /**
     * Set to false when a page returns fewer than 10 items. onLoadMore then does nothing until
     * onRefresh sets it back to true.
     */
    boolean hasMoreData = true;
    RecyclerOnScrollListener recyclerOnScrollListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData starts before initView, but its result is delivered on the main thread after
        // onCreate returns. By then initView has created the scroll listener and adapter that
        // onNext uses.
        getData();
        initView();
    }

    private void initView(){
        textViewLeft.setText("\u53d6\u6d88");
        textViewTitle.setText("\u5546\u6237\u5206\u671f");
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.theme_color),
                getResources().getColor(R.color.purple),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.orange));
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        // vertical orientation
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerViewMerchants.setLayoutManager(linearLayoutManager);
        recyclerViewMerchants.addItemDecoration(new SimpleDividerItemDecoration(this,false));
        merchantsListAdapter=new MerchantsListAdapter(this,R.layout.item_merchant,merchantList);
        merchantsListAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener(){
            @Override
            public void onItemClick(View view, int i) {
                Intent intent = new Intent(MerchantFenqiActivity.this, MerchantShopActivity.class);
                // Position i indexes merchantList, which is the list the adapter was built on.
                intent.putExtra(MerchantShopActivity.USERID, merchantList.get(i).getUserid());
                startActivity(intent);
            }
        });
        // The load-more footer is added to the adapter before the adapter is attached to the
        // RecyclerView.
        View footerView = this.getLayoutInflater().inflate(R.layout.view_load_more, recyclerViewMerchants, false);
        merchantsListAdapter.addFooterView(footerView);
        recyclerViewMerchants.setAdapter(merchantsListAdapter);
        // onLoadMore ignores currentPage and uses pageIndex instead. The setRefreshing(true) call
        // marks a load in progress, and each getData response or error sets it back to false.
        recyclerOnScrollListener = new RecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if(hasMoreData) {
                    recyclerOnScrollListener.setRefreshing(true);
                    getData();
                }
            }
        };
        recyclerViewMerchants.addOnScrollListener(recyclerOnScrollListener);
        // Posted to the view's queue, so the spinner turns on after onCreate. The first getData
        // response or error turns it off again.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

    }

    /**
     * Requests page pageIndex with a page size of 10. On success, page 1 replaces merchantList, later
     * pages append to it, and pageIndex then advances. A short page, for example 7 items, sets
     * hasMoreData to false so that onLoadMore stops. A page answered after a refresh has asked for
     * page 1 again is dropped. On failure, the message is shown, the list is left unchanged and
     * the spinner stops.
     */
    final void getData(){
        MerchantShopAPI merchantShopAPI=ServiceFactory.createNewRetrofitService(MerchantShopAPI.class);
        // page captures the index this request was sent for, so onNext can compare it with
        // pageIndex when the answer arrives.
        final int page = pageIndex;
        if(merchantShopAPI!=null){
            // Each request asks for 10 items, and the same 10 is the full-page size tested below.
            merchantShopAPI.getShopItem(new ShopReqData(GlobalConfig.getUser().mobile,pageIndex,10).encrypt()).subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<ShopRespData>>() {
                        @Override
                        public void onNext(ListResponseData<ShopRespData> shopRespDatas) {
                            recyclerOnScrollListener.setRefreshing(false);
                            if(shopRespDatas.success) {
                                // For example, page 3 is in flight when the user pulls to refresh
                                // and pageIndex becomes 1. The page-3 answer then finds 3 != 1 and
                                // returns before the notify and spinner calls, so the spinner
                                // keeps running until the page-1 answer arrives.
                                if (page != pageIndex) {
                                    return;
                                }
                                // For example, a full page 1 of 10 items replaces the old list,
                                // moves pageIndex to 2 and leaves hasMoreData true.
                                if (pageIndex == 1) {
                                    merchantList.clear();
                                    merchantList.addAll(shopRespDatas.data);
                                    pageIndex++;
                                    if (shopRespDatas.data.size() < 10) {
                                        hasMoreData = false;
                                    }
                                } else {
                                    merchantList.addAll(shopRespDatas.data);
                                    pageIndex++;
                                    if (shopRespDatas.data.size() < 10) {
                                        hasMoreData = false;
                                    }
                                }
                            }
                            else{
                                // An unsuccessful response returns before notifyDataSetChanged, so
                                // the adapter keeps showing the old list and pageIndex does not
                                // advance.
                                ToastUtils.show(shopRespDatas.msg);
                                swipeRefreshLayout.setRefreshing(false);
                                return;
                            }
                            // Runs only for accepted successful pages, after merchantList has been
                            // updated.
                            merchantsListAdapter.notifyDataSetChanged();
                            swipeRefreshLayout.setRefreshing(false);

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // onError ends both indicators but leaves pageIndex unchanged, so the
                            // next load-more or refresh asks for the same page again.
                            recyclerOnScrollListener.setRefreshing(false);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_fenqi;
    }

    /**
     * Binds any ButterKnife-annotated fields of this holder to views inside itemView. This class
     * declares no such fields.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder{

        public FooterViewHolder(View itemView) {
            super(itemView);
            butterknife.ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and reopens load-more before fetching. merchantList is cleared only when the
        // page-1 response arrives, so the old items stay visible until then.
        pageIndex = 1;
        hasMoreData = true;
        getData();
    }
}

/*
 * Shows the user's orders in three tabs: all, completed and not completed. Each tab has its own
 * cached list and page counter, and orders are fetched ten at a time from the order API.
 * Pull-to-refresh, onResume and a successful swipe-delete reset the current tab to page 1 and
 * refetch it. Scrolling to the footer loads the next page, and tapping a tab shows its cache or
 * fetches it when empty. getListData sends the request; its main-thread callback calls handleData,
 * which replaces or appends to the tab's list, advances its counter and points datas at it before
 * the adapter redraws.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.content.Intent;

import butterknife.Bind;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.Order;
import com.ralvavio.yaoyaojiu.data.request.OrderDetailData;
import com.ralvavio.yaoyaojiu.data.request.OrderListData;
import com.ralvavio.yaoyaojiu.service.OrderApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.adapter.OrderListAdapter;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener {

    @Bind(R.id.lv_accounts)
    SwipeMenuListView swipeMenuListView;

    @Bind(R.id.tv_tab1)
    TextView textViewTab1;
    @Bind(R.id.tv_tab2)
    TextView textViewTab2;
    @Bind(R.id.tv_tab3)
    TextView textViewTab3;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    //当前的加载的数据
    OrderListAdapter adapter;
    private int pageIndexAll = 1;//全部订单
    private int pageIndexOK = 1;//已完成
    private int pageIndexNotOK = 1;//未完成

    /**
     * Set by handleData from the size of the last page received, whichever tab it was for. A short
     * page (e.g. 7 orders) turns load-more off until a later response comes back full.
     */
    boolean hasMoreData = true;
    /**
     * Set by onRefresh and by the scroll listener when they start a request, and cleared by onNext
     * or onError. Both starters check it, so they don't stack requests on each other.
     */
    boolean isRefreshing = false;

    /**
     * Selected tab, also sent to the server as the order type: 0 all, 1 completed, 2 not
     * completed. onRefresh, getListData and handleData treat any value other than 0 or 1 as 2.
     */
    int curIndex = 0;

    /**
     * The list the adapter shows. It is reassigned to one of the three tab lists below, not
     * copied, so appending to the current tab's list also changes what datas holds.
     */
    List<Order> datas = new ArrayList<>();

    /**
     * Per-tab caches. onClick reuses a non-empty one without a request; an empty one, including a
     * tab whose server result was empty, is fetched every time its tab is chosen.
     */
    private List<Order> orderAll = new ArrayList<>();
    private List<Order> orderOK = new ArrayList<>();
    private List<Order> orderNotOk = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("我的账单");

        curIndex = 0;

        // create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // Only rows of view type 1 get the delete item. The adapter decides each row's
                // type, and rows of any other type get an empty menu, so swiping them reveals
                // nothing.
                switch (menu.getViewType()) {
                    case 1:
                        // create "delete" item
                        SwipeMenuItem deleteItem = new SwipeMenuItem(
                                getApplicationContext());
                        // set item background color_red
                        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                                0x3F, 0x25)));
                        // set item width
                        deleteItem.setWidth(180);
                        deleteItem.setTitle("删除");
                        deleteItem.setTitleSize(12);
                        deleteItem.setTitleColor(Color.WHITE);

                        // add to menu
                        menu.addMenuItem(deleteItem);
                        break;
                }

            }

        };
        // set creator
        swipeMenuListView.setMenuCreator(creator);
        swipeMenuListView.setSwipeDirection(1);
        adapter = new OrderListAdapter(OrderListActivity.this, datas);

        // The footer sits after the last order, at position datas.size(). The scroll and item
        // click listeners rely on that position to recognise it.
        View loadMoreView = getLayoutInflater().inflate(
                R.layout.view_load_more, swipeMenuListView, false);
        swipeMenuListView.addFooterView(loadMoreView);

        swipeMenuListView.setAdapter(adapter);
        swipeMenuListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滑到底部的加载更多时加载下一页
                if (!isRefreshing && view.getLastVisiblePosition() == datas.size() && hasMoreData) {
                    isRefreshing = true;
                    getListData(curIndex);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header, so every position other than the footer's indexes datas
                // directly.
                if (position != datas.size()) {
                    Intent intent = new Intent(OrderListActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderid", datas.get(position).id);
                    startActivity(intent);
                }
            }
        });
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    // 删除特定行
                    case 0:
                        // Index 0 is the only menu item, the delete button built above. The swiped
                        // order's id and the user's mobile number go into the encrypted delete
                        // request.
                        Order data = (Order) adapter.getItem(position);
                        final OrderDetailData orderData = new OrderDetailData(data.id, GlobalConfig.getUser().mobile);
                        OrderApi api = ServiceFactory.createNewRetrofitService(OrderApi.class);
                        // If the service factory returns null, nothing is sent and the menu just
                        // closes.
                        if (api != null) {
                            api.delOrder(orderData.encrypt())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new BaseSubscriber<BaseRespData>() {
                                        @Override
                                        public void onNext(BaseRespData baseRespData) {
                                            if (!baseRespData.success) {
                                                ToastUtils.show(baseRespData.msg);
                                            } else {
                                                ToastUtils.show(baseRespData.msg);
                                                // On success the current tab reloads from page 1,
                                                // unless a request is already in flight, in which
                                                // case onRefresh does nothing. Calling onRefresh
                                                // directly doesn't show the pull spinner, so it is
                                                // switched on separately here.
                                                onRefresh();
                                                swipeRefreshLayout.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        swipeRefreshLayout.setRefreshing(true);
                                                    }
                                                });

                                            }
                                        }
                                    });
                        }
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);
        // 设置下拉进度的颜色
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color),getResources().getColor(R.color.purple), getResources().getColor(R.color.blue),getResources().getColor(R.color.orange));

        // All three tabs share the onClick handler below.
        textViewTab1.setOnClickListener(this);
        textViewTab2.setOnClickListener(this);
        textViewTab3.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back, including right after onCreate, so the current
        // tab is reloaded from page 1. For example, returning from OrderDetailActivity shows fresh
        // data. The spinner is posted to the view's queue so it is set once the layout is
        // attached.
        onRefresh();
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case highlights its tab, sets curIndex, then either shows the cached list or
        // fetches that tab's page when the cache is empty.
        switch (v.getId()) {
            case R.id.tv_tab1:
                textViewTab1.setBackgroundColor(getResources().getColor(R.color.white));
                textViewTab2.setBackgroundDrawable(null);
                textViewTab3.setBackgroundDrawable(null);
                curIndex = 0;
                // Until the response arrives, datas still points at the previous tab's list, so
                // those rows stay on screen.
                if (orderAll.size() == 0) {
                    getListData(0);
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    });
                } else {
                    // Cached path: no request is sent and the page counter keeps its value, so the
                    // next load-more continues where this tab stopped.
                    datas = orderAll;
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_tab2:
                curIndex = 1;
                textViewTab2.setBackgroundColor(getResources().getColor(R.color.white));
                textViewTab1.setBackgroundDrawable(null);
                textViewTab3.setBackgroundDrawable(null);
                if (orderOK.size() == 0) {
                    getListData(1);
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    });
                } else {
                    datas = orderOK;
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_tab3:
                curIndex = 2;
                textViewTab3.setBackgroundColor(getResources().getColor(R.color.white));
                textViewTab2.setBackgroundDrawable(null);
                textViewTab1.setBackgroundDrawable(null);
                if (orderNotOk.size() == 0) {
                    getListData(2);
                    swipeRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefreshLayout.setRefreshing(true);
                        }
                    });
                } else {
                    datas = orderNotOk;
                    adapter.setDatas(datas);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets only the current tab's counter to 1, so handleData replaces that tab's list
        // rather than appending to it. The other tabs keep their caches and counters.
        if (!isRefreshing){
            if (curIndex == 0) {
                pageIndexAll = 1;
            } else if (curIndex == 1) {
                pageIndexOK = 1;
            } else {
                pageIndexNotOK = 1;
            }
            getListData(curIndex);
            // Setting the flag after the call is still in time, because the response is delivered
            // through the main thread's queue and can't run before this line.
            isRefreshing = true;
        }
    }

    /**
     * Requests one page of the given type: the user's mobile, that type's page counter, a page
     * size of 10, and the type itself. For example, type 1 with pageIndexOK 3 asks for the third
     * page of completed orders.
     */
    final void getListData(final int type){
        int pageIndex = 0;
        if (type == 0){
            pageIndex = pageIndexAll;
        } else if (type == 1){
            pageIndex = pageIndexOK;
        } else {
            pageIndex = pageIndexNotOK;
        }
        // This 10 must match the 10 in handleData's hasMoreData test. Changing only one either
        // stops load-more early or keeps it asking for pages past the end.
        final OrderListData orderData = new OrderListData(GlobalConfig.getUser().mobile, pageIndex, 10,type);
        OrderApi api = ServiceFactory.createNewRetrofitService(OrderApi.class);
        if (api != null) {
            // The network call runs on the IO scheduler, and results come back on the main thread,
            // where the callbacks touch views and the shared lists.
            api.getOrderLists(orderData.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<Order>>() {
                        @Override
                        public void onNext(ListResponseData<Order> baseRespData) {
                            // Cleared on any response, success or not, so refresh and load-more
                            // can start again.
                            isRefreshing = false;
                            if (swipeRefreshLayout.isRefreshing()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                            if (!baseRespData.success) {
                                ToastUtils.show(baseRespData.msg);
                            } else {
                                // type is the one captured when the request was made, so the list
                                // updated is the one that was asked for.
                                handleData(baseRespData.data,type);
                                adapter.setDatas(datas);
                                adapter.notifyDataSetChanged();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Page counters are left unchanged on error, so the next attempt asks
                            // for the same page again.
                            super.onError(e);
                            isRefreshing = false;
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
        }
    }
    //处理返回的订单数据
    final void handleData(List<Order> list,int type){
        // Page 1 replaces the tab's list and any later page is appended; either way the counter
        // then advances. Example: pageIndexAll 1 and 10 orders leaves orderAll with 10, the
        // counter at 2 and hasMoreData true. A following call with 4 orders gives 14, counter 3,
        // hasMoreData false. list must not be null.
        hasMoreData = list.size() >= 10;
        if (type == 0) {
            if (pageIndexAll == 1) {
                orderAll.clear();
                orderAll.addAll(list);
                pageIndexAll++;
            } else {
                pageIndexAll++;
                orderAll.addAll(list);
            }
            datas = orderAll;
        } else if (type == 1) {
            if (pageIndexOK == 1) {
                orderOK.clear();
                orderOK.addAll(list);
                pageIndexOK++;
            } else {
                pageIndexOK++;
                orderOK.addAll(list);
            }
            datas = orderOK;
        } else {
            if (pageIndexNotOK == 1) {
                orderNotOk.clear();
                orderNotOk.addAll(list);
                pageIndexNotOK++;
            } else {
                pageIndexNotOK++;
                orderNotOk.addAll(list);
            }
            datas = orderNotOk;
        }
    }


}

/*
 * Shows the user's messages as a paged list. It loads the first page on start, appends later pages
 * as the user scrolls near the end, and starts again from page one on pull-to-refresh. pageIndex
 * holds the next page to request, and hasMoreData turns false once a page comes back shorter than
 * Constant.PAGESIZE. Both the scroll listener and onRefresh call getListData, which sends one
 * request and merges the reply into datas on the main thread; datas is the list the adapter
 * displays.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.Constant;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.Message;
import com.ralvavio.yaoyaojiu.data.request.MessData;
import com.ralvavio.yaoyaojiu.service.OtherApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.adapter.MessListAdapter;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;
import com.ralvavio.yaoyaojiu.widget.RecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.rv_progress)
    RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Backing list handed to the adapter; it is only cleared and appended to, never reassigned, so
     * the adapter keeps seeing the same list.
     */
    List<Message> datas = new ArrayList<>();
    MessListAdapter adapter;
    /**
     * Next page to request, counting from one; it moves forward only after a successful reply for
     * the current page.
     */
    int pageIndex = 1;
    /**
     * Turns false once a page returns fewer than PAGESIZE items; onLoadMore then does nothing
     * until onRefresh sets it back to true.
     */
    boolean hasMoreData = true;
    RecyclerOnScrollListener recyclerOnScrollListener;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress_query;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("消息列表");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MessListAdapter(R.layout.item_progress, datas, this);
        // Inflated against recyclerView with attachToRoot false, so it gets RecyclerView layout
        // params but is added only as the adapter's footer.
        View footerView = getLayoutInflater().inflate(R.layout.view_load_more, recyclerView, false);
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);

        recyclerOnScrollListener = new RecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The listener's currentPage is ignored; pageIndex decides which page is fetched,
                // and scroll loads stop once a short page has arrived.
                if (hasMoreData) {
                    recyclerOnScrollListener.setRefreshing(true);
                    getListData();
                }
            }
        };
        recyclerView.addOnScrollListener(recyclerOnScrollListener);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.theme_color),
                getResources().getColor(R.color.purple),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.orange)
        );
        // Posted so the spinner is switched on from the message queue, once the view has been laid
        // out, rather than during onCreate.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        getListData();
    }

    @Override
    public void onRefresh() {
        // Going back to page one makes the next reply clear datas instead of appending, and allows
        // further pages again.
        pageIndex = 1;
        hasMoreData = true;
        getListData();
    }

    final void getListData() {
        OtherApi api = ServiceFactory.createNewRetrofitService(OtherApi.class);
        if (api != null) {
            MessData md = new MessData(GlobalConfig.getUser().mobile, pageIndex, Constant.PAGESIZE);
            // Captures the page this request is for; onNext compares it with pageIndex to drop
            // replies that no longer match.
            final int page = pageIndex;
            api.getMessage(md.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<Message>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            recyclerOnScrollListener.setRefreshing(false);
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onNext(ListResponseData<Message> listResult) {
                            if (page != pageIndex) { // a page asked for before a refresh
                                return;
                            }
                            recyclerOnScrollListener.setRefreshing(false);
                            // A failed reply only shows a toast; pageIndex and datas stay
                            // unchanged.
                            if (!listResult.success) {
                                ToastUtils.show(listResult.msg);
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                // Example with a PAGESIZE of 10: page 1 returning 10 items
                                // replaces datas and sets pageIndex to 2; page 2 returning 4 items
                                // is appended, pageIndex becomes 3 and hasMoreData turns false.
                                if (pageIndex == 1) {
                                    datas.clear();
                                    datas.addAll(listResult.data);
                                    pageIndex++;

                                    //只有一页数据
                                    if (listResult.data.size() < Constant.PAGESIZE) {
                                        hasMoreData = false;
                                    }
                                } else {
                                    datas.addAll(listResult.data);
                                    pageIndex++;

                                    //所有页数据加载完成
                                    if (listResult.data.size() < Constant.PAGESIZE) {
                                        hasMoreData = false;
                                    }
                                }

                                // The whole list is redrawn because page 1 replaces rows while
                                // later pages append them.
                                adapter.notifyDataSetChanged();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                    });

        }
    }
}

/*
 * Shows the signed-in user's progress records as a paged list, loaded both by pull-to-refresh and
 * by the scroll listener's load-more callback. onCreate wires up the list, footer and both
 * triggers, then fetches page 1. onRefresh resets paging to page 1, and the scroll listener asks
 * for the next page while hasMoreData holds. Every load goes through getListData, and its
 * main-thread reply handler is the only place the list grows and pageIndex advances.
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
import com.ralvavio.yaoyaojiu.data.entity.Progress;
import com.ralvavio.yaoyaojiu.data.request.ProgressData;
import com.ralvavio.yaoyaojiu.service.AuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.adapter.ProgressListAdapter;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;
import com.ralvavio.yaoyaojiu.widget.RecyclerOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProgressQueryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.rv_progress)
    RecyclerView recyclerView;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    ProgressListAdapter adapter;

    List<Progress> datas = new ArrayList<>();

    /**
     * Next page to request, starting at 1. It advances only after a successful reply for that same
     * page, and onRefresh puts it back to 1.
     */
    int pageIndex = 1;

    /**
     * Cleared once a page comes back shorter than Constant.PAGESIZE. Only onRefresh sets it again,
     * so further load-more callbacks send no requests.
     */
    boolean hasMoreData = true;

    RecyclerOnScrollListener recyclerOnScrollListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("进度查询");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new ProgressListAdapter(R.layout.item_progress, datas, this);

        // Inflated with the list as parent but not attached, so its layout params suit the
        // RecyclerView; the adapter then receives it as a footer.
        View loadMoreView = getLayoutInflater().inflate(R.layout.view_load_more, recyclerView, false);
        adapter.addFooterView(loadMoreView);
        recyclerView.setAdapter(adapter);

        recyclerOnScrollListener = new RecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The listener's own refreshing flag is raised here and is lowered again by the
                // error handler or by a reply for the current page.
                if (hasMoreData) {
                    recyclerOnScrollListener.setRefreshing(true);
                    getListData();
                }
            }
        };
        recyclerView.addOnScrollListener(recyclerOnScrollListener);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources()
                .getColor(R.color.theme_color), getResources()
                .getColor(R.color.purple), getResources()
                .getColor(R.color.blue),
                getResources().getColor(R.color.orange));

        // Posting delays showing the spinner until the view is laid out, because setting it
        // directly during onCreate may not display it.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        getListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress_query;
    }

    @Override
    public void onRefresh() {
        // A pull restarts at page 1, so its reply replaces the list instead of appending to it.
        pageIndex = 1;
        hasMoreData = true;
        getListData();
    }

    final void getListData() {
        AuthApi authApi = ServiceFactory.createNewRetrofitService(AuthApi.class);
        if (authApi != null) {
            // The requested page is captured here so the reply can be compared with pageIndex when
            // it arrives.
            final int page = pageIndex;
            // The request carries the page number and the user's mobile and is encrypted before
            // sending. It runs on the io scheduler, and its callbacks run on the main thread,
            // where the views can be touched.
            authApi.progress(new ProgressData(pageIndex, GlobalConfig.getUser().mobile)
                    .encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<Progress>>() {
                        @Override
                        public void onError(Throwable e) {
                            // Both indicators are switched off whatever page failed. Paging state
                            // is left unchanged, so the next attempt asks for the same page again.
                            super.onError(e);
                            recyclerOnScrollListener.setRefreshing(false);
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onNext(ListResponseData<Progress> progressListResponseData) {
                            // Drops replies for a page that is no longer current. For example, a
                            // page 3 load may still be in flight when a pull resets pageIndex to
                            // 1: page is 3 and pageIndex is 1, so the old rows are not appended to
                            // the fresh list.
                            if (page != pageIndex) {
                                return;
                            }
                            recyclerOnScrollListener.setRefreshing(false);
                            if (!progressListResponseData.success) {
                                ToastUtils.show(progressListResponseData.msg);
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                if (pageIndex == 1) {
                                    //刷新
                                    datas.clear();
                                    datas.addAll(progressListResponseData.data);
                                    pageIndex++;
                                    // A short page marks the end: if PAGESIZE were 10, a reply
                                    // with 7 items would clear hasMoreData.
                                    if (progressListResponseData.data.size() < Constant.PAGESIZE) {
                                        hasMoreData = false;
                                    }
                                } else {
                                    //加载更多
                                    datas.addAll(progressListResponseData.data);
                                    pageIndex++;
                                    if (progressListResponseData.data.size() < Constant.PAGESIZE) {
                                        hasMoreData = false;
                                    }
                                }
                                adapter.notifyDataSetChanged();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    });
        }
    }
}

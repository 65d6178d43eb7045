/*
 * Shows a paged list of the user's referral records, with pull-to-refresh and load-more on scroll,
 * plus a share panel and a promote request. pageIndex, hasMoreData and the datas list are shared
 * by onRefresh, the scroll listener and the getData reply handler. getData always asks for the
 * current pageIndex. A successful reply for that page replaces the list when it is page 1, and
 * appends to it otherwise, then advances pageIndex. A short page stops further loads until the
 * next refresh.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.Constant;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.Recommand;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.request.MessData;
import com.ralvavio.yaoyaojiu.service.OtherApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.adapter.RecommandListAdapter;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;
import com.ralvavio.yaoyaojiu.widget.RecyclerOnScrollListener;
import com.ralvavio.yaoyaojiu.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The screen registers itself as the swipe layout's refresh listener, so a pull-down calls
 * onRefresh.
 */
public class RecommandListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.rv_products)
    RecyclerView recyclerView;

    @Bind(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.but_share)
    Button but_share;

    @Bind(R.id.but_reflect)
    Button but_reflect;


    /**
     * This list is passed to the adapter when the adapter is created. It is only changed in place
     * (clear and addAll), never reassigned, and notifyDataSetChanged follows each change.
     */
    List<Recommand> datas = new ArrayList<>();
    RecommandListAdapter recommandListAdapter;

    /**
     * Next page to request, starting at 1. Refresh resets it, and each page taken into the list
     * adds one.
     */
    int pageIndex = 1;
    /**
     * Its refreshing flag is set before a load-more request and cleared on every reply or error.
     */
    RecyclerOnScrollListener recyclerOnScrollListener;

    /**
     * Set to false when a page returns fewer than Constant.PAGESIZE items. Only onRefresh sets it
     * back to true, so scrolling stops loading once the end is reached.
     */
    boolean hasMoreData = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommand_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("推广记录");
        but_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initShare();
            }
        });

        but_reflect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPromote();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, false));
        recommandListAdapter = new RecommandListAdapter(this, datas);
        recyclerView.setAdapter(recommandListAdapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner cycles through these four colours while refreshing.
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.theme_color),
                getResources().getColor(R.color.purple),
                getResources().getColor(R.color.blue),
                getResources().getColor(R.color.orange));

        // The currentPage argument is ignored; the page sent comes from pageIndex. When
        // hasMoreData is false, reaching the bottom does nothing.
        recyclerOnScrollListener = new RecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                if (hasMoreData) {
                    recyclerOnScrollListener.setRefreshing(true);
                    getData();

                }
            }
        };
        recyclerView.addOnScrollListener(recyclerOnScrollListener);

        // Showing the spinner is posted to the layout's queue, while the first request below
        // starts immediately.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // This first load runs with pageIndex 1, so its reply takes the replace branch.
        getData();
    }

    final void getPromote() {

        OtherApi otherApi = ServiceFactory.createNewRetrofitService(OtherApi.class);
        if (otherApi != null) {

            AuthData authData = new AuthData(GlobalConfig.getUser().mobile);
            otherApi.getpromote(authData.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseRespData>() {
                        @Override
                        public void onNext(BaseRespData baseRespData) {
                            // Both branches show the server's message, so success and failure look
                            // the same to the user apart from its text.
                            if (baseRespData.success) {
                                ToastUtils.show(baseRespData.msg);

                            } else {
                                ToastUtils.show(baseRespData.msg);
                            }
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {

        // Resetting pageIndex makes the page captured by any request still in flight differ from
        // the current one, so that older reply is dropped on arrival.
        pageIndex = 1;
        hasMoreData = true;
        getData();
    }

    final void getData() {

        OtherApi otherApi = ServiceFactory.createNewRetrofitService(OtherApi.class);
        if (otherApi != null) {

            // The request carries the user's mobile, the page number and the page size, and is
            // sent encrypted.
            MessData data = new MessData(GlobalConfig.getUser().mobile, pageIndex, Constant.PAGESIZE);
            // The page is captured here so the reply can be compared with pageIndex at the time it
            // arrives.
            final int page = pageIndex;
            otherApi.getRecommandList(data.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<Recommand>>() {

                        @Override
                        public void onNext(ListResponseData<Recommand> listResponseData) {
                            // The load-more flag is cleared on every reply before success is
                            // checked, so a failed page can be retried by scrolling again.
                            recyclerOnScrollListener.setRefreshing(false);
                            if (!listResponseData.success) {
                                ToastUtils.show(listResponseData.msg);
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                // A page asked for before a refresh is dropped.
                                if (page != pageIndex) {
                                    return;
                                }
                                // Example: on refresh with a full page, the list is replaced,
                                // pageIndex becomes 2 and hasMoreData stays true. If the page
                                // holds fewer than PAGESIZE items, hasMoreData becomes false.
                                if (pageIndex == 1) {
                                    // 刷新
                                    datas.clear();
                                    datas.addAll(listResponseData.data);
                                    pageIndex++;
                                    if (listResponseData.data.size() < Constant.PAGESIZE) {
                                        hasMoreData = false;
                                    }

                                } else {

                                    // For pages after the first, items are appended, and the same
                                    // short-page rule ends paging.
                                    datas.addAll(listResponseData.data);
                                    pageIndex++;
                                    if (listResponseData.data.size() < Constant.PAGESIZE) {
                                        hasMoreData = false;
                                    }
                                }

                                // The adapter is told only after the list and paging state are
                                // updated, and then the pull spinner is stopped.
                                recommandListAdapter.notifyDataSetChanged();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            recyclerOnScrollListener.setRefreshing(false);
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
        }
    }

    final void initShare() {
        // The share panel offers these four platforms in this order.
        SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.SMS
        };
        // The share link is share_url_user with the user's mobile appended. The text, image and
        // link base all come from the app config held in GlobalConfig.
        new ShareAction(this).setDisplayList(displaylist)
                .withText(GlobalConfig.getAppConfig().share_content)
                .withMedia(new UMImage(this, GlobalConfig.getAppConfig().share_pic))
                .withTargetUrl(GlobalConfig.getAppConfig().share_url_user + GlobalConfig.getUser().mobile)
                .open();
    }
}

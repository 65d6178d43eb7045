/*
 * Shows a two-column grid of entries grouped under full-width headers, filled from a server
 * request. onCreateView sets up the status bar and title bar, the grid layout, item spacing and
 * click handling, then calls initData. initData requests tenant groups and flattens each into a
 * header row followed by its entries. It then installs a new RecycleAdapter over dataList, the
 * list shared by the span lookup, the click handler and the network callback. Tapping an entry
 * opens its URL in WebViewActivity if the user is logged in, and otherwise opens the login screen.
 */
package com.ralvavio.yaoyaojiu.views.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.api.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.api.http.AppApi;
import com.ralvavio.yaoyaojiu.api.response.mDate;
import com.ralvavio.yaoyaojiu.api.services.BaseSubscriber;
import com.ralvavio.yaoyaojiu.api.services.ListResponseData;
import com.ralvavio.yaoyaojiu.api.services.ServiceFactory;
import com.ralvavio.yaoyaojiu.base.WebViewActivity;
import com.ralvavio.yaoyaojiu.model.TenantsRespData;
import com.ralvavio.yaoyaojiu.utils.ToastUtil;
import com.ralvavio.yaoyaojiu.views.activity.login.LoginActivity_4_0;
import com.ralvavio.yaoyaojiu.views.adapter.RecycleAdapter;
import com.ralvavio.yaoyaojiu.views.adapter.RecycleViewItemData;
import com.ralvavio.yaoyaojiu.widgit.RecyclerViewClickListener2;
import com.ralvavio.yaoyaojiu.widgit.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.a.b.a;
import rx.e.c;

public class ThroughFragment extends Fragment {
    TitleBar titleBar;

    /**
     * Holds the groups from the last successful response; onNext replaces it wholesale rather than
     * appending.
     */
    List<TenantsRespData> list = new ArrayList<TenantsRespData>();
    private RecycleAdapter mRecycleAdapter;
    /**
     * Flattened rows shown by the grid, each pairing a payload with a view type (0 for a group
     * header, 1 for an entry); the span lookup and click handler both index it by adapter
     * position.
     */
    private ArrayList<RecycleViewItemData> dataList;
    private RecyclerView mRecycleView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_through, container,false);
        // Passed to titleBar.setImmersive below; it becomes true on API 19 and later, and below
        // API 19 the window flags are left untouched.
        boolean translucentStatusBar = false;
        // API 19 and 20 take this branch and only add the translucent-status flag; API 21 and
        // later take the else branch.
        if (hasKitKat() && !hasLollipop()) {
            translucentStatusBar = true;
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (hasLollipop()) {
            translucentStatusBar = true;
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        titleBar = (TitleBar) view.findViewById(R.id.title_bar);
        titleBar.setImmersive(translucentStatusBar);
        titleBar.setBackgroundColor(getResources().getColor(R.color.global));
        titleBar.setTitle("贷款直通车");
        titleBar.setTitleColor(Color.WHITE);
        // Recreated on every onCreateView, and initData() only appends to it. So each new view
        // starts from an empty list.
        dataList = new ArrayList<>();
        mRecycleView=(RecyclerView)view.findViewById(R.id.rlv_recycle);
        ButterKnife.a(this, view);
         // Two columns: a row whose view type is 0 spans both, and any other row spans one. For
         // example, a header plus three entries fills row one with the header, row two with two
         // entries and half of row three.
         final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
         gridLayoutManager.a(new GridLayoutManager.b() {
                @Override public int getSpanSize(int position) {
                    // Reads the adapter at layout time, which works because the grid has no rows
                    // to lay out until onNext sets an adapter.
                    return mRecycleView.getAdapter().getItemViewType(position)== 0 ? 2 : 1;
                }
            });
         mRecycleView.setLayoutManager(gridLayoutManager);
        //设置item边距
        mRecycleView.a(new RecyclerView.g() {
                @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                  RecyclerView.r state) {
                    // Every item gets 1 px of top spacing; when spanIndex differs from
                    // gridLayoutManager.c(), a one-column item gets 8 px on the left and a wider
                    // item 8 px on the right, otherwise no side offset is added.
                    GridLayoutManager.LayoutParams layoutParams =
                        (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanIndex = layoutParams.b();
                    int spanSize = layoutParams.a();
                    outRect.top = 1;
                    if (spanIndex != gridLayoutManager.c()) {
                        if (spanSize == 1) {
                            outRect.left = 8;
                        } else {
                            outRect.right = 8;
                        }
                    }
                }
            });
            // Positions are looked up in dataList, which matches the adapter because the adapter
            // is built from this same list.
            mRecycleView.a(new RecyclerViewClickListener2(getActivity(), mRecycleView,new RecyclerViewClickListener2.OnItemClickListener(){
                @Override public void onItemClick(View view, int position) {

                    // Header rows carry a TenantsRespData and are skipped; any other payload is
                    // cast to mDate to get its URL.
                    if (!(dataList.get(position).getT() instanceof TenantsRespData)){
                        mDate date =(mDate)dataList.get(position).getT();
                        // Login is checked at tap time, so a user who logs in later can open
                        // entries without the grid reloading.
                        if (GlobalConfig.isLogin()){
                            Intent intent = new Intent(getActivity(),WebViewActivity.class);
                            intent.putExtra("WEBVIEW_URL",date.getUrl());
                            startActivity(intent);
                        }else{
                            ToastUtil.show("您还没有登录，请先登录");
                            Intent intent = new Intent(getActivity(), LoginActivity_4_0.class);
                            startActivity(intent);
                        }
                    }
                }

                // Long presses are accepted but do nothing.
                @Override public void onItemLongClick(View view, int position) {

                }


            }));

        // Requested only after the grid, spacing and click listener are in place; rows appear once
        // onNext sets the adapter.
        initData();

        return view;

    }
    /**
     * Does nothing if ServiceFactory returns no service. The rows reference captured here lets
     * onNext notice that a later onCreateView replaced dataList.
     */
    private void initData() {
        AppApi api = ServiceFactory.createNewRetrofitService(AppApi.class,getActivity());
        final ArrayList<RecycleViewItemData> rows = dataList;
        if (api != null) {
            api.getTenants()
                    .d(c.c())
                    .a(a.a())
                    .b(new BaseSubscriber<ListResponseData<TenantsRespData>>() {
                        @Override
                        public void onNext(ListResponseData<TenantsRespData> responseData) {
                            // Dropped once the fragment has left its activity, or its view has been
                            // made again (with a new dataList) since the request.
                            if (rows != dataList || getActivity() == null) {
                                return;
                            }
                            // A failed response shows the server's msg and leaves the grid as it
                            // was.
                            if (!responseData.success) {
                                ToastUtil.shortShow(responseData.msg);
                                return;
                            }
                            list = responseData.data;
                            // Flattening example: groups with 3 and 2 entries give 7 rows, with
                            // headers (type 0) at positions 0 and 4 and entries (type 1) in
                            // between.
                            for (int i = 0; i < list.size(); i++) {

                                // The header gets a fresh TenantsRespData built from the group's
                                // type and data, which is the payload type the click handler
                                // skips.
                                dataList.add(new RecycleViewItemData(
                                        new TenantsRespData(list.get(i).getType(),list.get(i).getData()),0));
                                for (int j = 0; j<list.get(i).getData().size();j++){
                                    // Each entry is copied into a new mDate from its type, name,
                                    // URL and logo; the cast requires every element of a group's
                                    // data to be an mDate.
                                    dataList.add(new RecycleViewItemData(new mDate(((mDate) list.get(i).getData().get(j)).getType(),
                                            ((mDate) list.get(i).getData().get(j)).getName(),
                                            ((mDate) list.get(i).getData().get(j)).getUrl(),
                                            ((mDate) list.get(i).getData().get(j)).getLogo()),
                                            1));
                                }
                            }
                            // A new adapter is built over dataList for each successful response;
                            // notifyDataSetChanged right after setAdapter only asks that new
                            // adapter to redraw.
                            mRecycleAdapter = new RecycleAdapter(getActivity(), dataList);
                            mRecycleView.setAdapter(mRecycleAdapter);
                            mRecycleAdapter.notifyDataSetChanged();

                        }
                    });

        }
    }


    /**
     * Together with hasLollipop, selects the status-bar branch in onCreateView.
     */
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}

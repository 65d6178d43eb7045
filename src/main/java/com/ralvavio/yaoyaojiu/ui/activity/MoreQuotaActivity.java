/*
 * Lists the extra limit-raising items the server returns for type 3, and refreshes one row's
 * status when a screen started from this one returns RESULT_OK. getData loads the list, drops rows
 * whose status is "0", then creates the adapter, so quotaCommonAdapter stays null until the first
 * successful reply. onActivityResult turns the request code back into a row position.
 * getSingleItemData then fetches that item's status and redraws only that row.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.PromoteData;
import com.ralvavio.yaoyaojiu.data.request.SingleItemReqData;
import com.ralvavio.yaoyaojiu.data.response.AuthItemData;
import com.ralvavio.yaoyaojiu.service.NewAuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.adapter.QuotaCommonAdapter;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;
import com.ralvavio.yaoyaojiu.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Disc:更多提升额度界面
 */
public class MoreQuotaActivity extends BaseActivity {
    @Bind(R.id.recycleview_more_quota)
    RecyclerView recyclerViewMoreQuota;
    /**
     * Created in getData's reply handler rather than in initView, and rebuilt on each successful
     * load.
     */
    QuotaCommonAdapter quotaCommonAdapter;
    List<AuthItemData> itemList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent before initView, but its reply is observed on the main thread, so it
        // cannot run until onCreate returns and the layout manager is set.
        getData();
        initView();
        initEvent();
    }

    private void initView() {
        textViewTitle.setText("更多提额项");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewMoreQuota.addItemDecoration(new SimpleDividerItemDecoration(this, false));
        recyclerViewMoreQuota.setLayoutManager(linearLayoutManager);
    }

    private void initEvent() {

    }

    private void getData() {
        NewAuthApi newAuthApi = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
        if (newAuthApi != null) {
            // Type 3 here matches the type given to the adapter and to getSingleItemData.
            PromoteData promoteData = new PromoteData(3, GlobalConfig.getUser().mobile);
            newAuthApi.getPromoteItem(promoteData.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<AuthItemData>>() {
                        @Override
                        public void onNext(ListResponseData<AuthItemData> authItemDataListResponseData) {
                            if (authItemDataListResponseData.success) {
                                // itemList is replaced by the response list, then filtered in place.
                                // Row positions index this filtered list.
                                itemList = authItemDataListResponseData.data;
                                itemList = itemFilter(itemList);
                                quotaCommonAdapter = new QuotaCommonAdapter(MoreQuotaActivity.this, R.layout.item_quota, itemList, 3);
                                recyclerViewMoreQuota.setAdapter(quotaCommonAdapter);
                            } else {
                                ToastUtils.show(authItemDataListResponseData.msg);
                            }
                        }
                    });
        }
    }

    //移除 status 为 "0" 的项
    final List<AuthItemData> itemFilter(List<AuthItemData> originList) {
        // After a removal the next item shifts into index i, so i-- makes the loop check that slot
        // again. Example: with statuses "0","0","1", i=0 removes one item, i goes to -1 and back
        // to 0, and the next "0" is removed, leaving only "1". A null status is kept.
        for (int i = 0; i < originList.size(); i++) {
            if ("0".equals(originList.get(i).status)) {
                originList.remove(i);
                i--;
            }
        }
        // Returns the same list it was given, modified in place.
        return originList;
    }

    //处理跳转后的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes of 10050 and above map to rows, so 10052 refreshes row 2. Lower codes, or
        // results other than RESULT_OK, refresh nothing.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode >= 10050) {
                getSingleItemData(3, requestCode - 10050);
            }
        }
        // The base class still receives every result, after the row refresh has been started.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取单个认证项状态返回
    private void getSingleItemData(int type, final int position) {
        NewAuthApi newAuthApi = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
        // Until the list has loaded there is no row to refresh; the load brings the current status.
        if (newAuthApi != null && quotaCommonAdapter != null) {
            // The item id is read from itemList at this position, so the position must index the
            // filtered list the adapter shows.
            SingleItemReqData singleItemReqData = new SingleItemReqData(itemList.get(position).itemid, GlobalConfig.getUser().mobile, type);
            newAuthApi.getSingleStatus(singleItemReqData.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<AuthItemData>>() {
                        @Override
                        public void onNext(ListResponseData<AuthItemData> authItemData) {
                            if (!authItemData.success) {
                                ToastUtils.show(authItemData.msg);
                            } else {
                                // Only the rzstatus of the first returned item is copied into the
                                // row; the row's other fields stay as they were.
                                itemList.get(position).rzstatus = authItemData.data.get(0).rzstatus;
                                // Animation is enabled on the adapter before the single-row change
                                // is announced with notifyItemChanged.
                                quotaCommonAdapter.setAnimation(true);
                                quotaCommonAdapter.notifyItemChanged(position);
                            }
                        }


                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_quota;
    }
}

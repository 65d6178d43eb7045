/*
 * Shows a list of guides in a three-column grid that has item dividers. onCreate sets up the grid
 * and then starts the request. The request runs on an IO thread, and its result is delivered on
 * the main thread to GuideListSubscriber. On success the subscriber stores the list, builds a
 * GuideListAdapter and attaches it. The list and adapter fields stay null until a successful
 * response arrives.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.data.response.GuideListRespData;
import com.ralvavio.yaoyaojiu.service.OtherApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.adapter.GuideListAdapter;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;
import com.ralvavio.yaoyaojiu.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UseGuideActivity extends BaseActivity{

    @Bind(R.id.rv_guides)
 RecyclerView recyclerViewGuides;

    GuideListAdapter adapter;
    ArrayList<GuideListRespData>list;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_guide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The grid is configured before the request starts, so the layout manager and dividers are
        // in place when a response sets the adapter.
        initView();
        getData();
    }

    private void getData() {
        OtherApi api = ServiceFactory.createNewRetrofitService(OtherApi.class);
        // If no service can be created, the screen stays without an adapter and no message is
        // shown.
        if (api == null) return;
        api.getGuideList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GuideListSubscriber(this));
    }

    private void initView() {
        // textViewTitle is not declared here; it is inherited from BaseActivity.
        textViewTitle.setText("钱包使用攻略");
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        recyclerViewGuides.setLayoutManager(layoutManager);
        recyclerViewGuides.addItemDecoration(new SimpleDividerItemDecoration(this,true));
    }

    /**
     * A static nested class that keeps an explicit reference to the activity it fills. Only onNext
     * is overridden here.
     */
    static class GuideListSubscriber extends BaseSubscriber<ListResponseData<GuideListRespData>> {

        final UseGuideActivity activity;

        GuideListSubscriber(UseGuideActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onNext(ListResponseData<GuideListRespData> respData) {
            // On failure the server's msg is toasted, and any adapter already attached stays as it
            // is.
            if(!respData.success) {
                ToastUtils.show(respData.msg);
            } else {
                // Each successful response replaces both the list and the adapter instead of
                // updating the old adapter.
                activity.list = (ArrayList)respData.data;
                activity.adapter = new GuideListAdapter(activity, R.layout.item_guide, activity.list);
                activity.recyclerViewGuides.setAdapter(activity.adapter);
            }
        }
    }
}

/*
 * Credit-application screen that loads two lists of authorization items, type 1 and type 2, and
 * shows each in its own RecyclerView once its reply arrives. When a screen started for a result
 * returns RESULT_OK, the request code selects the list and row, and only that row's status is
 * fetched again and redrawn. The submit button sends the user's mobile number for review; on
 * success it opens the progress query screen and closes this one.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.request.PromoteData;
import com.ralvavio.yaoyaojiu.data.request.SingleItemReqData;
import com.ralvavio.yaoyaojiu.data.response.AuthItemData;
import com.ralvavio.yaoyaojiu.service.NewAuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.adapter.QuotaCommonAdapter;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;
import com.ralvavio.yaoyaojiu.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Disc:授信申请界面, items of type 1 and 2 in two lists (request codes 10000+pos and 10020+pos)
 */
public class NewAuthActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.rv_auth_item1)
    RecyclerView recyclerView1;
    @Bind(R.id.rv_auth_item2)
    RecyclerView recyclerView2;
    @Bind(R.id.rl_more_quota)
    RelativeLayout relativeLayoutMoreQuota;
    @Bind(R.id.btn_submit)
    Button buttonSubmit;

    /**
     * Both adapters stay null until their list loads; getSingleItemData relies on this to skip
     * refreshes.
     */
    QuotaCommonAdapter quotaCommonAdapter1;
    QuotaCommonAdapter quotaCommonAdapter2;
    /**
     * Replaced by the reply's list when it loads, so getSingleItemData always reads the current
     * field.
     */
    List<AuthItemData> list1 = new ArrayList<>();
    List<AuthItemData> list2 = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("授信申请");
        // Only layout and dividers are set here; each adapter is attached when its data arrives.
        initList(recyclerView1);
        initList(recyclerView2);
        relativeLayoutMoreQuota.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
        // The two requests are independent, and their replies can arrive in either order.
        getData(1);
        getData(2);
    }

    private void initList(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, false));
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void getData(final int type) {
        NewAuthApi newAuthApi = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
        if (newAuthApi != null) {
            newAuthApi.getPromoteItem(new PromoteData(type, GlobalConfig.getUser().mobile).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<AuthItemData>>() {
                        @Override
                        public void onNext(ListResponseData<AuthItemData> response) {
                            if (!response.success) {
                                ToastUtils.show(response.msg);
                            } else if (type == 1) {
                                // The adapter is built around the reply's list, so changes made to
                                // list1 later show up in the adapter.
                                list1 = response.data;
                                quotaCommonAdapter1 = new QuotaCommonAdapter(NewAuthActivity.this, R.layout.item_quota, list1, 1);
                                recyclerView1.setAdapter(quotaCommonAdapter1);
                            } else {
                                list2 = response.data;
                                quotaCommonAdapter2 = new QuotaCommonAdapter(NewAuthActivity.this, R.layout.item_quota, list2, 2);
                                recyclerView2.setAdapter(quotaCommonAdapter2);
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_more_quota://更多提额项
                // Opened without a request code, so returning from it does not trigger
                // onActivityResult here.
                startActivity(new Intent(this, MoreQuotaActivity.class));
                break;
            case R.id.btn_submit://提交审核
                submit();
                break;
        }
    }

    private void submit() {
        NewAuthApi newAuthApi = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
        if (newAuthApi != null) {
            DialogUtils.showProgressDialog(this, "正在提交，请稍后...");
            newAuthApi.submitAudit(new AuthData(GlobalConfig.getUser().mobile).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseRespData>() {
                        @Override
                        public void onNext(BaseRespData response) {
                            // The server message is shown for both outcomes. Network errors close
                            // the dialog in BaseSubscriber.
                            DialogUtils.dismissProgressDialog();
                            ToastUtils.show(response.msg);
                            if (response.success) {
                                startActivity(new Intent(NewAuthActivity.this, ProgressQueryActivity.class));
                                // Finishing after the new screen starts keeps the user from going
                                // back to this form.
                                finish();
                            }
                        }
                    });
        }
    }

    //处理跳转后的返回结果: 10000+pos for list 1, 10020+pos for list 2
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            // Codes 10020 to 10049 are positions 0 to 29 in list 2, and 10000 to 10019 are
            // positions 0 to 19 in list 1. For example, 10023 refreshes row 3 of list 2, and 10005
            // refreshes row 5 of list 1. Any other code is ignored.
            if (requestCode >= 10020 && requestCode < 10050) {
                getSingleItemData(2, requestCode - 10020);
            } else if (requestCode >= 10000 && requestCode < 10020) {
                getSingleItemData(1, requestCode - 10000);
            }
        }
        // The superclass call runs on every result, whether or not this method handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //获取单个认证项状态返回
    private void getSingleItemData(final int type, final int position) {
        // The type selects the matching list and adapter, so both refer to the same data set.
        final List<AuthItemData> list = type == 1 ? list1 : list2;
        final QuotaCommonAdapter adapter = type == 1 ? quotaCommonAdapter1 : quotaCommonAdapter2;
        NewAuthApi newAuthApi = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
        // Until the list has loaded there is no row to refresh; the load brings the current status.
        if (newAuthApi != null && adapter != null) {
            // The position must be within the loaded list; the item is identified by its itemid,
            // the user's mobile number and the list type.
            SingleItemReqData singleItemReqData = new SingleItemReqData(list.get(position).itemid, GlobalConfig.getUser().mobile, type);
            newAuthApi.getSingleStatus(singleItemReqData.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<AuthItemData>>() {
                        @Override
                        public void onNext(ListResponseData<AuthItemData> authItemData) {
                            if (!authItemData.success) {
                                ToastUtils.show(authItemData.msg);
                            } else {
                                // Only the first returned item's rzstatus is copied onto the
                                // existing row; the row's other fields stay as loaded.
                                list.get(position).rzstatus = authItemData.data.get(0).rzstatus;
                                adapter.setAnimation(true);
                                // Only the changed row is redrawn instead of the whole list.
                                adapter.notifyItemChanged(position);
                            }
                        }
                    });
        }
    }
}

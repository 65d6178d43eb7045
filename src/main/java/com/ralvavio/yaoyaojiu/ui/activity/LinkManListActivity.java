/*
 * Shows the signed-in user's contacts in a list, with a form for adding a contact and a tap on a
 * row to delete it. Each server call builds a request from the user's mobile number, encrypts it,
 * runs on the io scheduler and handles the reply on the main thread. The datas list is shared with
 * the adapter and refilled in place from the load and delete replies, while a successful add
 * triggers a fresh load instead. The relation picker stores an index into relations, and that
 * entry's code is what gets sent.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AppConfig;
import com.ralvavio.yaoyaojiu.data.entity.AuthRate;
import com.ralvavio.yaoyaojiu.data.entity.LinkMan;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.request.DelContactData;
import com.ralvavio.yaoyaojiu.data.request.LinkManData;
import com.ralvavio.yaoyaojiu.service.NewAuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.adapter.LinkManListAdapter;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;
import com.ralvavio.yaoyaojiu.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Disc:联系人信息, list, add and delete contacts
 */
public class LinkManListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set by the view binder once the layout is in place; these fields are null before binding.
     */
    @Bind(R.id.rv_linkman)
    RecyclerView recyclerView;
    @Bind(R.id.et_name)
    EditText editTextName;
    @Bind(R.id.et_phone)
    EditText editTextPhone;
    @Bind(R.id.tv_relation)
    TextView textViewRelation;
    @Bind(R.id.et_address)
    EditText editTextAddress;
    @Bind(R.id.btn_add)
    Button buttonAdd;

    /**
     * The same list object is given to the adapter, so it must be changed in place, never
     * reassigned.
     */
    List<LinkMan> datas = new ArrayList<>();
    LinkManListAdapter adapter;
    /**
     * Relation choices: the cmr_jhr entries, then the cmr_lxr entries; names index the same list.
     */
    List<AppConfig.Contact> relations = new ArrayList<>();
    String[] relationNames;
    /**
     * -1 means no relation has been picked; addContact refuses to save in that state.
     */
    int checkRelation = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_link_man_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("联系人信息");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this, false));
        // The adapter shows datas directly, so showList's changes appear after
        // notifyDataSetChanged.
        adapter = new LinkManListAdapter(this, R.layout.item_link_man, datas);
        adapter.setOnItemClickListener(new LinkManListAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position comes from the adapter and indexes datas, which the adapter
                // displays.
                confirmDelete(datas.get(position));
            }
        });
        recyclerView.setAdapter(adapter);

        // The cmr_jhr entries go first, then cmr_lxr, so index i in relationNames always names
        // relations.get(i).
        relations.addAll(GlobalConfig.getAppConfig().cmr_jhr);
        relations.addAll(GlobalConfig.getAppConfig().cmr_lxr);
        relationNames = new String[relations.size()];
        for (int i = 0; i < relations.size(); i++) {
            relationNames[i] = relations.get(i).name;
        }
        // Both clicks go to this activity's onClick, which tells them apart by view id.
        textViewRelation.setOnClickListener(this);
        buttonAdd.setOnClickListener(this);
        // The list starts empty and fills when the first reply arrives.
        getData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_relation:
                DialogUtils.createListDialog(this, relationNames, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog's which is an index into relationNames, so it also selects
                        // the matching entry in relations.
                        checkRelation = which;
                        textViewRelation.setText(relationNames[which]);
                    }
                });
                break;
            case R.id.btn_add:
                addContact();
                break;
        }
    }

    private void showList(List<LinkMan> list) {
        // Clearing and refilling the same list keeps the adapter's reference valid. An empty reply
        // empties the list.
        datas.clear();
        datas.addAll(list);
        adapter.notifyDataSetChanged();
    }

    private void getData() {
        NewAuthApi newAuthApi = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
        if (newAuthApi != null) {
            newAuthApi.getContacts(new AuthData(GlobalConfig.getUser().mobile).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<LinkMan>>() {
                        @Override
                        public void onNext(ListResponseData<LinkMan> response) {
                            // On failure the current list stays as it is, and only the server
                            // message is shown.
                            if (!response.success) {
                                ToastUtils.show(response.msg);
                            } else {
                                showList(response.data);
                            }
                        }
                    });
        }
    }

    private void addContact() {
        // Checks run in the order name, phone, relation, address, and stop at the first failure.
        if (EditTextUtils.isEmptyInput(editTextName, false)) {
            ToastUtils.show("联系人姓名不能为空");
            return;
        }
        // No toast is shown here; validPhoneInput's result alone decides whether to stop.
        if (!EditTextUtils.validPhoneInput(editTextPhone, true)) {
            return;
        }
        if (checkRelation < 0) {
            ToastUtils.show("关系不能为空");
            return;
        }
        if (EditTextUtils.isEmptyInput(editTextAddress, false)) {
            ToastUtils.show("地址不能为空");
            return;
        }
        // Arguments go in the order mobile, name, relation code, phone, address. The relation is
        // sent as the numeric code of the chosen entry, as a string, not its name.
        LinkManData linkManData = new LinkManData(GlobalConfig.getUser().mobile,
                editTextName.getEditableText().toString().trim(),
                String.valueOf(relations.get(checkRelation).code),
                editTextPhone.getEditableText().toString().trim(),
                editTextAddress.getEditableText().toString().trim());
        NewAuthApi newAuthApi = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
        if (newAuthApi != null) {
            // The dialog is closed in onNext or, on a network error, by BaseSubscriber.onError.
            DialogUtils.showProgressDialog(this, "正在保存,请稍后...");
            newAuthApi.saveContact(linkManData.encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<AuthRate>>() {
                        @Override
                        public void onNext(ListResponseData<AuthRate> response) {
                            DialogUtils.dismissProgressDialog();
                            // The server message is shown whether the save succeeded or not.
                            ToastUtils.show(response.msg);
                            if (response.success) {
                                // On success the form and the relation choice are reset, so the
                                // next add starts empty.
                                editTextName.setText("");
                                editTextPhone.setText("");
                                editTextAddress.setText("");
                                textViewRelation.setText("");
                                checkRelation = -1;
                                // The save reply holds AuthRate items rather than contacts, so the
                                // list is reloaded with a separate request.
                                getData();
                            }
                        }
                    });
        }
    }

    /**
     * Nothing is sent until the user confirms; cancelling does nothing.
     */
    private void confirmDelete(final LinkMan linkMan) {
        DialogUtils.createMessageDialog(this, "温馨提示", "确定删除联系人" + linkMan.name + "吗？", "删除",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delContact(linkMan);
                    }
                }, "取消", null);
    }

    private void delContact(LinkMan linkMan) {
        NewAuthApi newAuthApi = ServiceFactory.createNewRetrofitService(NewAuthApi.class);
        if (newAuthApi != null) {
            DialogUtils.showProgressDialog(this, "正在删除,请稍后...");
            // The contact is identified by its id together with the user's mobile number.
            newAuthApi.delContact(new DelContactData(linkMan.id, GlobalConfig.getUser().mobile).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ListResponseData<LinkMan>>() {
                        @Override
                        public void onNext(ListResponseData<LinkMan> response) {
                            DialogUtils.dismissProgressDialog();
                            ToastUtils.show(response.msg);
                            if (response.success) {
                                // The delete reply carries the updated contact list, which
                                // replaces the shown rows without another request.
                                showList(response.data);
                            }
                        }
                    });
        }
    }

    /**
     * Every exit reports RESULT_OK so the caller refreshes the item, the back key included.
     */
    @Override
    public void finish() {
        // The result has to be set before super.finish so it is delivered to the caller.
        setResult(RESULT_OK);
        super.finish();
    }
}

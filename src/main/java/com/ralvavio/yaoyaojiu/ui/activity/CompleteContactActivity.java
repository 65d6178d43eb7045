/*
 * Runs a form with three contact rows and submits it to the auth service. The first two rows take
 * labels from one relation list and the third row from another. onCreate may start an asynchronous
 * load of saved data, wires the clicks, and builds the two label arrays from the global app
 * config. Tapping a contact icon opens the system contact picker, and onActivityResult reads the
 * pick through getContactPhone into the matching row. Tapping a relation row opens a list dialog
 * over a label array, and the title-bar button runs commit, which validates, maps labels to codes
 * and sends an encrypted request.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AppConfig;
import com.ralvavio.yaoyaojiu.data.request.Auth2Data;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.response.Auth2RespData;
import com.ralvavio.yaoyaojiu.service.AuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.MapUtils;
import com.ralvavio.yaoyaojiu.utils.StringUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 已废弃用于 认证
 */
@Deprecated
public class CompleteContactActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes for the contact picker. onActivityResult uses them to choose which of the
     * three rows gets the picked name and number. They stay clear of BaseActivity's camera (1)
     * and gallery (2) codes.
     */
    private static final int Contact_REQ_1 = 11;
    private static final int Contact_REQ_2 = 12;
    private static final int Contact_REQ_3 = 13;
    /**
     * Each row n, from 1 to 3, has its own icon, relation row, name, phone, type and address view,
     * all filled by the binder by id.
     */
    @Bind(R.id.rl_auth_step2_lxr1)
    RelativeLayout relativeLayoutLXR1;
    @Bind(R.id.rl_auth_step2_lxr2)
    RelativeLayout relativeLayoutLXR2;
    @Bind(R.id.rl_auth_step2_lxr3)
    RelativeLayout relativeLayoutLXR3;
    @Bind(R.id.rl_auth_step2_relation1)
    RelativeLayout relativeLayoutRelation1;
    @Bind(R.id.rl_auth_step2_relation2)
    RelativeLayout relativeLayoutRelation2;
    @Bind(R.id.rl_auth_step2_relation3)
    RelativeLayout relativeLayoutRelation3;
    @Bind(R.id.phone1)
    TextView textViewPhone1;
    @Bind(R.id.phone2)
    TextView textViewPhone2;
    @Bind(R.id.phone3)
    TextView textViewPhone3;
    @Bind(R.id.iv_contact1)
    ImageView imageViewContact1;
    @Bind(R.id.iv_contact2)
    ImageView imageViewContact2;
    @Bind(R.id.iv_contact3)
    ImageView imageViewContact3;
    @Bind(R.id.name1)
    EditText editTextName1;
    @Bind(R.id.name2)
    EditText editTextName2;
    @Bind(R.id.name3)
    EditText editTextName3;
    @Bind(R.id.type1)
    TextView textViewType1;
    @Bind(R.id.type2)
    TextView textViewType2;
    @Bind(R.id.type3)
    TextView textViewType3;
    @Bind(R.id.et_address1)
    EditText editTextAdd1;
    @Bind(R.id.et_address2)
    EditText editTextAdd2;
    @Bind(R.id.et_address3)
    EditText editTextAdd3;
    /**
     * onCreate replaces these with the lists from the global app config. The empty lists only
     * cover the time before that.
     */
    public List<AppConfig.Contact> jscontactList = new ArrayList<>();
    public List<AppConfig.Contact> pycontactList = new ArrayList<>();
    /**
     * These label arrays run parallel to the two lists: index i holds the name of entry i, which
     * is the position a list dialog reports.
     */
    public String[] jscontactTypes;
    public String[] pycontactTypes;
    /**
     * Index of the last choice in each relation dialog. It starts at 0 and changes only in the
     * dialog callbacks. commit sends the relation shown in the type field.
     */
    int checkType1;
    int checkType2;
    int checkType3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved data is loaded only when the launching intent carries the has_vaule extra. The
        // request is asynchronous, so its results reach the main thread after the setup below and
        // overwrite whatever the form shows then.
        if (getIntent().hasExtra("has_vaule")) {
            getStatus();
        }


        textViewTitle.setText("用户认证");
        // The title bar's right slot becomes a text-only submit button, and its click goes to
        // commit.
        relativeLayoutRight.setVisibility(View.VISIBLE);
        textViewRight.setText("提交");
        textViewRight.setVisibility(View.VISIBLE);
        imageViewRight.setVisibility(View.GONE);
        imageViewContact1.setOnClickListener(this);
        imageViewContact2.setOnClickListener(this);
        imageViewContact3.setOnClickListener(this);
        relativeLayoutRelation1.setOnClickListener(this);
        relativeLayoutRelation2.setOnClickListener(this);
        relativeLayoutRelation3.setOnClickListener(this);
        relativeLayoutRight.setOnClickListener(this);

        // Rows 1 and 2 take labels from cmr_jhr and row 3 from cmr_lxr. commit and getStatus use
        // the matching JS and PY maps, so each row's list and map must stay paired.
        jscontactList=GlobalConfig.getAppConfig().cmr_jhr;
        pycontactList=GlobalConfig.getAppConfig().cmr_lxr;

        // For example, a config list of three entries gives a three-element array of their names
        // in the same order, and an empty list gives an empty array.
        jscontactTypes = new String[jscontactList.size()];
        for (int i = 0; i < jscontactList.size(); i++) {
            jscontactTypes[i] = jscontactList.get(i).name;
        }
        pycontactTypes = new String[pycontactList.size()];
        for (int i = 0; i < pycontactList.size(); i++) {
            pycontactTypes[i] = pycontactList.get(i).name;
        }


    }

    @Override
    public void onClick(View v) {
        // A fresh pick intent is built on every click but used only by the three icon cases. The
        // request code tells onActivityResult which row the picked contact belongs to.
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.ContactsContract.Contacts.CONTENT_URI);
        switch (v.getId()) {
            case R.id.iv_contact1:
                startActivityForResult(intent, Contact_REQ_1);
                break;
            case R.id.rl_auth_step2_relation1:
                // The reported position indexes jscontactTypes directly, so the label shown is the
                // array entry at that position.
                DialogUtils.createListDialog(this, jscontactTypes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        checkType1 = which;
                        textViewType1.setText(jscontactTypes[which]);
                    }
                });
                break;
            case R.id.iv_contact2:
                startActivityForResult(intent, Contact_REQ_2);
                break;
            case R.id.rl_auth_step2_relation2:
                DialogUtils.createListDialog(this, jscontactTypes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        checkType2 = which;
                        textViewType2.setText(jscontactTypes[which]);
                    }
                });
                break;
            case R.id.iv_contact3:
                startActivityForResult(intent, Contact_REQ_3);
                break;
            case R.id.rl_auth_step2_relation3:
                // Row 3 uses pycontactTypes, matching the getPYRelationCode lookup that commit
                // applies to this row.
                DialogUtils.createListDialog(this, pycontactTypes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        checkType3 = which;
                        textViewType3.setText(pycontactTypes[which]);
                    }
                });
                break;
            case R.id.rl_titlebar_right:
                commit();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the row untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Both values stay empty when no bundle comes back. Bundle.getString with a default also
        // yields empty text when the key is absent or null, so the row's fields get "" rather than
        // null.
        String name = "";
        String number = "";
        Bundle bundle = getContactPhone(data);
        if (bundle != null) {
            name = bundle.getString("name", "").trim();
            // Strips square brackets and trims, e.g. "[13812345678] " becomes "13812345678".
            number = bundle.getString("phone", "").replace("[", "").replace("]", "").trim();
        }
        // Other request codes fall through without touching the form.
        switch (requestCode) {
            case Contact_REQ_1:
                editTextName1.setText(name);
                textViewPhone1.setText(number);
                break;
            case Contact_REQ_2:
                editTextName2.setText(name);
                textViewPhone2.setText(number);
                break;
            case Contact_REQ_3:
                editTextName3.setText(name);
                textViewPhone3.setText(number);
                break;
        }
    }

    /**
     * Returns null when there is no intent or the query gives no cursor. Otherwise the bundle
     * holds name only if a contact row was found, and phone only if a phone row was found too. An
     * empty result therefore gives an empty bundle.
     */
    private Bundle getContactPhone(Intent data) {
        Bundle bundle = new Bundle();
        if (data == null) {
            return null;
        }
        // An IllegalArgumentException from getColumnIndexOrThrow is caught and logged, and
        // whatever was already put in the bundle is still returned.
        try {
            Uri uri = data.getData();
            Cursor cursor = managedQuery(uri, null, null, null, null);
            if (cursor == null) {
                return null;
            } else if (cursor.moveToFirst()) {
                int contactIdIndex = 0;
                int nameIndex = 0;
                // This contact _ID is the key for the second query, into the phone table.
                contactIdIndex = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
                nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                String contactId = cursor.getString(contactIdIndex);
                String name = cursor.getString(nameIndex);
                // 取得电话号码(可能存在多个号码)
                Cursor phone = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                bundle.putString("name", name);
                if (phone.moveToFirst()) {
                    // Each number overwrites the phone key, so when a contact has several numbers
                    // the last row the cursor returns is the one kept.
                    for (; !phone.isAfterLast(); phone.moveToNext()) {
                        int index = phone.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        String phoneNumber= phone.getString(index);
                        bundle.putString("phone", getStandPhoneNumber(phoneNumber));
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return bundle;
    }


    /**
     * Removes spaces and hyphens, e.g. "138 1234-5678" becomes "13812345678". A null number is
     * returned as null.
     */
    public String getStandPhoneNumber(String phoneNumber){
        return phoneNumber != null ? phoneNumber.replaceAll(" ", "").replaceAll("-", "") : null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete_contact;
    }


    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The order is the
     * three names, then all three relation labels, then all three addresses. Only when every check
     * passes is a request built.
     */
    private void commit() {
        if (StringUtils.isEmpty(editTextName1.getText())) {
            ToastUtils.show("亲属联系人1不能为空");
            return;
        }
        if (StringUtils.isEmpty(editTextName2.getText())) {
            ToastUtils.show("亲属联系人2不能为空");
            return;
        }
        if (StringUtils.isEmpty(editTextName3.getText())) {
            ToastUtils.show("朋友联系人不能为空");
            return;
        }

        if (StringUtils.isEmpty(textViewType1.getText()) ||
                StringUtils.isEmpty(textViewType2.getText()) ||
                StringUtils.isEmpty(textViewType3.getText())) {
            ToastUtils.show("关系不能为空");
            return;
        }

        if (EditTextUtils.isEmptyInput(editTextAdd1, false) ||
                EditTextUtils.isEmptyInput(editTextAdd2, false) ||
                EditTextUtils.isEmptyInput(editTextAdd3, false)) {
            ToastUtils.show("地址不能为空");
            return;
        }

        // Rows 1 and 2 go into the first list and row 3 into the second, each as name, relation
        // code, phone and address.
        List<Auth2Data.LXR> jh = new ArrayList<>();
        List<Auth2Data.LXR> py = new ArrayList<>();

        // The relation code comes from the text shown in textViewType1, whether picked or loaded.
        Auth2Data.LXR jh1 = new Auth2Data.LXR(
                editTextName1.getText().toString(),

                MapUtils.getJSRelationCode(textViewType1.getText().toString()),

                textViewPhone1.getText().toString(),
                editTextAdd1.getEditableText().toString());

        Auth2Data.LXR jh2 = new Auth2Data.LXR(
                editTextName2.getText().toString(),

                MapUtils.getJSRelationCode(textViewType2.getText().toString()),

                textViewPhone2.getText().toString(),
                editTextAdd2.getEditableText().toString());

        jh.add(jh1);
        jh.add(jh2);

        py.add(new Auth2Data.LXR(editTextName3.getText().toString(),
                MapUtils.getPYRelationCode(textViewType3.getText().toString()),
                textViewPhone3.getText().toString(),
                editTextAdd3.getEditableText().toString()));
        // The request also carries the logged-in user's mobile, and the result of encrypt() is
        // what goes to putAuth2.
        Auth2Data auth2Data = new Auth2Data(jh, py, GlobalConfig.getUser().mobile);
        AuthApi auth2Api = ServiceFactory.createRetrofitService(AuthApi.class);
        if (auth2Api != null) {
            DialogUtils.showProgressDialog(CompleteContactActivity.this, "正在提交，请稍后...");
        }
        // The call runs on an IO thread and delivers to the main thread, so onNext may touch
        // views. onNext closes the progress dialog. On success the activity finishes; on failure
        // the form stays open and shows the server's message.
        auth2Api.putAuth2(auth2Data.encrypt()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseRespData>() {
                    @Override
                    public void onNext(BaseRespData response) {
                        DialogUtils.dismissProgressDialog();
                        if (!response.success) {
                            ToastUtils.show(response.msg);
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * 获取用户认证数据
     */
    private void getStatus() {
        // Looks up saved contacts for the user's mobile and, on success, fills all three rows. The
        // server's relation codes are turned back into labels with the name maps, and commit turns
        // those labels into codes again.
        AuthApi authApi = ServiceFactory.createRetrofitService(AuthApi.class);
        if (authApi != null) {
            authApi.getAuth2(new AuthData(GlobalConfig.getUser().mobile).encrypt()).subscribeOn(Schedulers
                    .io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Auth2RespData>() {
                        @Override
                        public void onNext(Auth2RespData response) {
                            if (!response.success) {
                                ToastUtils.show(response.msg);
                            } else {
                                // Expects at least two entries in jhrxx and one in lxrxx. Rows 1
                                // and 2 come from the first list and row 3 from the second.
                                editTextName1.setText(response.data.jhrxx.get(0).name);
                                textViewType1.setText(MapUtils.getJSRelationName(response.data.jhrxx.get(0).relation));
                                textViewPhone1.setText(response.data.jhrxx.get(0).mobile);
                                editTextAdd1.setText(response.data.jhrxx.get(0).address);

                                editTextName2.setText(response.data.jhrxx.get(1).name);
                                textViewType2.setText(MapUtils.getJSRelationName(response.data.jhrxx.get(1).relation));
                                textViewPhone2.setText(response.data.jhrxx.get(1).mobile);
                                editTextAdd2.setText(response.data.jhrxx.get(1).address);

                                editTextName3.setText(response.data.lxrxx.get(0).name);
                                textViewType3.setText(MapUtils.getPYRelationName(response.data.lxrxx.get(0).relation));
                                textViewPhone3.setText(response.data.lxrxx.get(0).mobile);
                                editTextAdd3.setText(response.data.lxrxx.get(0).address);
                            }
                        }
                    });
        }

    }


}

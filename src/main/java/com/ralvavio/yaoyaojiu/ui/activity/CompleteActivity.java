/*
 * Collects a user's name, ID number, school, department, dorm, home address, sex, bank and card
 * number, plus a province and city, and sends them encrypted to the auth service. onCreate fills
 * the bank list and a two-level province/city picker from the global app config and wires the
 * clickable rows. When the intent carries "has_vaule", it also fetches the saved submission to
 * prefill the form. The fields sex, selectProvince and selectCity keep choices made in dialogs and
 * the picker, and submit reads them along with the text fields. On success it writes name and bank
 * details into the cached user and finishes.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AppConfig;
import com.ralvavio.yaoyaojiu.data.entity.Area;
import com.ralvavio.yaoyaojiu.data.entity.School;
import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.data.request.Auth1Data;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.response.Auth1RespData;
import com.ralvavio.yaoyaojiu.service.AuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.MapUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class CompleteActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.et_auth_step1_address)
    EditText editTextAddress;
    @Bind(R.id.et_auth_step1_bankcard)
    EditText editTextBankCard;
    @Bind(R.id.et_auth_step1_name)
    EditText editTextName;
    @Bind(R.id.et_auth_step1_school)
    EditText editTextSchool;
    @Bind(R.id.et_auth_step1_number)
    EditText editTextNum;
    @Bind(R.id.et_auth_step1_sushe)
    EditText editTextSushe;
    @Bind(R.id.et_auth_step1_yuanxi)
    EditText editTextYuanxi;
    @Bind(R.id.rl_auth_step1_sex)
    RelativeLayout relativeLayoutSex;
    @Bind(R.id.rl_auth_step1_bank)
    RelativeLayout relativeLayoutBank;
    @Bind(R.id.tv_auth_step1_bank)
    TextView textViewBank;
    @Bind(R.id.tv_auth_step1_sex)
    TextView textViewSex;
    @Bind(R.id.rl_auth_step1_area)
    RelativeLayout relativeLayoutArea;
    @Bind(R.id.tv_auth_step1_area)
    TextView textViewArea;
    @Bind(R.id.rl_auth_step1_school)
    RelativeLayout relativeLayoutSchool;

    /**
     * Sent as 1 for male and 2 for female. It starts at 1 to match the "男" label set in onCreate.
     */
    int sex = 1;
    /**
     * Bank names in app-config order, so an index chosen in the list dialog maps straight into
     * this array.
     */
    String[] banks;
    /**
     * Index of the bank chosen in the dialog. submit reads the label text instead, and getStatus
     * updates only the label, not this index.
     */
    int bankIndex = 0;

    /**
     * Two-level picker: the first wheel lists province, and the second lists the entry at the same
     * index in city. Both lists must be filled before setPicker is called.
     */
    OptionsPickerView cityOption;
    ArrayList<String> province = new ArrayList<>();//省份
    ArrayList<ArrayList<String>> city = new ArrayList<>();//各省份下的城市


    /**
     * These go out with the submission. initCityData sets them to the first province and its first
     * city, and the saved area or a selection replaces them.
     */
    String selectCity, selectProvince;

    private String schoolId;
    private String[] schools;
    private List<School> schoolList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is started here, but its result is delivered on the main thread only after
        // onCreate returns. The saved values therefore overwrite the default bank, sex and area
        // set below.
        if (getIntent().hasExtra("has_vaule"))
            getStatus();
        textViewTitle.setText("用户认证");
        relativeLayoutRight.setVisibility(View.VISIBLE);
        textViewRight.setText("提交");
        textViewRight.setVisibility(View.VISIBLE);
        imageViewRight.setVisibility(View.GONE);
        relativeLayoutSex.setOnClickListener(this);
        relativeLayoutBank.setOnClickListener(this);
        relativeLayoutRight.setOnClickListener(this);
        //初始化银行数据
        List<AppConfig.Bank> bankcode = GlobalConfig.getAppConfig().bankcode;

        // Keeps config order so that position i in the dialog is bankcode entry i.
        banks = new String[bankcode.size()];
        for (int i = 0; i < bankcode.size(); i++)
            banks[i] = bankcode.get(i).name;

        textViewBank.setText(banks[bankIndex]);
        textViewSex.setText("男");

        // Has to run before setPicker, because the picker is given the lists this call fills. It
        // also sets the default area label and selection.
        initCityData();
        cityOption = new OptionsPickerView(this);
        cityOption.setPicker(province, city, true);
        cityOption.setTitle("选择城市");
        cityOption.setCyclic(false);
        cityOption.setSelectOptions(1, 1);
        cityOption.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int opt1position, int opt2position, int opt3position) {
                // The label is built from the two wheel positions; for example, positions 0 and 2
                // give province 0's name + "省" + its third city + "市". The third position is
                // ignored because only two levels are set.
                String addressStr = province.get(opt1position) + "省" + city.get(opt1position).get(opt2position) + "市";
                selectCity = city.get(opt1position).get(opt2position);
                selectProvince = province.get(opt1position);
                textViewArea.setText(addressStr);
            }
        });

        relativeLayoutArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityOption.show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complete;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_auth_step1_bank:
                DialogUtils.createListDialog(this, banks, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, an index into banks, so the label and index
                        // stay in step.
                        bankIndex = which;
                        textViewBank.setText(banks[bankIndex]);
                    }
                });
                break;
            case R.id.rl_auth_step1_sex:
                DialogUtils.createListDialog(this, new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Row 0 ("男", male) maps to 1, and any other row to 2, matching the codes
                        // the server uses.
                        if (which == 0)
                            sex = 1;
                        else sex = 2;

                        textViewSex.setText(sex == 1 ? "男" : "女");
                    }
                });
                break;
            case R.id.rl_titlebar_right:
                submit();
                break;
        }
    }

    /**
     * Checks the seven text fields in order and stops at the first empty one, showing a toast that
     * names it. The request is built and sent only when all of them are filled.
     */
    private void submit() {

        if (EditTextUtils.isEmptyInput(editTextName, false))
            ToastUtils.show("姓名不能为空");
        else if (EditTextUtils.isEmptyInput(editTextNum, false))
            ToastUtils.show("身份证不能为空");
        else if (EditTextUtils.isEmptyInput(editTextSchool, false))
            ToastUtils.show("学校不能为空");
        else if (EditTextUtils.isEmptyInput(editTextYuanxi, false))
            ToastUtils.show("院系不能为空");
        else if (EditTextUtils.isEmptyInput(editTextSushe, false))
            ToastUtils.show("宿舍地址不能为空");
        else if (EditTextUtils.isEmptyInput(editTextAddress, false))
            ToastUtils.show("家庭住址不能为空");
        else if (EditTextUtils.isEmptyInput(editTextBankCard, false))
            ToastUtils.show("银行卡号不能为空");
        else {

            // The displayed bank name is translated back to its code. Province and city are the
            // last selection, the saved area or the first-entry defaults.
            final Auth1Data data = new Auth1Data(GlobalConfig.getUser().mobile,
                    editTextName.getEditableText().toString(),
                    sex,
                    editTextNum.getEditableText().toString(),
                    editTextSchool.getEditableText().toString(),
                    editTextYuanxi.getEditableText().toString(),
                    editTextSushe.getEditableText().toString(),
                    editTextAddress.getEditableText().toString(),
                    MapUtils.getBankCode(textViewBank.getText().toString()),
                    editTextBankCard.getEditableText().toString(),
                    selectProvince, selectCity
            );

            // If no service instance is returned, nothing is shown and nothing is sent.
            AuthApi api = ServiceFactory.createRetrofitService(AuthApi.class);
            if (api != null) {
                // Dismissed in onNext once a response arrives, whether it reports success or
                // failure.
                DialogUtils.showProgressDialog(this, "正在提交，请稍后...");

                // The encrypted payload is sent on an io thread, and the response is handled on
                // the main thread, where the views can be touched.
                api.putAuth1(
                        data.encrypt())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseRespData>() {
                            @Override
                            public void onNext(BaseRespData auth1RespData) {
                                DialogUtils.dismissProgressDialog();
                                // On a server failure its message is shown and the form stays open
                                // for correction.
                                if (!auth1RespData.success) {
                                    ToastUtils.show(auth1RespData.msg);
                                } else {
                                    // Re-reads the name, card and bank label from the views,
                                    // writes them into the cached user, and stores it back through
                                    // setUser before closing.
                                    User user = GlobalConfig.getUser();
                                    user.name = editTextName.getEditableText().toString();
                                    user.bankno = editTextBankCard.getEditableText().toString();
                                    user.bank = MapUtils.getBankCode(textViewBank.getText().toString());
                                    GlobalConfig.setUser(user);
                                    finish();
                                }
                            }
                        });
            }
        }
    }

    /**
     * Fetches the earlier submission for the current user's mobile and copies each field into the
     * form. It also sets sex and the selected province and city, so a resubmit sends them
     * unchanged unless the user edits them.
     */
    private void getStatus() {
        //初始化认证状态
        AuthApi api = ServiceFactory.createRetrofitService(AuthApi.class);
        if (api != null)
            api.getAuth1(
                    new AuthData(GlobalConfig.getUser().mobile).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Auth1RespData>() {
                        @Override
                        public void onNext(Auth1RespData auth1RespData) {
                            // On a failure flag the server message is shown and the defaults
                            // remain.
                            if (!auth1RespData.success) {
                                ToastUtils.show(auth1RespData.msg);
                            } else {
                                editTextName.setText(auth1RespData.data.name);
                                // Any sex value other than 1 becomes 2, keeping the field within
                                // the two codes submit sends.
                                sex = auth1RespData.data.sex == 1 ? 1 : 2;
                                textViewSex.setText(auth1RespData.data.sex == 1 ? "男" : "女");
                                editTextNum.setText(auth1RespData.data.sfz);
                                editTextSchool.setText(auth1RespData.data.school);
                                editTextYuanxi.setText(auth1RespData.data.grade);
                                editTextAddress.setText(auth1RespData.data.family);
                                editTextSushe.setText(auth1RespData.data.address);
                                // The bank arrives as a code and is shown as a name. submit
                                // converts the name back with getBankCode.
                                textViewBank.setText(MapUtils.getBankName(auth1RespData.data.bank));
                                editTextBankCard.setText(auth1RespData.data.bankno);
                                textViewArea.setText(auth1RespData.data.province + "省" + auth1RespData.data.city + "市");
                                selectProvince = auth1RespData.data.province;
                                selectCity = auth1RespData.data.city;
                            }
                        }
                    });
    }

    /**
     * Flattens the configured areas into parallel lists: province.get(i) is the name of area i,
     * and city.get(i) holds its city names in order. For example, areas A (cities x, y) and B
     * (city z) give province [A, B] and city [[x, y], [z]].
     */
    private void initCityData() {
        List<Area> api_area = GlobalConfig.getAppConfig().api_area;
        for (int i = 0; i < api_area.size(); i++) {
            Area area = api_area.get(i);
            province.add(area.name);
            ArrayList<String> cityNames = new ArrayList<>();
            for (int j = 0; j < area.city.size(); j++) {
                cityNames.add(area.city.get(j).name);
            }
            city.add(cityNames);
        }
        // The default label reads index 0 at both levels, so the first area must have at least one
        // city.
        String addressStr = province.get(0) + "省" + city.get(0).get(0) + "市";
        //默认选中第一个省市
        selectCity = city.get(0).get(0);
        selectProvince = province.get(0);
        textViewArea.setText(addressStr);
    }
}

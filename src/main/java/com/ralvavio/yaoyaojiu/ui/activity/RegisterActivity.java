/*
 * Runs the new-user registration screen, which collects name, phone, verification code, password
 * and a province and city, then sends them to the user service. onCreate sets the header text from
 * the calling activity and builds a two-level city picker from the area list in the app config. It
 * then wires click handlers for two web pages, the picker, code sending and registration. Sending
 * a code stores the code returned by the server, and registration later sends it with the typed
 * values; province and city start at the first entry and change with each picker choice. Network
 * calls run on the io scheduler and deliver results on the main thread.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.Area;
import com.ralvavio.yaoyaojiu.data.request.GetVerifyCodeData;
import com.ralvavio.yaoyaojiu.data.request.RegisterData;
import com.ralvavio.yaoyaojiu.data.response.GetVerifyCodeRespData;
import com.ralvavio.yaoyaojiu.data.response.RegisterRespData;
import com.ralvavio.yaoyaojiu.service.UserApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.EditTextUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {

    @Bind(R.id.et_reg_name)
    EditText editTextName;
    @Bind(R.id.tv_register_agree)
    TextView textViewAgree;
    @Bind(R.id.tv_lable_privacy)
    TextView textViewPrivacy;
    @Bind(R.id.et_reg_code)
    EditText edittextCode;
    @Bind(R.id.et_reg_pass)
    EditText edittextPass;
    @Bind(R.id.et_reg_phone)
    EditText edittextPhone;
    @Bind(R.id.btn_send_code)
    Button buttonSend;
    @Bind(R.id.btn_reg)
    Button buttonReg;
    @Bind(R.id.rl_select_city)
    RelativeLayout relativeLayoutCitys;
    @Bind(R.id.tv_reg_city)
    TextView textViewCity;

    /**
     * Shown when the city row is tapped; each selection rewrites selectProvince, selectCity and
     * the displayed city text.
     */
    OptionsPickerView cityOption;
    /**
     * Parallel lists: city.get(i) holds the city names of province.get(i), so both are read with
     * the same picker index.
     */
    ArrayList<String> province = new ArrayList<>();
    ArrayList<ArrayList<String>> city = new ArrayList<>();
    String selectProvince;
    String selectCity;
    /**
     * Code returned by a successful code request; stays null until then and is sent as-is in the
     * registration data.
     */
    String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller's class name picks the left header label; getCallingActivity only reports a
        // caller when this screen was started for a result, so it expects to be opened that way.
        String callName = getCallingActivity().getClassName();
        if (callName.equals("com.ralvavio.yaoyaojiu.ui.activity.MainActivity")) {
            textViewLeft.setText("返回");
        } else if (callName.equals("com.ralvavio.yaoyaojiu.ui.activity.LoginActivity")) {
            textViewLeft.setText("用户登录");
        }
        textViewTitle.setText("注册新用户");
        // Must run before setPicker so the lists handed to the picker are already filled; it also
        // writes textViewCity, so the views need to be in place by this point.
        initCityData();
        cityOption = new OptionsPickerView(RegisterActivity.this);
        cityOption.setPicker(province, city, true);
        cityOption.setTitle("选择城市");
        cityOption.setCyclic(false);
        // Starts the picker at the first province and its first city, matching the defaults set by
        // initCityData.
        cityOption.setSelectOptions(0, 0);
        cityOption.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Example: picking province index 2 and city index 0 shows the two names joined
                // with no separator, while each part is stored separately for the request.
                String sCity = province.get(options1) + city.get(options1).get(option2);
                selectCity = city.get(options1).get(option2);
                selectProvince = province.get(options1);
                textViewCity.setText(sCity);
            }
        });
        textViewAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links open the same in-app browser screen and differ only in the page URL
                // passed under the WEBVIEW_URL extra.
                Intent intent = new Intent(RegisterActivity.this, WebBrowerActivity.class);
                intent.putExtra("WEBVIEW_URL", "http://api.service-site.example/page/23");
                startActivity(intent);
            }
        });

        textViewPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, WebBrowerActivity.class);
                intent.putExtra("WEBVIEW_URL", "http://api.service-site.example/page/24");
                startActivity(intent);
            }
        });

        buttonReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: name not empty, then code not
                // empty, then a valid password; only when all pass is a request built.
                if (EditTextUtils.isEmptyInput(editTextName, true)) {
                    return;
                } else if (EditTextUtils.isEmptyInput(edittextCode, true)) {
                    return;
                } else if (EditTextUtils.validPassInput(edittextPass, true)) {
                    // A new service is created on each click; if it comes back null the request is
                    // skipped without any message.
                    UserApi userApi = ServiceFactory.createNewRetrofitService(UserApi.class);
                    RegisterData registerData = new RegisterData(editTextName.getEditableText().toString().trim(),
                            edittextCode.getEditableText().toString().trim(), edittextPhone.getEditableText().toString().trim(),
                            code, edittextPass.getEditableText().toString().trim(), selectProvince, selectCity
                    );
                    if (userApi != null) {
                        // The request body is the encrypted form of the registration data. On the
                        // main thread the server message is always shown, and the screen closes
                        // only on success; errors are left to BaseSubscriber's own handling.
                        userApi.register(registerData.encrypt()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<RegisterRespData>() {
                            @Override
                            public void onNext(RegisterRespData registerRespData) {
                                ToastUtils.show(registerRespData.msg);
                                if (registerRespData.success) {
                                    finish();
                                }
                            }
                        });
                    }
                }
            }
        });
        relativeLayoutCitys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cityOption.show();
            }
        });

        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EditTextUtils.validPhoneInput(edittextPhone, true)) {
                    // Disabled before the request so repeat taps cannot send a second code. Every
                    // path that ends without a countdown (error, failed response or no service)
                    // makes it clickable again.
                    buttonSend.setClickable(false);
                    UserApi userApi = ServiceFactory.createNewRetrofitService(UserApi.class);
                    GetVerifyCodeData codeData = new GetVerifyCodeData(0, 1, edittextPhone.getEditableText().toString().trim());
                    if (userApi != null) {
                        userApi.getIdentifyCode(codeData.encrypt()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<GetVerifyCodeRespData>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                buttonSend.setClickable(true);
                            }

                            @Override
                            public void onNext(GetVerifyCodeRespData getVerifyCodeResqData) {
                                if (getVerifyCodeResqData.success) {
                                    // Kept for the later registration request, which sends it
                                    // alongside the code the user types.
                                    code = getVerifyCodeResqData.data.number;
                                    // 60000 ms in total with a tick every 1000 ms; the button
                                    // stays unclickable for the whole minute and is re-enabled
                                    // only in onFinish.
                                    CountDownTimer timer = new CountDownTimer(60000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            // Whole seconds left come from integer division; for
                                            // example, 45500 ms remaining shows 45.
                                            buttonSend.setText((millisUntilFinished / 1000) + "秒后重发");
                                        }

                                        @Override
                                        public void onFinish() {
                                            buttonSend.setText("重新发送");
                                            buttonSend.setClickable(true);
                                        }
                                    };
                                    timer.start();
                                } else {
                                    ToastUtils.show(getVerifyCodeResqData.msg);
                                    buttonSend.setClickable(true);
                                }
                            }
                        });
                    } else {
                        buttonSend.setClickable(true);
                    }
                }
            }
        });
    }

    private void initCityData() {
        // Precondition: the config list must hold at least one area, and the first area at least
        // one city, because the defaults below read index 0 of both.
        List<Area> area = GlobalConfig.getAppConfig().api_area;
        for (int i = 0; i < area.size(); i++) {
            Area areaItme = area.get(i);
            province.add(areaItme.name);
            ArrayList<String> cit = new ArrayList<>();
            // Each area becomes one province entry plus one inner list of its city names, kept at
            // the same index.
            for (int j = 0; j < areaItme.city.size(); j++) {
                cit.add(areaItme.city.get(j).name);
            }
            city.add(cit);
        }
        String sCity = province.get(0) + city.get(0).get(0);
        selectCity = city.get(0).get(0);
        selectProvince = province.get(0);
        textViewCity.setText(sCity);
    }


}

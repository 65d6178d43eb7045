/*
 * Shows three verification entries (phone service, Taobao and JD) and a skip button. Each resume
 * fetches the user's verification status and marks submitted entries with a fixed label. Tapping
 * an entry opens its own screen. When the last fetched status says that entry is already
 * submitted, a boolean extra is added to the intent. Skip returns result code 100 and closes. The
 * status fetched in initData is stored in auth4Info, which is what onClick reads.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.response.Auth4InfoRespData;
import com.ralvavio.yaoyaojiu.service.AuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class IncreaseAmountActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key, set to true only when the matching flag in auth4Info is true. Otherwise it
     * is absent.
     */
    public static final String HASVALUED = "has_vaule";
    @Bind(R.id.tv_phoservicepsword)
    TextView textViewPhonePass;
    @Bind(R.id.tv_taobao)
    TextView textViewTaobao;
    @Bind(R.id.tv_jd)
    TextView textViewJinDong;
    @Bind(R.id.btn_skip)
    Button buttonSkip;
    /**
     * Latest status from a successful reply. It is null until one arrives, which is why every
     * branch in onClick checks it before reading a flag.
     */
    Auth4InfoRespData.Auth4Info auth4Info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("用户认证");
        textViewLeft.setText("用户认证");
        textViewPhonePass.setOnClickListener(this);
        textViewTaobao.setOnClickListener(this);
        textViewJinDong.setOnClickListener(this);
        buttonSkip.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
      // Fetching on every resume refreshes the labels when the user comes back from any of the
      // entry screens this activity starts.
      initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_increase_amount;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each entry checks its own flag: Taobao reads taobao, JD reads jd, and the phone-service
        // entry reads sjfw.
        switch (v.getId()) {
            case R.id.tv_taobao:
                intent = new Intent(IncreaseAmountActivity.this, PutTaoBaoAcActivity.class);
                if(auth4Info != null && auth4Info.taobao){
                    intent.putExtra(HASVALUED,true);
                }
                startActivity(intent);
                break;
            case R.id.tv_jd:
                intent = new Intent(IncreaseAmountActivity.this, PutJingDongActivity.class);
                if(auth4Info != null && auth4Info.jd){
                    intent.putExtra(HASVALUED,true);
                }
                startActivity(intent);
                break;
            case R.id.tv_phoservicepsword:
                intent = new Intent(IncreaseAmountActivity.this, PhoServicePswActivity.class);
                if(auth4Info != null && auth4Info.sjfw){
                    intent.putExtra(HASVALUED,true);
                }
                startActivity(intent);
                break;
            case R.id.btn_skip:
                // Skip returns result code 100 with no data intent, then closes.
                setResult(100);
                finish();
                break;
        }
    }

    private void initData() {
        AuthApi authApi = ServiceFactory.createRetrofitService(AuthApi.class);
        if (authApi != null) {
            // The request body is built from the logged-in user's mobile, so
            // GlobalConfig.getUser() must be set before this screen resumes.
            authApi.authInfo(new AuthData(GlobalConfig.getUser().mobile)
                    .encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<Auth4InfoRespData>() {
                        @Override
                        public void onNext(Auth4InfoRespData auth4InfoRespData) {
                            // An unsuccessful reply leaves auth4Info and the labels unchanged, so
                            // a previously fetched status stays in use.
                            if (auth4InfoRespData.success) {
                                auth4Info = auth4InfoRespData.data;
                                // Only true flags change a label. A false flag neither resets a
                                // label already set nor restores the laid-out text.
                                if(auth4InfoRespData.data.sjfw){
                                    textViewPhonePass.setText("已提交");
                                }
                                if(auth4InfoRespData.data.taobao){
                                    textViewTaobao.setText("已提交");
                                }
                                if(auth4InfoRespData.data.jd){
                                    textViewJinDong.setText("已提交");
                                }
                            }

                        }
                    });
        }

    }
}

/*
 * Shows the logged-in user's authentication details and whether each kind of supporting material
 * has been submitted. onCreate sets the title and calls getStatus. getStatus sends the user's
 * mobile number, wrapped in an encrypted AuthData, to the authView endpoint. Work runs on the io
 * scheduler and results come back on the main thread to AuthViewSubscriber. That subscriber either
 * toasts the server message or writes the response fields into the bound TextViews.
 */
package com.ralvavio.yaoyaojiu.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.ralvavio.yaoyaojiu.R;
import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.AuthData;
import com.ralvavio.yaoyaojiu.data.response.AuthViewRespData;
import com.ralvavio.yaoyaojiu.service.AuthApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.ui.base.BaseActivity;
import com.ralvavio.yaoyaojiu.utils.MapUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class AuthStateActivity extends BaseActivity{

    /**
     * Every field below is set by the view binder from its id and nulled on unbind. Field names do
     * not always match what they show: textViewAddress shows data.family and textViewSushe shows
     * data.address.
     */
    @Bind(R.id.tv_state)
    TextView textViewState;
    @Bind(R.id.tv_name)
    TextView textViewName;
    @Bind(R.id.tv_sex)
    TextView textViewSex;
    @Bind(R.id.tv_number)
    TextView textViewNumber;
    @Bind(R.id.tv_school)
    TextView textViewSchool;
    @Bind(R.id.tv_yuanxi)
    TextView textViewYuanxi;
    @Bind(R.id.tv_sushe)
    TextView textViewSushe;
    @Bind(R.id.tv_address)
    TextView textViewAddress;
    @Bind(R.id.tv_bank)
    TextView textViewBank;
    @Bind(R.id.tv_bankcard)
    TextView textViewBankCode;
    @Bind(R.id.tv_lxr)
    TextView textViewLXR;
    @Bind(R.id.tv_xxw)
    TextView textViewXXW;
    @Bind(R.id.tv_photo)
    TextView textViewPhoto;
    @Bind(R.id.tv_phone)
    TextView textViewPhone;
    @Bind(R.id.tv_taobao)
    TextView textViewTB;
    @Bind(R.id.tv_jd)
    TextView textViewJD;
    @Bind(R.id.tv_family)
    TextView textViewFamily;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textViewTitle.setText("认证资料查看");
        // The request goes out only after the title is set; the detail fields keep their layout
        // text until onNext fills them asynchronously.
        getStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authstate;
    }

    /**
     * 获取状态
     */
    private void getStatus(){
        // If the factory returns null, no request is made and the screen keeps its layout
        // defaults.
        AuthApi api = ServiceFactory.createRetrofitService(AuthApi.class);
        if(api != null){
            // Observing on the main thread is required because onNext calls setText on views.
            api.authView(new AuthData(GlobalConfig.getUser().mobile).encrypt())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthViewSubscriber(this));
        }
    }

    /**
     * A static nested class keeps an explicit reference to the activity in host instead of an
     * implicit outer reference; every view update goes through host.
     */
    private static class AuthViewSubscriber extends BaseSubscriber<AuthViewRespData> {
        final AuthStateActivity host;

        @Override
        public void onNext(AuthViewRespData authViewRespData) {
            // When success is false, only msg is shown and no field changes, so earlier text stays
            // on screen.
            if(!authViewRespData.success) {
                ToastUtils.show(authViewRespData.msg);
            } else {
                this.host.textViewName.setText(authViewRespData.data.name);

                // Only the value 1 gives 男; any other value, including 0 or 2, gives 女.
                this.host.textViewSex.setText(authViewRespData.data.sex == 1 ? "男" : "女");

                this.host.textViewNumber.setText(authViewRespData.data.sfz);

                this.host.textViewSchool.setText(authViewRespData.data.school);

                this.host.textViewYuanxi.setText(authViewRespData.data.grade);

                // The mapping crosses here: the family value goes to the address view, and just
                // below, the address value goes to the dormitory view.
                this.host.textViewAddress.setText(authViewRespData.data.family);

                this.host.textViewSushe.setText(authViewRespData.data.address);

                // The bank field is passed through MapUtils.getBankName before display, so the
                // view shows its result rather than the raw bank value.
                this.host.textViewBank.setText(MapUtils.getBankName(authViewRespData.data.bank));

                this.host.textViewBankCode.setText(authViewRespData.data.bankno);

                // Status strings map as "0" to 审核中, "1" to 审核拒绝 and "99" to 审核通过. Any other string
                // matches no branch and leaves textViewState unchanged.
                if (authViewRespData.data.status.equals("0")) {

                    this.host.textViewState.setText("审核中");
                } else if (authViewRespData.data.status.equals("1")) {
                    this.host.textViewState.setText("审核拒绝");
                } else if (authViewRespData.data.status.equals("99")) {
                    this.host.textViewState.setText("审核通过");
                }
                // Each boolean flag below maps true to 已提交 and false to 未提交.
                this.host.textViewLXR.setText(authViewRespData.data.lxrxx ? "已提交" : "未提交");

                this.host.textViewXXW.setText(authViewRespData.data.xxw ? "已提交" : "未提交");

                this.host.textViewPhoto.setText(authViewRespData.data.auth ? "已提交" : "未提交");

                this.host.textViewPhone.setText(authViewRespData.data.sjfw ? "已提交" : "未提交");

                this.host.textViewTB.setText(authViewRespData.data.taobao ? "已提交" : "未提交");

                this.host.textViewJD.setText(authViewRespData.data.jd ? "已提交" : "未提交");

                // textViewFamily shows the telephone flag, not a family field.
                this.host.textViewFamily.setText(authViewRespData.data.telephone ? "已提交" : "未提交");
            }
        }

        AuthViewSubscriber(AuthStateActivity activity)
        {
            this.host = activity;
        }
    }
}

package com.ralvavio.yaoyaojiu.ui.activity;

import com.ralvavio.yaoyaojiu.data.response.AuthViewRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.utils.MapUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

/**
 * Handles the authView response on the main thread and fills the host activity's views.
 */
class AuthStateActivity$1 extends BaseSubscriber<AuthViewRespData> {
    final AuthStateActivity host;

    @Override
    public void onNext(AuthViewRespData authViewRespData) {
        // On failure only the server message is shown and no view is changed.
        if(!authViewRespData.success) {
            ToastUtils.show(authViewRespData.msg);
        } else {
            this.host.textViewName.setText(authViewRespData.data.name);

            // Only 1 shows as male; any other value, including 0, shows as female.
            this.host.textViewSex.setText(authViewRespData.data.sex == 1 ? "男" : "女");

            this.host.textViewNumber.setText(authViewRespData.data.sfz);

            this.host.textViewSchool.setText(authViewRespData.data.school);

            this.host.textViewYuanxi.setText(authViewRespData.data.grade);

            this.host.textViewAddress.setText(authViewRespData.data.family);

            this.host.textViewSushe.setText(authViewRespData.data.address);

            // The bank field is a code; MapUtils turns it into the name shown.
            this.host.textViewBank.setText(MapUtils.getBankName(authViewRespData.data.bank));

            this.host.textViewBankCode.setText(authViewRespData.data.bankno);

            // Only "0", "1" and "99" have labels. Any other status leaves the state text as it
            // was.
            if (authViewRespData.data.status.equals("0")) {

                this.host.textViewState.setText("审核中");
            } else if (authViewRespData.data.status.equals("1")) {
                this.host.textViewState.setText("审核拒绝");
            } else if (authViewRespData.data.status.equals("99")) {
                this.host.textViewState.setText("审核通过");
            }
            this.host.textViewLXR.setText(authViewRespData.data.lxrxx ? "已提交" : "未提交");

            this.host.textViewXXW.setText(authViewRespData.data.xxw ? "已提交" : "未提交");

            this.host.textViewPhoto.setText(authViewRespData.data.auth ? "已提交" : "未提交");

            this.host.textViewPhone.setText(authViewRespData.data.sjfw ? "已提交" : "未提交");

            this.host.textViewTB.setText(authViewRespData.data.taobao ? "已提交" : "未提交");

            this.host.textViewJD.setText(authViewRespData.data.jd ? "已提交" : "未提交");

            this.host.textViewFamily.setText(authViewRespData.data.telephone ? "已提交" : "未提交");
        }
    }

    AuthStateActivity$1(AuthStateActivity activity)
    {
        this.host = activity;
    }
}

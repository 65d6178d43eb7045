/*
 * Saves shouhuo_status, meid1 and htconfirm for order oid under a mobile number, all as strings.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class OrderConfirmSaveData extends BaseReqData {
    public String mobile;
    public String oid;
    public String shouhuo_status;
    public String meid1;
    public String htconfirm;

    /**
     * Arguments follow the field order and none are checked, so an empty or null value is passed
     * on as is.
     */
    public OrderConfirmSaveData(String mobile, String oid, String shouhuo_status, String meid1, String htconfirm) {
        this.mobile = mobile;
        this.oid = oid;
        this.shouhuo_status = shouhuo_status;
        this.meid1 = meid1;
        this.htconfirm = htconfirm;
    }

}

/*
 * Pairs an htconfirm value with a mobile number as a request payload, and stores both exactly as
 * passed.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class AuthConfirmSaveData extends BaseReqData {
    public String htconfirm;
    public String mobile;

    public AuthConfirmSaveData(String htconfirm, String mobile) {
        this.htconfirm = htconfirm;
        this.mobile = mobile;
    }
}

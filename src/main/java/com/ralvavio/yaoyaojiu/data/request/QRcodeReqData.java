/*
 * Pairs a mobile number with an integer userid; CookieData holds the same pair, but with userid as
 * a string.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class QRcodeReqData extends BaseReqData{
    public String mobile;
    public int userid;

    public QRcodeReqData(String mobile, int userid) {
        this.mobile = mobile;
        this.userid = userid;
    }
}

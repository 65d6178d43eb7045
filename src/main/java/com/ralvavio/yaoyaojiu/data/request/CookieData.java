/*
 * Request payload that pairs a mobile number with a userid string; the constructor stores both as
 * given.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class CookieData extends BaseReqData {
    public String mobile;
    public String userid;

    public CookieData(String mobile, String userid) {
        this.mobile = mobile;
        this.userid = userid;
    }
}

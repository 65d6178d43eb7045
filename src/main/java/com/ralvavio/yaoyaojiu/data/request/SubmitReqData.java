/*
 * Pairs a pdf string with a mobile number, and the constructor takes mobile first.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class SubmitReqData extends BaseReqData{
    public String pdf;
    public String mobile;

    public SubmitReqData(String mobile, String pdf) {
        this.mobile = mobile;
        this.pdf = pdf;
    }
}

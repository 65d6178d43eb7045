/*
 * Submits a url string for record id under a mobile number; the constructor takes url first, then
 * mobile, then id.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class SubmitFqReqData extends BaseReqData{
    public String url;
    public String mobile;
    public String id;

    public SubmitFqReqData(String url, String mobile, String id) {
        this.url = url;
        this.mobile = mobile;
        this.id = id;
    }
}

/*
 * Couples a mobile number with a url string as a single request payload.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class FaceIconData extends BaseReqData{
    public String mobile;
    public String url;

    public FaceIconData(String mobile, String url) {
        this.mobile = mobile;
        this.url = url;
    }
}

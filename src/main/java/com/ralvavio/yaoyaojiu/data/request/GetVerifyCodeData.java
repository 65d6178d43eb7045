/*
 * Request payload with cid, type and mobile. The fields are package-private, and the constructor
 * takes type before mobile.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class GetVerifyCodeData extends BaseReqData{
    int cid;
    String mobile;
    int type;

    public GetVerifyCodeData(int cid, int type, String mobile) {
        this.cid = cid;
        this.type = type;
        this.mobile = mobile;
    }
}

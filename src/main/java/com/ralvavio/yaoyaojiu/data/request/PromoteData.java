/*
 * Request payload that pairs an integer type with a mobile number, both stored as given.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class PromoteData extends BaseReqData {
    public int type;
    public String mobile;

    public PromoteData(int type, String mobile) {
        this.type = type;
        this.mobile = mobile;
    }
}

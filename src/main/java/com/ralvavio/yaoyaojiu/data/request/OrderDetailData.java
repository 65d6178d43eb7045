/*
 * Identifies one order detail request by its id string together with a mobile number.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class OrderDetailData extends BaseReqData {
    public String id;
    public String mobile;

    public OrderDetailData(String id, String mobile) {
        this.id = id;
        this.mobile = mobile;
    }
}

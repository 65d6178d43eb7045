/*
 * Names one item by its itemid string, along with a mobile number and an integer type whose
 * allowed values are not checked here.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class SingleItemReqData extends BaseReqData{
    public String itemid;
    public String mobile;
    public int type;

    public SingleItemReqData(String itemid, String mobile, int type) {
        this.itemid = itemid;
        this.mobile = mobile;
        this.type = type;
    }
}

/*
 * Requests details for one shop by integer userid, stored as given.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class ShopDetailData extends BaseReqData {
    public int userid;

    public ShopDetailData(int userid) {
        this.userid = userid;
    }
}

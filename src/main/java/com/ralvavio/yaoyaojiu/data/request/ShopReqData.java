/*
 * Paged shop request for a mobile number; page and pagesize are kept exactly as passed, without
 * bounds.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class ShopReqData extends BaseReqData{
    public String mobile;
    public int page;
    public int pagesize;

    public ShopReqData(String mobile, int page, int pagesize) {
        this.mobile = mobile;
        this.page = page;
        this.pagesize = pagesize;
    }
}

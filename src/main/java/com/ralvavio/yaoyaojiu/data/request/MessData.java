/*
 * Paged request for one mobile number; page and pagesize are stored as given, with no bounds
 * checked.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class MessData extends BaseReqData{
    public String mobile;
    public int page;
    public int pagesize;

    public MessData(String mobile, int page, int pagesize) {
        this.mobile = mobile;
        this.page = page;
        this.pagesize = pagesize;
    }
}

/*
 * Base paging payload. pagesize and page are protected so that subclasses such as ProductListData
 * inherit them.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class ListData extends BaseReqData{
    protected int pagesize,page;

    public ListData(int pagesize, int page) {
        this.pagesize = pagesize;
        this.page = page;
    }
}

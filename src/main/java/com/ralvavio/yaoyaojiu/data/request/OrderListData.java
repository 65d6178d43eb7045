/*
 * Paged order-list request, filtered by an int type.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class OrderListData extends BaseReqData{
    /**
     * TYPE_ALL, TYPE_APPROVE and TYPE_REFUSE are 0, 1 and 2 for type, and PAGESIZE is 10 for
     * pagesize. The constructor enforces neither, so any int is kept.
     */
    public final static int TYPE_ALL = 0;
    public final static int TYPE_APPROVE = 1;
    public final static int TYPE_REFUSE = 2;
    public final static int PAGESIZE = 10;
    public String mobile;
    public int page;
    public int pagesize;
    public int type;

    public OrderListData(String mobile, int page, int pagesize, int type) {
        this.mobile = mobile;
        this.page = page;
        this.pagesize = pagesize;
        this.type = type;
    }
}

/*
 * Paged product request that adds an optional catid string to the pagesize and page it inherits
 * from ListData.
 */
package com.ralvavio.yaoyaojiu.data.request;

public class ProductListData extends ListData{
    public String catid;

    public ProductListData(int pagesize, int page, String catid) {
        super(pagesize, page);
        this.catid = catid;
    }

    /**
     * Leaves catid null.
     */
    public ProductListData(int pagesize, int page) {
        super(pagesize, page);
    }
}

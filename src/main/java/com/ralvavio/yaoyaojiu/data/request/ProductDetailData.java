/*
 * Requests one product by its id string, stored as given.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class ProductDetailData extends BaseReqData{
    public String id;

    public ProductDetailData(String id) {
        this.id = id;
    }
}

/*
 * Couples a merchant id string with a url string as one request payload.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class MerchantIconData extends BaseReqData{
    public String id;
    public String url;

    public MerchantIconData(String id, String url) {
        this.id = id;
        this.url = url;
    }
}

/*
 * Request payload holding free-text content and a mobile number, stored in that order by the
 * constructor.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class FeedData extends BaseReqData {
    public String content;
    public String mobile;

    public FeedData(String content, String mobile) {
        this.content = content;
        this.mobile = mobile;
    }
}

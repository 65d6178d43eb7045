/*
 * Links a mobile number to a tjrmobile and tjrname pair. The constructor takes those two first and
 * mobile last.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class RecommandData extends BaseReqData{
    public String tjrmobile;
    public String tjrname;
    public String mobile;

    public RecommandData(String tjrmobile, String tjrname, String mobile) {
        this.tjrmobile = tjrmobile;
        this.tjrname = tjrname;
        this.mobile = mobile;
    }
}

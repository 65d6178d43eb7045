/*
 * Identifies a contact by integer id, together with a mobile number, for a delete request.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class DelContactData extends BaseReqData{
    public int id;
    public String mobile;

    public DelContactData(int id, String mobile) {
        this.id = id;
        this.mobile = mobile;
    }
}

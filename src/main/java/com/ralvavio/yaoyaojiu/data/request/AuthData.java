/*
 * Request payload that carries only a mobile number, set once by the constructor.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class AuthData extends BaseReqData{
    public String mobile;

    public AuthData(String mobile) {
        this.mobile = mobile;
    }
}

/*
 * Login payload that comes in two forms: a full one with code, number and password, and a short
 * one with only mobile and password.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class LoginData extends BaseReqData {
    String code;
    String mobile;
    String number;
    int hidecode;
    String password;

    public LoginData(String code, String mobile, String number, String password) {
        this.code = code;
        this.mobile = mobile;
        this.number = number;
        this.password = password;
    }

    /**
     * Sets hidecode to 1 and leaves code and number null; the four-argument form leaves hidecode
     * at its default of 0.
     */
    public LoginData(String mobile, String password) {
        this.mobile = mobile;
        hidecode = 1;
        this.password = password;
    }
}

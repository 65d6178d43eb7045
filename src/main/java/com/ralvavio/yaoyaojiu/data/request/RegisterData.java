/*
 * Registration payload of seven strings, including password, province and city. They sit in
 * package-private fields that only code in this package, or reflection, can read.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class RegisterData extends BaseReqData{
    String name;
    String code;
    String mobile;
    String number;
    String password;
    String province;
    String city;

    /**
     * Arguments follow the field order exactly and are not checked.
     */
    public RegisterData(String name, String code, String mobile, String number, String password, String province, String city) {
        this.name = name;
        this.code = code;
        this.mobile = mobile;
        this.number = number;
        this.password = password;
        this.province = province;
        this.city = city;
    }
}

/*
 * Requests stored verification information for a mobile number and a type string.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

/**
 * 获取认证信息
 */

public class GetAuth4Data extends BaseReqData {
    /**
     * These type strings match the constants in Auth4Data, but the constructor accepts any type
     * string without checking it against them.
     */
    public static final String TYPE_SHOUJI = "sjfw";
    public static final String TYPE_TAOBAO = "taobao";
    public static final String TYPE_JD = "jd";
    public static final String TYPE_PHONE = "telephone";
    public String mobile;
    public String type;

    public GetAuth4Data(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }
}

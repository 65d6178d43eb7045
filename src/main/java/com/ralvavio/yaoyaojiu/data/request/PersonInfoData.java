/*
 * Profile payload for a mobile number, with name, school, grade, address, qq and weixin strings.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class PersonInfoData extends BaseReqData {
    public String name;
    public String mobile;
    public String school;
    public String grade;
    public String address;
    public String qq;
    public String weixin;

    /**
     * Name comes before mobile in the arguments, matching the field order, and each value is
     * stored unchanged, null included.
     */
    public PersonInfoData(String name, String mobile, String school, String grade, String address, String qq, String weixin) {
        this.name = name;
        this.mobile = mobile;
        this.school = school;
        this.grade = grade;
        this.address = address;
        this.qq = qq;
        this.weixin = weixin;
    }
}

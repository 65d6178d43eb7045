/*
 * Deprecated request payload for the first page of user verification. It collects contact,
 * identity, school, address, family, bank and location values into public fields, and the
 * constructor sets each one once.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

/**
 * 用户认证第一页提交的数据
 */
@Deprecated
public class Auth1Data extends BaseReqData {
    public String mobile;
    public String name;
    /**
     * sex is an int code, and the constructor stores whatever value it is given without checking a
     * range.
     */
    public int sex;
    public String sfz;
    public String school;
    public String grade;
    public String address;
    public String family;
    public String bank;
    public String bankno;
    public String province;
    public String city;

    /**
     * Arguments map one to one onto the fields of the same name, in declaration order, and are
     * stored unchanged, null included.
     */
    public Auth1Data(String mobile, String name, int sex, String sfz, String school, String grade, String address, String family, String bank, String bankno, String province, String city) {
        this.mobile = mobile;
        this.name = name;
        this.sex = sex;
        this.sfz = sfz;
        this.school = school;
        this.grade = grade;
        this.address = address;
        this.family = family;
        this.bank = bank;
        this.bankno = bankno;
        this.province = province;
        this.city = city;
    }
}

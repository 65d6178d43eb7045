/*
 * Returned by getPersonInfo inside ResponseData; every field is a String, including sex, which
 * Auth1 and AuthView read as an int.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class PersonInfoData extends BaseRespData {
    public String id;
    public String name;
    public String address;
    public String sex;
    public String sfz;
    public String weixin;
    public String grade;
    public String family;
    public String school;
    public String sfzdq;
    public String qq;
}

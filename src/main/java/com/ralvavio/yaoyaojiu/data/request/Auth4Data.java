/*
 * Deprecated payload for account verification. type selects which credential fields get filled:
 * one constructor handles the account-and-password case and the other handles the sjfw case.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

@Deprecated
public class Auth4Data extends BaseReqData {
    public static final String TYPE_SHOUJI = "sjfw";
    public static final String TYPE_TAOBAO = "taobao";
    public static final String TYPE_JD = "jd";
    public static final String TYPE_PHONE = "telephone";
    public String mobile;
    public String type;
    public String sjfw;
    public String taobao;
    public String taobaopwd;
    public String jd;
    public String jdpwd;
    public String telephone;
    public String telephone_name;


    /**
     * Routes user and pwd by type. "taobao" fills taobao and taobaopwd, "jd" fills jd and jdpwd,
     * and "telephone" puts user into telephone and pwd into telephone_name. Any other type,
     * including TYPE_SHOUJI or null, fills none of them; a null type raises no error because
     * equals is called on the constant.
     */
    public Auth4Data(String mobile, String type, String user, String pwd) {
        this.mobile = mobile;
        this.type = type;
        if (TYPE_TAOBAO.equals(type)) {
            taobao = user;
            taobaopwd = pwd;
        }else if (TYPE_JD.equals(type)){
            jd = user;
            jdpwd = pwd;
        }else if (TYPE_PHONE.equals(type)){
            telephone = user;
            telephone_name = pwd;
        }
    }

    /**
     * Sets only sjfw and leaves every credential field null.
     */
    public Auth4Data(String mobile, String type, String sjfw) {
        this.mobile = mobile;
        this.type = type;
        this.sjfw = sjfw;
    }
}

/*
 * Holds the auth_view reply: one record that joins the personal fields also seen in Auth1 with a
 * boolean per auth item, named jd, taobao, telephone, sjfw, lxrxx and xxw.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class AuthViewRespData extends BaseRespData{
    public AuthView data;

    public class AuthView {
        public String address;
        public boolean auth;
        public String bank;
        public String bankno;
        public String family;
        public String grade;
        public String id;
        public boolean jd;
        public boolean lxrxx;
        public String name;
        public Object remain;
        public String school;
        /**
         * sex is an int here but a String in PersonInfoData.
         */
        public int sex;
        public String sfz;
        public boolean sjfw;
        public String status;
        public boolean taobao;
        public boolean telephone;
        public boolean xxw;
    }
}

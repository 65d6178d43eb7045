/*
 * Holds the reply of the auth_1 call in AuthApi: one flat record under data that mixes strings,
 * ints and open-typed values.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class Auth1RespData extends BaseRespData {
    public Auth1 data;
    public class Auth1{
        public String id;
        public String name;
        public String cid;
        public String sfz;
        public int sex;
        public String address;
        public String school;
        public String bank;
        public String family;
        public String lastlogin;
        /**
         * Declared Object, like htconfirm, htpath, dkpath and remain, so any JSON shape is
         * accepted; check the runtime type before casting.
         */
        public Object lasttx;
        /**
         * amount is an int here while AttendRespData reads amount as a float, so a value like 12.5
         * does not fit this field.
         */
        public int amount;
        public String status;
        public Object htconfirm;
        public Object htpath;
        public Object dkpath;
        public String grade;
        public Object remain;
        public String bankno;
        public String schoolname;

        public String city;
        public String province;
    }

}

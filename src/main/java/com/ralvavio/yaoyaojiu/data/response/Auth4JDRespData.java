/*
 * One of four auth_more reply shapes; this one reads the jd and jdpwd strings.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class Auth4JDRespData extends BaseRespData {
    public Auth4JD data;

    public class Auth4JD {
        public String jd;
        public String jdpwd;

    }
}

/*
 * One of four auth_more reply shapes; this one reads only the sjfw string.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class Auth4ShoujiRespData extends BaseRespData {
    public Auth4Shouji data;

    public class Auth4Shouji {
        public String sjfw;
    }
}

/*
 * Holds the auth_3_new reply; exhibit reuses the request-side Auth3Data.Img type, so changing that
 * class changes this reply's shape as well.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.data.request.Auth3Data;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

import java.util.List;

public class Auth3RespData extends BaseRespData {
    public Auth3 data;

    public class Auth3 {
        public String usermobile;
        public List<Auth3Data.Img> exhibit;
        public String xxw;
    }
}

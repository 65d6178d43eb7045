/*
 * One of four auth_more reply shapes; this one reads the telephone and telephone_name strings.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class Auth4TelRespData extends BaseRespData {
    public Auth4Tel data;

    public class Auth4Tel {
        public String telephone;
        public String telephone_name;
    }
}

/*
 * Holds the auth_info reply; each boolean shares its name with the field of one auth_more reply,
 * such as Auth4JD.jd or Auth4Shouji.sjfw.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class Auth4InfoRespData extends BaseRespData {
    public Auth4Info data;
    public class Auth4Info {
        public boolean jd;
        public boolean taobao;
        public boolean telephone;
        public boolean sjfw;

        public String id;
        public String remain;
    }
}

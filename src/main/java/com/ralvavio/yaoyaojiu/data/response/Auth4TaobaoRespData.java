/*
 * One of four auth_more reply shapes; this one reads the taobao and taobaopwd strings.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class Auth4TaobaoRespData extends BaseRespData {
    public Auth4Taobao data;

    public class Auth4Taobao {
        public String taobao;
        public String taobaopwd;
    }
}

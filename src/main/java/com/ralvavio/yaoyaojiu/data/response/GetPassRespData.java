/*
 * Reads a reply whose data object carries a single password string.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class GetPassRespData extends BaseRespData {
    public Pass data;

    public class Pass {
        public String password;
    }
}

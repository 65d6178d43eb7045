/*
 * Extends the base reply with a data object that holds one string.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class RegisterRespData extends BaseRespData {
    public Uid data;

    public class Uid {
        // 注册成功后返回的uid
        public String uid;
    }
}

/*
 * Verification-code reply: the BaseRespData fields plus a nested data object that holds a single
 * number string.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class GetVerifyCodeRespData extends BaseRespData {
    public CodeNumber data;

    public class CodeNumber {
        public String number;
    }
}

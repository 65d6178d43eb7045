package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class GetVerifyCodeResqData extends BaseRespData {
    public Number data;

    /**
     * This nested Number shadows java.lang.Number everywhere inside this class.
     */
    public class Number {
        public String number;
    }
}

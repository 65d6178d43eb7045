/*
 * Carries a single id and reaches callers inside ResponseData from getCodeOrderData.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class CodeOrderRespData extends BaseRespData {
    public String id;
}

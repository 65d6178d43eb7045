/*
 * Reads a reply whose data object carries one amount as a float.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class AttendRespData extends BaseRespData {
    public Amount data;

    public class Amount {
        public float amount;
    }
}

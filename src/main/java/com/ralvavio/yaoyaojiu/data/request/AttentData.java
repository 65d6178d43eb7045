/*
 * Holds a single integer cid as a request payload, set from the constructor argument.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class AttentData extends BaseReqData{
    public int cid;

    public AttentData(int cid) {
        this.cid = cid;
    }
}

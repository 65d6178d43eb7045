/*
 * Wraps one Recommand entity under data on top of the shared base reply.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.data.entity.Recommand;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class RecommandRespData extends BaseRespData{
    public Recommand data;
}

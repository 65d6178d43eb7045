/*
 * Describes one contact for a mobile number: the contact's name, relation, re_mobile and address.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class LinkManData extends BaseReqData{
    public String mobile;
    public String re_mobile;
    public String name;
    public String relation;
    public String address;

    /**
     * re_mobile is the fourth argument, after relation, not the second as the field order
     * suggests.
     */
    public LinkManData(String mobile, String name, String relation, String re_mobile, String address) {
        this.mobile = mobile;
        this.re_mobile = re_mobile;
        this.name = name;
        this.relation = relation;
        this.address = address;
    }
}

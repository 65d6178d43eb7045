/*
 * Carries a mobile number and a list of Persons, each a mobile and name pair, as one request
 * payload.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

import java.util.List;

public class ContactsData extends BaseReqData{
    public String mobile;

    public List<Persons> persons;

    public static class Persons{
        public String mobile;
        public String name;

        public Persons(String mobile, String name) {
            this.mobile = mobile;
            this.name = name;
        }
    }

    /**
     * persons is kept by reference, not copied, so it reflects any later edits to the list that
     * was passed in.
     */
    public ContactsData(String mobile, List<Persons> persons) {
        this.mobile = mobile;
        this.persons = persons;
    }
}

/*
 * One contact person's id, name, mobile number, address and relation.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class LinkMan {
    public int id;
    public String name;
    public String mobile;
    public String address;
    public String relation;
}

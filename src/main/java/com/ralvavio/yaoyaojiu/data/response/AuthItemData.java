/*
 * One item of the promote lists in NewAuthApi; it has no base class.
 */
package com.ralvavio.yaoyaojiu.data.response;

public class AuthItemData {
    public String name;
    public String thumb;
    public String url;
    public String itemid;
    public String status;
    public int rzstatus;
}

/*
 * Plain holder for the signed-in user's profile strings and integer account values, returned by
 * the login call.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class User {
    public String mobile;
    public String name;
    public String bank;
    public String bankno;
    public String face;
    public int amount;
    public int qblimit;
    public int fqlimit;
    public int canfenqi;
    public int newmsg;
    public int status;
}

/*
 * One record linking a sender (fromid, fromname) with a receiver (receiveid, receivename,
 * receivemobile), plus amount, int status, time and content.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class Recommand {

    public String id;
    public String fromid;
    public String fromname;
    public String receiveid;
    public String amount;
    public String receivename;
    public int status;
    public String addtime;
    public String content;
    public String receivemobile;
}

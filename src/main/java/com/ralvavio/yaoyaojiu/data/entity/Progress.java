/*
 * One progress entry shaped like an element of the sample array. status stays a string here,
 * unlike the int status in Order, and two upload fields are added.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class Progress {
    // [{"id":"7","oid":"47","cid":"1","addtime":"2016-12-07 16:23:31","status":"10","status_desc":"待审核","bz":"订单审核中，请耐心等待"}

    public String id;
    public String oid;
    public String cid;
    public String addtime;
    public String bz;
    public String status;
    public String status_desc;

    public int upload_status;
    public String upload_desc;
}

/*
 * One order row in the shape of the sample JSON below. Amounts and counts stay strings and status
 * is an int, while status_desc and status_color carry the label and the hex colour text to show
 * for it.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class Order {
//{"id":"1","title":"数据临时","price":"6000","first":"16","divide":"50","monpay":"6","addtime":"2016-08-09 15:48:00","status":"10","status_desc":"待审核","status_color":"#cccccc"}

    public String id;
    public String title;
    public String price;
    public String first;
    public String divide;
    public String monpay;
    public String addtime;
    public int status;
    public String status_desc;
    public String  status_color;
}

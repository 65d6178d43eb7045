/*
 * Product detail in the shape of the sample JSON. All numeric fields except price and paydate are
 * ints. divides holds its values as strings, in the sample every number from 2 to 50, so each
 * entry must be parsed before numeric use.
 */
package com.ralvavio.yaoyaojiu.data.entity;

import java.util.List;

public class ProductDetail {
    // {"id":"24","type":"1","title":"要要啊-无抵押借款","price":"10000","divide":"10","first":"50","monpay":"10","paydate":"2",
    // "divides":["2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28","29","30","31","32","33","34","35","36","37","38","39","40","41","42","43","44","45","46","47","48","49","50"],
    // "fee":"500"}

    public String id;
    public String title;
    public String price;
    public int type;
    public int monpay;
    public int divide;
    public int first;
    public int fee;
    public String paydate;
    public List<String> divides;

}

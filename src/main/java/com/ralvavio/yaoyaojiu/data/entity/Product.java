/*
 * One product in list form; unlike the quoted sample, divide and monpay are ints here, while price
 * stays a string.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class Product {
    // {"id":"24","title":"要要啊-无抵押借款","price":"10000","divide":"10","monpay":"10","thumb":""}
    public String id;
    public String thumb;
    public String title;
    public String price;
    public int divide;
    public int monpay;
}

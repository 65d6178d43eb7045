/*
 * Name and image address for one merchant, with an explicit no-argument constructor.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class Merchant {
    public String name;
    public String imageUrl;
    public Merchant(){}
}

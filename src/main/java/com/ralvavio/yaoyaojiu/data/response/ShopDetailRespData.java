/*
 * Flat reply with a shop's photo, two name fields, address and mobile number as public strings.
 */
package com.ralvavio.yaoyaojiu.data.response;

public class ShopDetailRespData {
    public String hzsh_shop_photo;
    public String nicheng;
    public String address;
    public String nickname;
    public String mobile;
}

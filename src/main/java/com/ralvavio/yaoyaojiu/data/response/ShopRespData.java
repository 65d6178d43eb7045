/*
 * Read-only shop record: its private fields have no constructor or setters, so they keep their
 * defaults (0 and null) unless filled by reflection, as a JSON converter does. Callers can only
 * read them through the getters.
 */
package com.ralvavio.yaoyaojiu.data.response;

public class ShopRespData {
    /**
     * Stays 0 when the source data has no userid.
     */
    private int userid;
    private String nicheng;
    private String mobile;
    private String nickname;
    private String address;
    private String hzsh_shop_photo;

    public int getUserid() {
        return userid;
    }

    public String getNicheng() {
        return nicheng;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The getter keeps the field's underscore spelling so the two names match.
     */
    public String getHzsh_shop_photo() {
        return hzsh_shop_photo;
    }
}

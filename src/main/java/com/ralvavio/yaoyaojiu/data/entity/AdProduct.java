/*
 * Holds one advertisement's id, link and thumbnail; AppConfig keeps lists of these.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class AdProduct {
    public String id;
    public String url;
    public String thumb;
}

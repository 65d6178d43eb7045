/*
 * Holds a notice's text and the link it points to.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class Notice {
    public String url;
    public String content;
}

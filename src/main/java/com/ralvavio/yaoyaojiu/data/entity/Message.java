/*
 * Fields of one message record; mobile is declared as Object, so callers must check its runtime
 * type before using it.
 */
package com.ralvavio.yaoyaojiu.data.entity;

/**
 * 消息
 */

public class Message {

    public String id;
    public String fromid;
    public String addtime;
    public String toid;
    public String content;
    public String isread;
    public String type;
    public String name;
    public Object mobile;
}

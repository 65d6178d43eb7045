/*
 * Holds a server reply's success flag and message, with no data payload.
 */
package com.ralvavio.yaoyaojiu.service.base;

public class BaseRespData {
    public boolean success;
    public String msg;
}

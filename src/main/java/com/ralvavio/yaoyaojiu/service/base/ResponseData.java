/*
 * Holds a server reply's success flag, message and a payload of type E.
 */
package com.ralvavio.yaoyaojiu.service.base;

public class ResponseData<E> {
    public boolean success;
    public String msg;
    public E data;
}

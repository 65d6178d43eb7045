/*
 * Envelope for list replies: a success flag, a message that callers show to the user, and the list
 * payload.
 */
package com.ralvavio.yaoyaojiu.service.base;

import java.util.List;

public class ListResponseData<E> {
    public boolean success;
    public String msg;
    public List<E> data;
}

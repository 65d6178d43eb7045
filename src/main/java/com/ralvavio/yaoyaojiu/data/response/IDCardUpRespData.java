/*
 * Returned by saveIDCardPic inside ResponseData; its only field is an int status.
 */
package com.ralvavio.yaoyaojiu.data.response;

public class IDCardUpRespData {
    public int status;
}

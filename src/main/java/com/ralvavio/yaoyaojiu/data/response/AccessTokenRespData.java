/*
 * Empty response type: it declares no fields and extends no base class.
 */
package com.ralvavio.yaoyaojiu.data.response;

public class AccessTokenRespData{
}

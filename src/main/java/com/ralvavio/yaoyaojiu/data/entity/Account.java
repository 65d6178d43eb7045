package com.ralvavio.yaoyaojiu.data.entity;

/**
 * 用户个人信息
 */

public class Account {
}

/*
 * A bank card's number and bank name, built on BaseRespData.
 */
package com.ralvavio.yaoyaojiu.data.entity;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class BankCard extends BaseRespData {

    public String bankno;
    public String bank;
}

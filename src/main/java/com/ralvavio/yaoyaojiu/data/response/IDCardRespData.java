/*
 * Reply holding two ID-card strings, card1 and card2, and nothing else.
 */
package com.ralvavio.yaoyaojiu.data.response;

public class IDCardRespData {
    public String card1;
    public String card2;
}

/*
 * Reply carrying a single url string for a QR code.
 */
package com.ralvavio.yaoyaojiu.data.response;

public class QRcodeRespData {
    public String url;
}

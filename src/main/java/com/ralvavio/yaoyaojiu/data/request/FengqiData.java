/*
 * Gathers thirteen values for a fengqi request into private fields that only the constructor sets.
 * The class has no getters, so outside code can read these fields only through reflection.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class FengqiData extends BaseReqData{
    private String title;
    /**
     * price, first, monpay, fee and fwf are all kept as strings, so this class does no numeric
     * parsing or rounding.
     */
    private String price;
    private String divide;
    private String first;
    private String monpay;
    private String fee;
    private String bz;
    private String mobile;
    private String number;
    private String code;
    private String productid;
    private String fwf;
    /**
     * type is the only numeric field, and the constructor does not check its range.
     */
    private int type;

    public FengqiData(String title, String price, String divide, String first, String monpay, String fee, String bz, String mobile, String number, String code, String productid, String fwf, int type) {
        this.title = title;
        this.price = price;
        this.divide = divide;
        this.first = first;
        this.monpay = monpay;
        this.fee = fee;
        this.bz = bz;
        this.mobile = mobile;
        this.number = number;
        this.code = code;
        this.productid = productid;
        this.fwf = fwf;
        this.type = type;
    }
}

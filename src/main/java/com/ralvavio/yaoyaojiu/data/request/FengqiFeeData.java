/*
 * Holds the price, first and divide strings and an int type for a fengqi fee request, in private
 * fields with no accessors or validation.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class FengqiFeeData extends BaseReqData {
    private String price;
    private String first;
    private String divide;
    private int type;

    public FengqiFeeData(String price, String first, String divide, int type) {
        this.price = price;
        this.first = first;
        this.divide = divide;
        this.type = type;
    }
}

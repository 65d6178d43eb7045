/*
 * Carries two card strings, card1 and card2, together with a mobile number, each stored exactly as
 * passed.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class IDUrlReqData extends BaseReqData{
    public String card1;
    public String card2;
    public String mobile;

    public IDUrlReqData(String card1, String card2, String mobile) {
        this.card1 = card1;
        this.card2 = card2;
        this.mobile = mobile;
    }
}

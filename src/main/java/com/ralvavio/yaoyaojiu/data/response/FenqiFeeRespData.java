/*
 * Holds the getMonpay reply, which FengQiApi reads directly rather than through ResponseData.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class FenqiFeeRespData extends BaseRespData {
    public FenqiFee data;


    public class FenqiFee {
        public String backdate;
        public String divide;
        public int fee;
        public String first;
        /**
         * fwf and monpay are doubles, so a value like 12.5 fits them, while fee and price are
         * ints.
         */
        public double fwf;
        public double monpay;
        public int price;
    }
}

/*
 * Full view of one order: Order's amount and status fields plus a remark, check text, document
 * paths, an upload status, the next payment time as a long, and a list of PayBack repayment
 * records.
 */
package com.ralvavio.yaoyaojiu.data.entity;

import java.util.List;

public class OrderDetail {

    public List<PayBack> repayment;

    public String id;
    public String title;
    public String price;
    public String first;
    public String monpay;
    public String divide;
    public String check;
    public String bz;    //订单备注
    public String paydate;
    public String addtime;
    public int status;
    public String status_desc;//当前状态
    public String status_color;
    /**
     * Declared as Object, so its runtime type must be checked before use.
     */
    public Object htconfirm;
    public long next_paytime;
    public int upload_status;
    public String upload_desc;
    public String dkpath;
    public String htpath;

    public class PayBack{
        public String id;
        public String money;
        public String fee;
        public String remark;
        public String addtime;
    }
}

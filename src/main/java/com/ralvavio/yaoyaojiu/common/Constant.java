/*
 * Holds app-wide constants: a debug switch, two distinct check codes, a page size, and base
 * addresses for the API, contract viewing, payment, credit and static pages. Because they are
 * static final primitives and strings, the compiler copies their values into every class that uses
 * them, so those classes must be recompiled after a change.
 */
package com.ralvavio.yaoyaojiu.common;

public class Constant {


    //是否是调试模式
    public final static boolean isDebug = true;
    public final static int LEFT_CHECK = 1;
    public final static int RIGHT_CHECK = 2;

    /**
     * The address ends with a slash, so an identifier can be appended directly without adding a
     * separator.
     */
    public final static String PDFVIEWURL = "https://api.lender.example/contract/viewpdf/";

    public final static int PAGESIZE = 10;
    public final static String API_HOST = "http://i.lending.example";
    public final static String TokenUrl = "http://v2.shendunfengkong.com";

    public final static String NEW_API_HOST = "http://api.lender.example";
    public final static String GUIDE_PAGE = "page.jpg";

    public final static String REG_PROTOCAL = "http://api.lender.example/page/23";
    public final static String REG_YINSI = "http://api.lender.example/page/24";
    public final static String PAY_URL = "https://api.lender.example/pay/order_pay/";
    public final static String ORDER_URL = "https://api.lender.example/pay/order_delay/";
    public final static String CREDIT_URL = "http://api.lender.example/credit/";
    public final static String ABOUT_URL = "http://api.lender.example/page/35";

}

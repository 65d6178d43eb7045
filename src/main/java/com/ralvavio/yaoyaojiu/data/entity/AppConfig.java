/*
 * Global configuration that GlobalConfig stores as Gson JSON. Field names act as the JSON keys, so
 * renaming a field makes its stored value come back empty on the next read. It bundles bank, area,
 * contact and type lists, instalment limits, hint texts, support details, share settings,
 * withdrawal rules and two ad lists.
 */
package com.ralvavio.yaoyaojiu.data.entity;

import java.util.List;

public class AppConfig {

    public List<Bank> bankcode;
    public List<Area> api_area;
    public List<Contact> cmr_jhr;
    public List<Contact> cmr_lxr;
    public List<Type> jk_type;
    public int fq_min;
    public int fq_month; //分期产品最大月数
    public String record_hint;
    public String confirm_hint;
    public String baoquan_hint;
    public String kf_weixin;
    public String kf_qq;
    public String kf_phone;

    public String share_content;
    public String share_url;
    public String share_pic;
    public String share_url_user;

    public int tx_start;//开始日期
    public int tx_end;//结束日期
    public int tx_interval;//提现间隔
    public float tx_remain;//提现保留
    public float tx_fee;//提现手续费

    public List<AdProduct> home_ads;
    public List<AdProduct> fenqi_ads;

    public class Bank{
        public String code;
        public String name;
    }

    /**
     * Inside AppConfig, the names Contact and Type refer to these inner classes, not to the
     * top-level Contact entity or to java.lang.reflect.Type.
     */
    public class Contact{
        public int code;
        public String name;
    }

    public class Type{
        public String code;
        public String name;
    }
}

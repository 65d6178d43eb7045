/*
 * Deprecated payload for image verification. It carries two mobile values, xxw, and a list of Img
 * entries that each pair a url with an alt text.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

import java.util.List;

/**
 * 图片验证
 */
@Deprecated
public class Auth3Data extends BaseReqData {
    /**
     * IMG1 to IMG8 are fixed Chinese labels for the photo slots: the front and back of the ID
     * card, a hand-held ID card photo, the bank card, and four attachments.
     */
    public static final String IMG1 = "身份证正面照片";
    public static final String IMG2 = "身份证反面照片";
    public static final String IMG3 = "手持身份证照片";
    public static final String IMG4 = "扣款银行卡照片";
    public static final String IMG5 = "附件一";
    public static final String IMG6 = "附件二";
    public static final String IMG7 = "附件三";
    public static final String IMG8 = "附件四";
    public String mobile;
    public String xxw;
    public String usermobile;
    /**
     * exhibit is kept by reference, so edits the caller makes to the list later are visible here.
     */
    public List<Img> exhibit;

    public Auth3Data(String mobile, String xxw, String usermobile, List<Img> exhibit) {
        this.mobile = mobile;
        this.xxw = xxw;
        this.usermobile = usermobile;
        this.exhibit = exhibit;
    }

    /**
     * Img keeps url and alt exactly as passed, and nothing in this class ties alt to one of the
     * IMG labels.
     */
    public static class Img {
        public Img(String url, String alt) {
            this.url = url;
            this.alt = alt;
        }

        public String url;
        public String alt;
    }
}

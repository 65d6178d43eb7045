// Stands in for Umeng share's SHARE_MEDIA: plain local stand-in, no network.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SMS
}

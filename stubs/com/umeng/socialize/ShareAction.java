// Stands in for Umeng share's ShareAction: plain local stand-in, no network; open() offers the text and link through the system share chooser.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private String text;
    private String targetUrl;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the list, unlike Umeng share, whose panel shows only these platforms.
     */
    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public void open() {
        StringBuilder body = new StringBuilder();
        if (text != null) body.append(text);
        if (targetUrl != null) body.append(body.length() > 0 ? " " : "").append(targetUrl);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        activity.startActivity(Intent.createChooser(send, "分享到"));
    }
}

// Stands in for Umeng share's UMImage: plain local stand-in, no network; it only keeps the image URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}

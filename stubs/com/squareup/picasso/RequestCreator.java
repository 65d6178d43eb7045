// Stands in for Picasso's RequestCreator: one load, set up by chained calls.
package com.squareup.picasso;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class RequestCreator {
    private final Picasso picasso;
    final String path;
    final int resourceId;
    int placeholderId;
    Drawable placeholder;
    int width;
    int height;

    RequestCreator(Picasso picasso, String path, int resourceId) {
        this.picasso = picasso;
        this.path = path;
        this.resourceId = resourceId;
    }

    public RequestCreator placeholder(int placeholderResId) {
        this.placeholderId = placeholderResId;
        return this;
    }

    public RequestCreator placeholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /**
     * Accepts any sizes, unlike Picasso, which throws for negative values or both zero.
     */
    public RequestCreator resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void into(ImageView view) {
        into(view, null);
    }

    public void into(ImageView view, Callback callback) {
        picasso.submit(this, view, callback);
    }
}

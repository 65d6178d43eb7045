// Stands in for Picasso's RequestCreator (placeholder/resize/into under the app's names): one load, set up by chained calls.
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

    /** placeholder(int) */
    public RequestCreator a(int placeholderResId) {
        this.placeholderId = placeholderResId;
        return this;
    }

    /** placeholder(Drawable) */
    public RequestCreator a(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    /** resize(int, int) */
    public RequestCreator b(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** into(ImageView) */
    public void a(ImageView view) {
        a(view, null);
    }

    public void into(ImageView view) {
        a(view, null);
    }

    /** into(ImageView, Callback) */
    public void a(ImageView view, l callback) {
        picasso.submit(this, view, callback);
    }
}

// Stands in for Picasso 2.5.2: loads resources, files and URLs into ImageViews.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class Picasso {
    private static Picasso singleton;

    /**
     * Holds at most 40 bitmaps, counted by entry, unlike Picasso, whose memory cache is sized in
     * bytes from the app's memory class.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(40);
    // The request each view waits for; touched on the main thread only.
    private final Map<ImageView, Object> pending = new WeakHashMap<ImageView, Object>();
    private final ExecutorService pool = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "Picasso-loader");
            t.setDaemon(true);
            return t;
        }
    });

    public static synchronized Picasso with(Context context) {
        if (singleton == null) {
            singleton = new Picasso();
        }
        return singleton;
    }

    public RequestCreator load(String path) {
        return new RequestCreator(this, path, 0);
    }

    /**
     * Accepts 0 and then shows only the placeholder, unlike Picasso, which throws
     * IllegalArgumentException for a zero resource ID.
     */
    public RequestCreator load(int resourceId) {
        return new RequestCreator(this, null, resourceId);
    }

    /** Cancels the pending request for this view, if any. */
    public void cancelRequest(ImageView view) {
        pending.remove(view);
    }

    void submit(final RequestCreator request, final ImageView view, final Callback callback) {
        pending.remove(view);
        if (request.placeholder != null) {
            view.setImageDrawable(request.placeholder);
        } else if (request.placeholderId != 0) {
            view.setImageResource(request.placeholderId);
        } else {
            view.setImageDrawable(null);
        }
        if (request.resourceId != 0) {
            Drawable d;
            try {
                // The resource is decoded right away on the calling thread, unlike Picasso, which
                // loads it off the main thread.
                d = view.getResources().getDrawable(request.resourceId);
            } catch (RuntimeException e) {
                if (callback != null) callback.onError();
                return;
            }
            if (request.width > 0 && d instanceof BitmapDrawable) {
                d = new BitmapDrawable(view.getResources(), Bitmap.createScaledBitmap(
                        ((BitmapDrawable) d).getBitmap(), request.width, request.height, true));
            }
            view.setImageDrawable(d);
            if (callback != null) callback.onSuccess();
            return;
        }
        final String path = request.path;
        // A blank path leaves only the placeholder and calls no callback, unlike Picasso, whose
        // load() throws IllegalArgumentException for it.
        if (path == null || path.trim().length() == 0) {
            return;
        }
        final String key = path + "\n" + request.width + "x" + request.height;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            if (callback != null) callback.onSuccess();
            return;
        }
        final Object token = new Object();
        pending.put(view, token);
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = decode(path, request.width, request.height);
                } catch (IOException e) {
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (pending.get(view) != token) {
                            return;
                        }
                        pending.remove(view);
                        if (result == null) {
                            if (callback != null) callback.onError();
                            return;
                        }
                        cache.put(key, result);
                        view.setImageBitmap(result);
                        if (callback != null) callback.onSuccess();
                    }
                });
            }
        });
    }

    private static Bitmap decode(String path, int width, int height) throws IOException {
        InputStream in;
        if (path.startsWith("/")) {
            in = new FileInputStream(path);
        } else {
            URLConnection conn = new URL(path).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(20000);
            if (conn instanceof HttpURLConnection && ((HttpURLConnection) conn).getResponseCode() >= 300) {
                throw new IOException("HTTP " + ((HttpURLConnection) conn).getResponseCode() + " for " + path);
            }
            in = conn.getInputStream();
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null && width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            return bitmap;
        } finally {
            in.close();
        }
    }
}

// Stands in for OkHttp's HttpLoggingInterceptor (a(Level) = setLevel): logs requests and responses through android.util.Log.
package com.squareup.okhttp.logging;

import android.util.Log;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import okio.BufferedSource;

public class HttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";

    public enum Level { NONE, BASIC, HEADERS, BODY }

    private volatile Level level = Level.NONE;

    public HttpLoggingInterceptor a(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Level lv = level;
        Request request = chain.request();
        if (lv == Level.NONE) {
            return chain.proceed(request);
        }
        Log.d(TAG, "--> " + request.method() + " " + request.urlString());
        if (lv != Level.BASIC) {
            Log.d(TAG, request.headers().toString());
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1000000L;
        Log.d(TAG, "<-- " + response.code() + " " + response.message() + " " + request.urlString() + " (" + ms + "ms)");
        if (lv != Level.BASIC) {
            Log.d(TAG, response.headers().toString());
        }
        if (lv == Level.BODY && response.body() != null) {
            BufferedSource source = response.body().source();
            source.request(Long.MAX_VALUE);
            Log.d(TAG, source.buffer().clone().readUtf8());
        }
        return response;
    }
}

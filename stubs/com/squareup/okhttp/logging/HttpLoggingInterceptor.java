// Stands in for OkHttp's HttpLoggingInterceptor (a(Level) = setLevel, BASIC the one level the app sets): logs each request and its answer through android.util.Log.
package com.squareup.okhttp.logging;

import android.util.Log;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class HttpLoggingInterceptor implements Interceptor {
    private static final String TAG = "OkHttp";

    public enum Level { BASIC }

    public HttpLoggingInterceptor a(Level level) {
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "--> " + request.method() + " " + request.urlString());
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
        return response;
    }
}

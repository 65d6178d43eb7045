// Stands in for OkHttp 2's OkHttpClient under its obfuscated name: w() = interceptors(), a/b/c = the timeout setters.
package com.squareup.okhttp;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ag extends OkHttpClient {
    public List<Interceptor> w() {
        return interceptors();
    }

    public void a(long timeout, TimeUnit unit) {
        setConnectTimeout(timeout, unit);
    }

    public void b(long timeout, TimeUnit unit) {
        setReadTimeout(timeout, unit);
    }

    public void c(long timeout, TimeUnit unit) {
        setWriteTimeout(timeout, unit);
    }
}

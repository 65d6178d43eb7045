/*
 * Builds Retrofit service proxies over a freshly created OkHttp client, one client per call. Each
 * method logs requests at BASIC level and checks connectivity first. When offline it shows a toast
 * and returns null, so every caller must test the result before use, as AddBankCardActivity does.
 * When online it applies 60-second read, write and connect timeouts and registers an RxJava call
 * adapter plus two converters. The three methods differ only in where the base URL comes from.
 */
package com.ralvavio.yaoyaojiu.service.base;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.logging.HttpLoggingInterceptor;
import com.ralvavio.yaoyaojiu.utils.NetWorkUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

/**
 * Retrofit 服务工程
 */

public class ServiceFactory {

    /**
     * Replaced by every factory call, so it refers only to the most recently built client;
     * services made earlier keep the client their own Retrofit instance was built with.
     */
    private static OkHttpClient client;

    public static <T> T createRetrofitService(final Class<T> clazz) {
        client = new OkHttpClient();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        client.interceptors().add(httpLoggingInterceptor);

        T service = null;
        // No Retrofit object is built while offline; the null service left in place is what the
        // caller receives.
        if (!NetWorkUtils.isNetConnect()) {
            ToastUtils.show("请检查你的网络连接");
        } else {
            client.setReadTimeout(60L, TimeUnit.SECONDS);
            client.setWriteTimeout(60L, TimeUnit.SECONDS);
            client.setConnectTimeout(60L, TimeUnit.SECONDS);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("yaoyaojiu.backend", "http://i.service.example"))  //调用的接口
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(AesCbcConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            service = retrofit.create(clazz);
        }
        return service;
    }

    /**
     * Same as createRetrofitService(Class) except for the fallback base URL; when the
     * yaoyaojiu.backend system property is set, both methods use that same value.
     */
    public static <T> T createNewRetrofitService(final Class<T> clazz) {
        client = new OkHttpClient();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        client.interceptors().add(httpLoggingInterceptor);

        T service = null;
        if (!NetWorkUtils.isNetConnect()) {
            ToastUtils.show("请检查你的网络连接");
        } else {
            client.setReadTimeout(60L, TimeUnit.SECONDS);
            client.setWriteTimeout(60L, TimeUnit.SECONDS);
            client.setConnectTimeout(60L, TimeUnit.SECONDS);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("yaoyaojiu.backend", "http://api.backend.example"))  //调用的接口
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(AesCbcConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            service = retrofit.create(clazz);
        }
        return service;
    }

    /**
     * Takes the base URL from the caller instead of a system property and passes it to the builder
     * as given.
     */
    public static <T> T createRetrofitService(final Class<T> clazz,String url) {
        client = new OkHttpClient();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        client.interceptors().add(httpLoggingInterceptor);

        T service = null;
        if (!NetWorkUtils.isNetConnect()) {
            ToastUtils.show("请检查你的网络连接");
        } else {
            client.setReadTimeout(60L, TimeUnit.SECONDS);
            client.setConnectTimeout(60L, TimeUnit.SECONDS);
            client.setWriteTimeout(60L, TimeUnit.SECONDS);
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(url)  //调用的接口
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(AesCbcConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            service = retrofit.create(clazz);
        }
        return service;
    }

}

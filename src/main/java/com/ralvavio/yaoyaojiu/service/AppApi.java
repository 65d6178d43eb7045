/*
 * Retrofit declarations for three GET endpoints that take no parameters: notices, app
 * configuration and version. Each returns an RxJava Observable that makes the request only when
 * subscribed.
 */
package com.ralvavio.yaoyaojiu.service;

import com.ralvavio.yaoyaojiu.data.entity.AppConfig;
import com.ralvavio.yaoyaojiu.data.entity.Notice;
import com.ralvavio.yaoyaojiu.data.entity.UpdateApp;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;

import retrofit.http.GET;

import rx.Observable;

public interface AppApi {

    @GET("/notice")
    Observable<ListResponseData<Notice>> getnotice();

    /**
     * GlApp subscribes to this at startup to fill GlobalConfig.
     */
    @GET("/app_config")
    Observable<ResponseData<AppConfig>> getAppConfig();

    /**
     * UpdateManager.checkUpdate compares this record's Android version with the installed one.
     */
    @GET("/version")
    Observable<ResponseData<UpdateApp>> getVersion();
}

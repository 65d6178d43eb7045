package com.ralvavio.yaoyaojiu.service;

import com.ralvavio.yaoyaojiu.data.entity.AppConfig;
import com.ralvavio.yaoyaojiu.data.entity.Notice;
import com.ralvavio.yaoyaojiu.data.entity.UpdateApp;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;

import retrofit.http.GET;

import rx.a_2;

public interface AppApi {

    @GET("/notice")
    a_2<ListResponseData<Notice>> getnotice();

    @GET("/app_config")
    a_2<ResponseData<AppConfig>> getAppConfig();

    @GET("/version")
    a_2<ResponseData<UpdateApp>> getVersion();
}

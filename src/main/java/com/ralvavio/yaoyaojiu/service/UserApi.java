package com.ralvavio.yaoyaojiu.service;

import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.data.response.GetPassRespData;
import com.ralvavio.yaoyaojiu.data.response.GetVerifyCodeRespData;
import com.ralvavio.yaoyaojiu.data.response.RegisterRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

import rx.a_2;

public interface UserApi {

    @Multipart
    @POST("/login")
    a_2<ResponseData<User>> login(@Part("data") String param);

    @Multipart
    @POST("/location")
    a_2<BaseRespData> location(@Part("data") String param);

    @Multipart
    @POST("/get_code")
    a_2<GetVerifyCodeRespData> getIdentifyCode(@Part("data") String param);

    @Multipart
    @POST("/get_pass")
    a_2<GetPassRespData> getPass(@Part("data") String param);

    @Multipart
    @POST("/register")
    a_2<RegisterRespData> register(@Part("data") String param);

    @Multipart
    @POST("/analysis")
    a_2<BaseRespData> analysis(@Part("data") String param);

    @Multipart
    @POST("/device")
    a_2<BaseRespData> device(@Part("data") String param);
}

/*
 * Retrofit declarations for the account calls: login, location report, verification code, password
 * retrieval, registration, and analysis and device reports. Each is a multipart POST with one
 * String part named data that the caller prepares, and each returns an Observable that sends
 * nothing until subscribed.
 */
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

import rx.Observable;

public interface UserApi {

    /**
     * The user record comes back in the data field of ResponseData, which is where the User fields
     * are filled.
     */
    @Multipart
    @POST("/login")
    Observable<ResponseData<User>> login(@Part("data") String param);

    @Multipart
    @POST("/location")
    Observable<BaseRespData> location(@Part("data") String param);

    /**
     * The reply type carries the returned number inside a nested data object.
     */
    @Multipart
    @POST("/get_code")
    Observable<GetVerifyCodeRespData> getIdentifyCode(@Part("data") String param);

    @Multipart
    @POST("/get_pass")
    Observable<GetPassRespData> getPass(@Part("data") String param);

    @Multipart
    @POST("/register")
    Observable<RegisterRespData> register(@Part("data") String param);

    /**
     * These last two calls only report information; the reply has just the base success and
     * message fields.
     */
    @Multipart
    @POST("/analysis")
    Observable<BaseRespData> analysis(@Part("data") String param);

    @Multipart
    @POST("/device")
    Observable<BaseRespData> device(@Part("data") String param);
}

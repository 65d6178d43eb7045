/*
 * Declares the Retrofit endpoints of the step-by-step auth flow, each exposed as an RxJava
 * Observable. Every method posts a multipart form whose one part, named data, carries a string the
 * caller builds, and the method's return type decides how the reply is parsed. Five steps come as
 * a read and a matching _save write: auth_1, auth_2, auth_3_new, auth_more and auth_confirm. Every
 * write, and submit too, returns only the base reply.
 */
package com.ralvavio.yaoyaojiu.service;

import com.ralvavio.yaoyaojiu.data.entity.AuthRate;
import com.ralvavio.yaoyaojiu.data.entity.Progress;
import com.ralvavio.yaoyaojiu.data.response.Auth1RespData;
import com.ralvavio.yaoyaojiu.data.response.Auth2RespData;
import com.ralvavio.yaoyaojiu.data.response.Auth3RespData;
import com.ralvavio.yaoyaojiu.data.response.Auth4InfoRespData;
import com.ralvavio.yaoyaojiu.data.response.Auth4JDRespData;
import com.ralvavio.yaoyaojiu.data.response.Auth4ShoujiRespData;
import com.ralvavio.yaoyaojiu.data.response.Auth4TaobaoRespData;
import com.ralvavio.yaoyaojiu.data.response.Auth4TelRespData;
import com.ralvavio.yaoyaojiu.data.response.AuthConfirmRespData;
import com.ralvavio.yaoyaojiu.data.response.AuthViewRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

import rx.Observable;

/**
 * Marked deprecated, so each use of it draws a compiler deprecation warning.
 */
@Deprecated
public interface AuthApi {
    /**
     * The Observable is cold: the request runs on subscribe, and again on every new subscription.
     */
    @POST("/api/auth_1")
    @Multipart
    Observable<Auth1RespData> getAuth1(@Part("data") String jsonData);

    @POST("/api/auth_1_save")
    @Multipart
    Observable<BaseRespData> putAuth1(@Part("data") String jsonData);

    @POST("/api/auth_2")
    @Multipart
    Observable<Auth2RespData> getAuth2(@Part("data") String jsonData);

    @POST("/api/auth_2_save")
    @Multipart
    Observable<BaseRespData> putAuth2(@Part("data") String jsonData);

    /**
     * Unlike the other paths here this one has no /api prefix, and its reply is a list.
     */
    @POST("/progress")
    @Multipart
    Observable<ListResponseData<Progress>> progress(@Part("data") String jsonData);

    @POST("/api/auth_3_new")
    @Multipart
    Observable<Auth3RespData> getAuth3(@Part("data") String jsonData);

    @POST("/api/auth_3_new_save")
    @Multipart
    Observable<BaseRespData> putAuth3(@Part("data") String jsonData);

    /**
     * These four methods post to the same auth_more path, so only the data string tells the
     * requests apart; each parses the reply into a different Auth4 shape, so the string sent must
     * match the method chosen.
     */
    @POST("/api/auth_more")
    @Multipart
    Observable<Auth4JDRespData> getAuth4JD(@Part("data") String jsonData);

    @POST("/api/auth_more")
    @Multipart
    Observable<Auth4TaobaoRespData> getAuth4Taobao(@Part("data") String jsonData);

    @POST("/api/auth_more")
    @Multipart
    Observable<Auth4TelRespData> getAuth4Tel(@Part("data") String jsonData);

    @Multipart
    @POST("/api/auth_more")
    Observable<Auth4ShoujiRespData> getAuth4Shouji(@Part("data") String jsonData);

    /**
     * A single save call serves all four auth_more reads.
     */
    @POST("/api/auth_more_save")
    @Multipart
    Observable<BaseRespData> putAuth4(@Part("data") String jsonData);

    @Multipart
    @POST("/api/auth_info")
    Observable<Auth4InfoRespData> authInfo(@Part("data") String jsonData);

    @Multipart
    @POST("/api/auth_confirm")
    Observable<AuthConfirmRespData> authConfirm(@Part("data") String jsonData);

    @Multipart
    @POST("/api/auth_confirm_save")
    Observable<BaseRespData> authConfirmSave(@Part("data") String jsonData);

    @POST("/api/auth_submit")
    @Multipart
    Observable<BaseRespData> submit(@Part("data") String jsonData);

    @POST("/api/auth_view")
    @Multipart
    Observable<AuthViewRespData> authView(@Part("data") String jsonData);

    /**
     * Reads AuthRate from auth_status, while NewAuthApi.getStatus reads the same type from
     * get_auth_status.
     */
    @POST("/api/auth_status")
    @Multipart
    Observable<ResponseData<AuthRate>> getStatus(@Part("data") String jsonData);

}

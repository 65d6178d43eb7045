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

import rx.a_2;

/**
 * Deprecated; NewAuthApi also declares getStatus, on /get_auth_status.
 */
@Deprecated
public interface AuthApi {
    /**
     * Every method sends one multipart part named data carrying jsonData as given; building that
     * string is up to the caller.
     */
    @POST("/api/auth_1")
    @Multipart
    a_2<Auth1RespData> getAuth1(@Part("data") String jsonData);

    @POST("/api/auth_1_save")
    @Multipart
    a_2<BaseRespData> putAuth1(@Part("data") String jsonData);

    @POST("/api/auth_2")
    @Multipart
    a_2<Auth2RespData> getAuth2(@Part("data") String jsonData);

    @POST("/api/auth_2_save")
    @Multipart
    a_2<BaseRespData> putAuth2(@Part("data") String jsonData);

    /**
     * This path has no /api prefix, unlike the rest of this interface.
     */
    @POST("/progress")
    @Multipart
    a_2<ListResponseData<Progress>> progress(@Part("data") String jsonData);

    @POST("/api/auth_3_new")
    @Multipart
    a_2<Auth3RespData> getAuth3(@Part("data") String jsonData);

    @POST("/api/auth_3_new_save")
    @Multipart
    a_2<BaseRespData> putAuth3(@Part("data") String jsonData);

    /**
     * These four methods post to the same /api/auth_more path; only the declared response type
     * differs, so the body the server returns decides which fields get filled.
     */
    @POST("/api/auth_more")
    @Multipart
    a_2<Auth4JDRespData> getAuth4JD(@Part("data") String jsonData);

    @POST("/api/auth_more")
    @Multipart
    a_2<Auth4TaobaoRespData> getAuth4Taobao(@Part("data") String jsonData);

    @POST("/api/auth_more")
    @Multipart
    a_2<Auth4TelRespData> getAuth4Tel(@Part("data") String jsonData);

    @Multipart
    @POST("/api/auth_more")
    a_2<Auth4ShoujiRespData> getAuth4Shouji(@Part("data") String jsonData);

    /**
     * One save path serves all four auth_more items.
     */
    @POST("/api/auth_more_save")
    @Multipart
    a_2<BaseRespData> putAuth4(@Part("data") String jsonData);

    @Multipart
    @POST("/api/auth_info")
    a_2<Auth4InfoRespData> authInfo(@Part("data") String jsonData);

    @Multipart
    @POST("/api/auth_confirm")
    a_2<AuthConfirmRespData> authConfirm(@Part("data") String jsonData);

    @Multipart
    @POST("/api/auth_confirm_save")
    a_2<BaseRespData> authConfirmSave(@Part("data") String jsonData);

    @POST("/api/auth_submit")
    @Multipart
    a_2<BaseRespData> submit(@Part("data") String jsonData);

    @POST("/api/auth_view")
    @Multipart
    a_2<AuthViewRespData> authView(@Part("data") String jsonData);

    /**
     * Same response type as NewAuthApi.getStatus, on a different path.
     */
    @POST("/api/auth_status")
    @Multipart
    a_2<ResponseData<AuthRate>> getStatus(@Part("data") String jsonData);

}

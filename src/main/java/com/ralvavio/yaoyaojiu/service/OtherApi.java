/*
 * Retrofit declarations for feedback, messages, recommendations, promotion and the guide list.
 * Each POST is multipart with a single String part named data, which callers fill with an already
 * encoded request string, as the activities do with encrypt(). Every call returns an Observable
 * that does nothing until subscribed, and replies are parsed into the BaseRespData, list or
 * specific response types shown here.
 */
package com.ralvavio.yaoyaojiu.service;

import com.ralvavio.yaoyaojiu.data.entity.Message;
import com.ralvavio.yaoyaojiu.data.entity.Recommand;
import com.ralvavio.yaoyaojiu.data.response.GuideListRespData;
import com.ralvavio.yaoyaojiu.data.response.RecommandRespData;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;

import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

import rx.Observable;

public interface OtherApi {

    /**
     * The data part is the only form field sent. Its content is whatever string the caller passes.
     */
    @Multipart
    @POST("/feedback")
    Observable<BaseRespData> feedBack(@Part("data") String param);

    @Multipart
    @POST("/message")
    Observable<ListResponseData<Message>> getMessage(@Part("data") String param);

    @Multipart
    @POST("/recommand_save")
    Observable<BaseRespData> saveRecommand(@Part("data") String param);

    /**
     * Unlike the list call below it, this returns its own RecommandRespData type rather than a
     * generic list envelope.
     */
    @Multipart
    @POST("/recommand")
    Observable<RecommandRespData> getRecommand(@Part("data") String param);

    @Multipart
    @POST("/recommand_list")
    Observable<ListResponseData<Recommand>> getRecommandList(@Part("data") String param);

    @Multipart
    @POST("/promote")
    Observable<BaseRespData> getpromote(@Part("data") String param);

    /**
     * The only call in this interface with no payload, which is why it is a plain GET.
     */
    @GET("/guide")
    Observable<ListResponseData<GuideListRespData>> getGuideList();
}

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

import rx.a_2;

public interface OtherApi {

    @Multipart
    @POST("/feedback")
    a_2<BaseRespData> feedBack(@Part("data") String param);

    @Multipart
    @POST("/message")
    a_2<ListResponseData<Message>> getMessage(@Part("data") String param);

    @Multipart
    @POST("/recommand_save")
    a_2<BaseRespData> saveRecommand(@Part("data") String param);

    @Multipart
    @POST("/recommand")
    a_2<RecommandRespData> getRecommand(@Part("data") String param);

    @Multipart
    @POST("/recommand_list")
    a_2<ListResponseData<Recommand>> getRecommandList(@Part("data") String param);

    @Multipart
    @POST("/promote")
    a_2<BaseRespData> getpromote(@Part("data") String param);

    @GET("/guide")
    a_2<ListResponseData<GuideListRespData>> getGuideList();
}

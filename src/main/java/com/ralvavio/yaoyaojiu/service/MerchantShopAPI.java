/*
 * Declares the Retrofit calls for merchant lists and details, code requests, picture uploads and
 * order contacts, each posting one multipart part named data and returning an RxJava Observable.
 */
package com.ralvavio.yaoyaojiu.service;

import com.ralvavio.yaoyaojiu.data.entity.FqContact;
import com.ralvavio.yaoyaojiu.data.response.CodeOrderRespData;
import com.ralvavio.yaoyaojiu.data.response.InterviewPicRespData;
import com.ralvavio.yaoyaojiu.data.response.QRcodeRespData;
import com.ralvavio.yaoyaojiu.data.response.ShopDetailRespData;
import com.ralvavio.yaoyaojiu.data.response.ShopRespData;
import com.ralvavio.yaoyaojiu.service.base.ListResponseData;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;

import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;

import rx.Observable;

/**
 * Every call here wraps its reply in ResponseData or ListResponseData rather than returning the
 * bare base reply.
 */
public interface MerchantShopAPI {
    /**
     * 商家信息列表
     */
    @Multipart
    @POST("/company")
    Observable<ListResponseData<ShopRespData>> getShopItem(@Part("data") String param);

    /**
     * 申请代码
     */
    @Multipart
    @POST("/create_company_code")
    Observable<ResponseData<QRcodeRespData>> getQRcodeData(@Part("data") String param);

    /**
     * 二维码地址换对象
     */
    @Multipart
    @POST("/get_order_by_code")
    Observable<ResponseData<CodeOrderRespData>> getCodeOrderData(@Part("data") String param);

    /**
     * 商家详情
     */
    @Multipart
    @POST("/company_view")
    Observable<ResponseData<ShopDetailRespData>> getShopData(@Part("data") String param);

    /**
     * 商家面试合同水印上传
     */
    @Multipart
    @POST("/upload_confirm_picture")
    Observable<ResponseData<InterviewPicRespData>> saveInterviewPicData(@Part("data") String param);

    /**
     * Reads an FqContact from order_contact, the same type FengQiApi.fenqiContact returns.
     */
    @POST("/order_contact")
    @Multipart
    Observable<ResponseData<FqContact>> getContact(@Part("data") String param);
}

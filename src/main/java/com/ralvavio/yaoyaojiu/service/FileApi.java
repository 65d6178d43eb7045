/*
 * Declares two Retrofit calls: an image upload whose data part holds a base64 string, and a
 * streamed download from any full URL given at call time, whose ResponseBody the subscriber must
 * read and close.
 */
package com.ralvavio.yaoyaojiu.service;

import com.squareup.okhttp.ResponseBody;
import com.ralvavio.yaoyaojiu.data.response.UploadImgRespData;

import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Streaming;
import retrofit.http.Url;

import rx.Observable;

public interface FileApi {

    @Multipart
    @POST("/uploadImage")
    Observable<UploadImgRespData> uploadImg(@Part("data") String base64Data);

    /**
     * 获取一个图片的方法
     *
     * @param url 网络url地址
     * @return 图片的二进制数据
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadPic(@Url String url);
}

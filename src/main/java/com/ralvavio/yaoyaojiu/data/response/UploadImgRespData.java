/*
 * Returned by FileApi.uploadImg; its data object carries the imgurl string.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class UploadImgRespData extends BaseRespData {
    public ImgData data;

    public class ImgData {
        public String imgurl;
    }
}

/*
 * Upload payload made of a MIME type string and the file content.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class UploadFile extends BaseReqData {
    public final static String JPG = "image/jpg";
    public final static String PNG = "image/png";
    public final static String WAV = "audio/wav";
    public String type;//audio/wav  image/png image/jpg
    public String base64;

    /**
     * content goes into base64 unchanged, since no encoding happens in this class. type comes
     * second and is not checked against JPG, PNG or WAV.
     */
    public UploadFile(String content, String type) {
        this.type = type;
        base64 = content;
    }
}

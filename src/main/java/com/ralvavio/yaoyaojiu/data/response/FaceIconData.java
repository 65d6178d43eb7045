/*
 * Carries one url; getFaceIcon returns it inside ResponseData.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class FaceIconData extends BaseRespData {
    public String url;
}

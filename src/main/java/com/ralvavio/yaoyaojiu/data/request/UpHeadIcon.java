/*
 * Sends a face value with a mobile number; face comes first in both the fields and the
 * constructor.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class UpHeadIcon extends BaseReqData {
    public String face;
    public String mobile;

    public UpHeadIcon(String face, String mobile) {
        this.face = face;
        this.mobile = mobile;
    }
}

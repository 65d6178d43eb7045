/*
 * Paged request for one mobile number; the constructor takes page first, then mobile.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class ProgressData extends BaseReqData{
    public String mobile;
    public int page;

    public ProgressData(int page, String mobile) {
        this.page = page;
        this.mobile = mobile;
    }
}

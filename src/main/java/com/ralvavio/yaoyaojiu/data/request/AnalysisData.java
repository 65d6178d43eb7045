/*
 * Request payload of a mobile number and a step string, set only through the constructor and built
 * on BaseReqData.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class AnalysisData extends BaseReqData {
    private String mobile;
    private String step;

    public AnalysisData(String mobile, String step) {
        this.mobile = mobile;
        this.step = step;
    }
}

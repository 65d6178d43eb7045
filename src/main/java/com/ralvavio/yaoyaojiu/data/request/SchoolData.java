/*
 * Sends an areaname, which the constructor fills from its cityName argument.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class SchoolData extends BaseReqData {
    public String areaname;

    public SchoolData(String cityName) {
        this.areaname = cityName;
    }
}

/*
 * Sends a mobile number with latitude and longitude as strings in private fields, so the
 * coordinates keep whatever text format the caller uses.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class LocationData extends BaseReqData{
    private String mobile;
    private String pos_lat;
    private String pos_long;

    public LocationData(String mobile, String pos_lat, String pos_long) {
        this.mobile = mobile;
        this.pos_lat = pos_lat;
        this.pos_long = pos_long;
    }
}

/*
 * Request payload describing the phone's model, brand and operating system together with the
 * user's mobile number. All four values are set only through the constructor.
 */
package com.ralvavio.yaoyaojiu.data.request;

import com.ralvavio.yaoyaojiu.service.base.BaseReqData;

public class DeviceData extends BaseReqData {
    private String mobile;
    private String model;
    private String brand;
    private String os;

    public DeviceData(String mobile, String model, String brand, String os) {
        this.mobile = mobile;
        this.model = model;
        this.brand = brand;
        this.os = os;
    }
}

package com.ralvavio.yaoyaojiu.utils;

import android.app.Activity;
import android.os.Build;

import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.User;
import com.ralvavio.yaoyaojiu.service.UserApi;
import com.ralvavio.yaoyaojiu.service.base.BaseReqData;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;

import rx.a_2;
import rx.ao;
import rx.f.h;

/**
 * Fire-and-forget reports of the logged-in user's progress steps and device.
 */
public class DeviceUtils {

    static class AnalysisData extends BaseReqData {
        private String mobile;
        private String step;

        AnalysisData(String mobile, String step) {
            this.mobile = mobile;
            this.step = step;
        }
    }

    static class DeviceData extends BaseReqData {
        private String mobile;
        private String model;
        private String brand;
        private String os;

        DeviceData(String mobile, String model, String brand, String os) {
            this.mobile = mobile;
            this.model = model;
            this.brand = brand;
            this.os = os;
        }
    }

    public static void submitAnalysisInfo(Activity activity, String step) {
        User user = GlobalConfig.getUser();
        UserApi api = ServiceFactory.createNewRetrofitService(UserApi.class);
        if (user != null && api != null)
            post(api.analysis(new AnalysisData(user.mobile, step).decode()));
    }

    public static void submitDeviceInfo(Activity activity) {
        User user = GlobalConfig.getUser();
        UserApi api = ServiceFactory.createNewRetrofitService(UserApi.class);
        if (user != null && api != null)
            post(api.device(new DeviceData(user.mobile, Build.MODEL, Build.BRAND, Build.VERSION.RELEASE).decode()));
    }

    // Results and failures are ignored: nothing on screen depends on these reports.
    private static void post(a_2<BaseRespData> call) {
        call.subscribeOn(h.c()).subscribe(new ao<BaseRespData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseRespData data) {
            }
        });
    }
}

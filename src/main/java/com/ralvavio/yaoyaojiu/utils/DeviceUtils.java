/*
 * Sends two kinds of reports for the logged-in user's mobile, a progress step and the device
 * model, brand and OS version, each on an IO thread with every outcome ignored. Nothing is sent
 * when the service factory returns null.
 */
package com.ralvavio.yaoyaojiu.utils;

import android.app.Activity;
import android.os.Build;

import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.request.AnalysisData;
import com.ralvavio.yaoyaojiu.data.request.DeviceData;
import com.ralvavio.yaoyaojiu.service.UserApi;
import com.ralvavio.yaoyaojiu.service.base.BaseRespData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Fire-and-forget reports of the logged-in user's progress steps and device.
 */
public class DeviceUtils {

    /**
     * GlobalConfig.getUser() is dereferenced directly, so a logged-in user is expected here.
     */
    public static void submitAnalysisInfo(Activity activity, String step) {
        UserApi api = ServiceFactory.createNewRetrofitService(UserApi.class);
        if (api != null)
            post(api.analysis(new AnalysisData(GlobalConfig.getUser().mobile, step).encrypt()));
    }

    public static void submitDeviceInfo(Activity activity) {
        UserApi api = ServiceFactory.createNewRetrofitService(UserApi.class);
        if (api != null)
            post(api.device(new DeviceData(GlobalConfig.getUser().mobile, Build.MODEL, Build.BRAND, Build.VERSION.RELEASE).encrypt()));
    }

    // Results and failures are ignored: nothing on screen depends on these reports.
    private static void post(Observable<BaseRespData> call) {
        // There is no observeOn, so the empty callbacks run on the IO thread, and errors are
        // swallowed rather than reaching the default Rx error handler.
        call.subscribeOn(Schedulers.io()).subscribe(new Subscriber<BaseRespData>() {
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

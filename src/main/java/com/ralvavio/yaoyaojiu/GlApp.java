/*
 * Application subclass that stores itself in a static field for global access, gives its context
 * to GlobalConfig, and starts loading the app configuration as soon as the process starts. It also
 * holds a list of activities that callers register and unregister, so finishAllActivity can close
 * every registered one at once.
 */
package com.ralvavio.yaoyaojiu;

import android.app.Activity;
import android.app.Application;

import com.ralvavio.yaoyaojiu.common.GlobalConfig;
import com.ralvavio.yaoyaojiu.data.entity.AppConfig;
import com.ralvavio.yaoyaojiu.service.AppApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GlApp extends Application {

    /**
     * Set in onCreate, so getApplication returns null until the Application has been created.
     */
    private static GlApp application;
    /**
     * Holds only activities passed to addActivity; nothing is added automatically, and removing an
     * activity that is not in the list does nothing.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static GlApp getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        GlobalConfig.setContext(this);
        // Runs after setContext so any code that needs GlobalConfig's context already has it when
        // the request starts.
        loadAppConfig();
    }

    //全局配置
    private void loadAppConfig() {
        AppApi api = ServiceFactory.createNewRetrofitService(AppApi.class);
        // If no service can be created, the config is not loaded and GlobalConfig keeps whatever
        // it held before.
        if (api != null)
            api.getAppConfig().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<ResponseData<AppConfig>>() {
                        @Override
                        public void onNext(ResponseData<AppConfig> data) {
                            // A reply with success false, or a network error handled by
                            // BaseSubscriber, leaves the stored config unchanged.
                            if (data.success)
                                GlobalConfig.setAppConfig(data.data);
                        }
                    });
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // The loop iterates over a copy, so it is not affected if the list changes while
        // activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}

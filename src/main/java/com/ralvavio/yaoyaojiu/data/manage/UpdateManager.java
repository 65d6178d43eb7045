/*
 * Fetches the version record on the io scheduler and compares its Android version string with the
 * installed versionName on the main thread. If the server version is newer, a confirmation dialog
 * opens the record's url through ACTION_VIEW. In silent mode every other outcome produces no
 * message. The Context passed in is used both to read the package info and to show the dialog and
 * start the download.
 */
package com.ralvavio.yaoyaojiu.data.manage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ralvavio.yaoyaojiu.data.entity.UpdateApp;
import com.ralvavio.yaoyaojiu.service.AppApi;
import com.ralvavio.yaoyaojiu.service.base.BaseSubscriber;
import com.ralvavio.yaoyaojiu.service.base.ResponseData;
import com.ralvavio.yaoyaojiu.service.base.ServiceFactory;
import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Asks the server for the latest version; when it is newer, offers to open the download link.
 */
public class UpdateManager {

    /**
     * Used to show the dialog, start the download intent and look up the installed version.
     */
    private final Context mContext;

    public UpdateManager(Context context) {
        this.mContext = context;
    }

    //静默检查
    public void checkUpdateMain() {
        // Silent mode suits automatic checks: the user sees something only when an update exists.
        checkUpdate(true);
    }

    /**
     * silent: say nothing when the app is already the latest version.
     */
    public void checkUpdate(final boolean silent) {
        AppApi api = ServiceFactory.createNewRetrofitService(AppApi.class);
        // Without a service, no request is made and the user gets no feedback, even when silent is
        // false.
        if (api == null)
            return;
        api.getVersion().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseData<UpdateApp>>() {
                    @Override
                    public void onNext(ResponseData<UpdateApp> data) {
                        if (!data.success) {
                            // Silent mode also hides the server's failure message, not only the
                            // "already latest" notice.
                            if (!silent)
                                ToastUtils.show(data.msg);
                        } else if (isNewer(data.data.android.version, currentVersion())) {
                            showUpdateDialog(data.data.android);
                        } else if (!silent) {
                            ToastUtils.show("已是最新版本");
                        }
                    }
                });
    }

    private void showUpdateDialog(final UpdateApp.androidkey app) {
        DialogUtils.createMessageDialog(mContext, "版本更新", "发现新版本" + app.version + "，是否立即更新？",
                "立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands the url to any app that handles ACTION_VIEW for it; nothing is
                        // downloaded inside this app.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.url)));
                    }
                }, "以后再说", null);
    }

    private String currentVersion() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string when the package lookup fails.
            return "";
        }
    }

    // Dotted versions compared part by part as numbers ("1.10" > "1.9").
    static boolean isNewer(String latest, String current) {
        // The dot is escaped because split takes a regular expression, and an unescaped dot would
        // match every character.
        String[] a = latest.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A part missing from the shorter string counts as 0. For example, "1.2" against
            // "1.2.0" compares 1=1, 2=2, then 0=0, so neither version is newer.
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y)
                return x > y;
        }
        // Equal versions return false, so a matching version never opens the dialog.
        return false;
    }
}

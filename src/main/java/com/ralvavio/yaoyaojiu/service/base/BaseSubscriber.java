package com.ralvavio.yaoyaojiu.service.base;

import com.ralvavio.yaoyaojiu.utils.DialogUtils;
import com.ralvavio.yaoyaojiu.utils.ToastUtils;

import rx.Subscriber;

/**
 * Subscribers only handle onNext; a failed request closes the progress dialog and tells the user.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.dismissProgressDialog();
        ToastUtils.show("网络请求失败，请稍后重试");
    }

    @Override
    public abstract void onNext(T t);
}

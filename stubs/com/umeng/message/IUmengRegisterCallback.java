// Stands in for Umeng push's IUmengRegisterCallback: plain local stand-in, no network.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}

// Stands in for Umeng push's PushAgent: plain local stand-in, no network; register() hands out a locally generated id.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private SharedPreferences prefs;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        instance.prefs = context.getSharedPreferences("push_agent", Context.MODE_PRIVATE);
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        String id = getRegistrationId();
        if (id.length() == 0) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("registration_id", id).apply();
        }
        if (callback != null) {
            callback.onSuccess(id);
        }
    }

    public String getRegistrationId() {
        return prefs.getString("registration_id", "");
    }
}

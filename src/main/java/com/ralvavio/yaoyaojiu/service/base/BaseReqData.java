/*
 * Serializes the runtime object, subclass fields included, to JSON with Gson and returns it
 * AES-encrypted as one string.
 */
package com.ralvavio.yaoyaojiu.service.base;

import android.util.Log;

import com.google.gson.Gson;
import com.ralvavio.yaoyaojiu.utils.AesCBC;

public class BaseReqData {
    public String encrypt(){
        String requestStr = new Gson().toJson(this);
        // Every whitespace run in the encrypted text is removed before it is returned.
        String encode = AesCBC.getInstance().encrypt(requestStr).replaceAll("\\s+","");
        Log.i("OkHttp","encode:"+encode);

        return encode;
    }
}

/*
 * Holds the auth_confirm reply; dkpath, htconfirm and htpath are Strings here though Auth1
 * declares them Object, and upload_status is an int while status is a String.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

public class AuthConfirmRespData extends BaseRespData {
    public AuthConfirm data;

    public class AuthConfirm {
        public String confirm_hint;
        public String dkpath;
        public String htconfirm;
        public String htpath;
        public String id;
        public String status;
        public String upload_desc;
        public Object remain;
        public int upload_status;
    }
}

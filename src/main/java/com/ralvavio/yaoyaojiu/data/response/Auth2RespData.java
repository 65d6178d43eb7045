/*
 * Holds the auth_2 reply: two lists built from the same nested LXR type, plus an id and an
 * open-typed remain.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

import java.util.List;

public class Auth2RespData extends BaseRespData {
    public Auth2 data;
    public static class Auth2 {
        public List<LXR> jhrxx;
        public List<LXR> lxrxx;
        public Object remain;
        public String id;

        /**
         * Static, so an LXR can be built without an enclosing Auth2; relation is read as an int.
         */
        public static class LXR {
            public String address;
            public String mobile;
            public String name;
            public int relation;
        }
    }
}

/*
 * data is a list of Page records, each holding an id and a thumb string.
 */
package com.ralvavio.yaoyaojiu.data.response;

import com.ralvavio.yaoyaojiu.service.base.BaseRespData;

import java.util.List;

public class WelcomePageData extends BaseRespData {

    public List<Page> data;

    /**
     * Static, so a Page can be built without an enclosing instance.
     */
    public static class Page {
        public String id;
        public String thumb;
    }
}

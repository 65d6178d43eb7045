/*
 * A Serializable id, title and link entry, in the shape of the sample JSON below.
 */
package com.ralvavio.yaoyaojiu.data.entity;

import java.io.Serializable;

public class FqContact implements Serializable {
    // {"id":"2","url":"app/phone","title":"运营商"}
    public String id;
    public String title;
    public String url;
}

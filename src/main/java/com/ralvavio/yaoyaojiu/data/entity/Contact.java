/*
 * A title, link and hint entry, Serializable so it can be passed in an Intent or Bundle.
 */
package com.ralvavio.yaoyaojiu.data.entity;

import java.io.Serializable;

public class Contact implements Serializable {
    public String title;
    public String url;
    public String hint;
}

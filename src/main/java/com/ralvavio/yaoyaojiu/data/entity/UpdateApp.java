/*
 * Holds a download url and a version string for Android and for iOS, each in its own inner class.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class UpdateApp {

    public androidkey android;
    public ioskey ios;

    public class androidkey{
        public String url;
        public String version;
    }

    public class ioskey{
        public String url;
        public String version;
    }

}

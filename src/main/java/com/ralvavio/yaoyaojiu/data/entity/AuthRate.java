/*
 * Authentication flags, scores and upload state for the user, which GlobalConfig stores as JSON in
 * the user-config preferences.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class AuthRate {
    public boolean auth;//=>true//false
    public String id;//=>42
    public boolean basic;//=>true
    public boolean lxrxx;//=>true
    public boolean up;//=>true
    public int credit;//=>643
    public int wcd;//=>1000
    public int status;//=>1
    public int upload_status;
    public String upload_desc;
}

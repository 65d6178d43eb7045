/*
 * A school's name and linkage id, in the shape of the sample JSON.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class School {
    //{"name":"北方工业大学（南区）","linkageid":"008032"}
    public String name;
    public String linkageid;
}

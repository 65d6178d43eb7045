/*
 * One area with its linkage id and the cities nested under it, in the shape of the sample JSON
 * below.
 */
package com.ralvavio.yaoyaojiu.data.entity;

import java.util.List;

public class Area {

    // {"name":"北京市","linkageid":"002001","city":[{"name":"北京市","linkageid":"002001"}]}

    public String name;
    public String linkageid;
    public List<City> city;

    public class City{
        public String name;
        public String linkageid;
    }
}

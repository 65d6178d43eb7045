/*
 * Plain record of four strings; unlike most replies here it has no base class.
 */
package com.ralvavio.yaoyaojiu.data.response;

public class GuideListRespData {
    public String cate_id;
    public String cate_name;
    public String thumb;
    public String url;
}

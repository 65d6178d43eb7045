/*
 * One category with its id, name and product count.
 */
package com.ralvavio.yaoyaojiu.data.entity;

public class Category {
    // 分类id
    public String cate_id;
    // 分类名称
    public String cate_name;
    // 所属分类的理财产品数量
    public int num;
}

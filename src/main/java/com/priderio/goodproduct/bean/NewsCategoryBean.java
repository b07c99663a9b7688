/*
 * One news category, an id and a name, both with setters.
 */
package com.priderio.goodproduct.bean;

/**
 * 资讯分类（common/newsCategory）；id 0 是本地加的“热门”。
 */
public class NewsCategoryBean {
    private int id;
    private String category_name;

    public int getId() {
        return id;
    }

    /**
     * A public setter, so code can create a category without a reply.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }
}

/*
 * One goods category, read-only after decoding: an int id and its display name.
 */
package com.priderio.goodproduct.bean;

/**
 * 商品分类（common/goodsCategory）。
 */
public class CateListBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

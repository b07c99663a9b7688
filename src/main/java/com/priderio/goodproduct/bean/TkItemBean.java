/*
 * Holds one goods item for an after-sale request: its name, the chosen spec text and an image URL,
 * read through getters only.
 */
package com.priderio.goodproduct.bean;

/**
 * 申请售后的商品（order/tkService）。
 */
public class TkItemBean {
    private String goods_name;
    private String spec_key_name;
    private String img_url;

    public String getGoods_name() {
        return goods_name;
    }

    public String getSpec_key_name() {
        return spec_key_name;
    }

    public String getImg_url() {
        return img_url;
    }
}

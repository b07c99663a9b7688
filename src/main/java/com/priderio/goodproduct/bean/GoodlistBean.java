/*
 * One new goods entry of a store with id, name, image, price text and sales count. It has the same
 * field set as ShopIndexBean.ListBean but is a separate class with setters.
 */
package com.priderio.goodproduct.bean;

/**
 * 店铺新品里的一个商品（store/newGoods）；由 fastjson 解析，故有 setter。
 */
public class GoodlistBean {
    private int id;
    private String goods_name;
    private String img_url;
    /**
     * The price is a string, for example "9.90", so parse it before comparing.
     */
    private String shop_price;
    /**
     * Sales is an int that defaults to 0 when absent.
     */
    private int sales_sum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public int getSales_sum() {
        return sales_sum;
    }

    public void setSales_sum(int sales_sum) {
        this.sales_sum = sales_sum;
    }
}

package com.priderio.goodproduct.bean;

/**
 * Cart item keyed by a goods id and a store id, both kept as strings.
 */
public class CartBean {
    /**
     * goodsid	商品id
     * storeid	店铺id
     */
    private String goodsid;
    private String storeid;
}

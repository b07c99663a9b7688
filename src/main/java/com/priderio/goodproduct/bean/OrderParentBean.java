/*
 * Holds just the store name; with no setter, only reflection fills it.
 */
package com.priderio.goodproduct.bean;

/**
 * 订单分组的店铺头。
 */
public class OrderParentBean {
    private String store_name;

    public String getStore_name() {
        return store_name;
    }
}

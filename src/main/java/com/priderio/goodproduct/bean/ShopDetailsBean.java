/*
 * Store detail: favourite flag, names, logo, location, opening-hours text and three int counts.
 */
package com.priderio.goodproduct.bean;

/**
 * 店铺详情（store/detail）。
 */
public class ShopDetailsBean {
    private int collect;//是否已收藏，是1，否0
    private String store_name;
    private String commerce_name;
    private String logo;
    /**
     * Province and city come as separate strings, not as one address.
     */
    private String province;
    private String city;
    /**
     * Hours stay free text; nothing here parses them.
     */
    private String worktime;
    /**
     * The counts default to 0 when absent, so a missing count reads as zero and not as an error.
     */
    private int allnum;
    private int newnum;
    private int hotnum;

    public int getCollect() {
        return collect;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getCommerce_name() {
        return commerce_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getWorktime() {
        return worktime;
    }

    public int getAllnum() {
        return allnum;
    }

    public int getNewnum() {
        return newnum;
    }

    public int getHotnum() {
        return hotnum;
    }
}

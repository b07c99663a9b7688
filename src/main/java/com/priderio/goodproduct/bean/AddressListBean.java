/*
 * One saved delivery address. It is getter-only and Serializable, so it can travel in an Intent
 * extra.
 */
package com.priderio.goodproduct.bean;

import java.io.Serializable;

/**
 * 收货地址；Serializable，地址页把选中的地址放进 Intent 交给确认订单页。
 */
public class AddressListBean implements Serializable {
    private int id;
    private int is_default;//是否默认地址，是1，否0
    private String realname;
    private String mobile;
    /**
     * The address is split into province, city, area, street and a detail line, which callers join
     * for display.
     */
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    /**
     * Kept as a string, so leading zeros survive.
     */
    private String zipcode;

    public int getId() {
        return id;
    }

    public int getIs_default() {
        return is_default;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public String getZipcode() {
        return zipcode;
    }
}

/*
 * One advert slide: image, title, description and where a tap leads. Three other beans subclass it
 * unchanged to reuse this shape.
 */
package com.priderio.goodproduct.bean;

/**
 * 首页轮播广告（index/adv）。
 */
public class IndexLunboAdvBean {
    private String img_url;
    /**
     * The jump type is an int here, and 0 when absent.
     */
    private int jump_type;
    private String jump_value;
    private String jump_url;
    private String title;
    private String desc;

    public String getImg_url() {
        return img_url;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}

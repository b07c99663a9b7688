/*
 * Detail of one after-sales request as four display strings: status wording, goods name, price and
 * reason.
 */
package com.priderio.goodproduct.bean;

/**
 * 售后详情（order/tkOrderDetail）
 */
public class CustomerDetails {
    /**
     * The status arrives already worded, so no code-to-text mapping is needed here.
     */
    private String status_text;
    private String goods_name;
    private String goods_price;
    private String reason;

    public String getStatus_text() {
        return status_text;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getReason() {
        return reason;
    }
}

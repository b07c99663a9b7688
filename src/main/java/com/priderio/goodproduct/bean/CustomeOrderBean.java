/*
 * One page of refund and after-sales orders. Each entry describes a single goods line with its
 * store, price, spec and two integer state flags.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 退款/售后订单列表（order/tkOrderList）。
 */
public class CustomeOrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String store_name;
        private String goods_name;
        /**
         * The price stays the server's text, so parse it before any arithmetic.
         */
        private String goods_price;
        private String spec_key_name;
        private String img_url;
        /**
         * Nothing here checks the range noted beside this field, so an out-of-range value passes
         * through unchanged.
         */
        private int is_send;//售后状态 2-7
        private int is_qx;//可撤销，是1，否0

        public int getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getIs_send() {
            return is_send;
        }

        public int getIs_qx() {
            return is_qx;
        }
    }
}

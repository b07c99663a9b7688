/*
 * One page of favourited goods, each entry carrying a goods id, name, price text and image
 * address.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 收藏的商品一页（goods/collectList）。
 */
public class CollectGoodBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int goods_id;
        private String goods_name;
        private String shop_price;
        private String img_url;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        /**
         * The price is kept as text, so format or parse it where it is used.
         */
        public String getShop_price() {
            return shop_price;
        }

        public String getImg_url() {
            return img_url;
        }
    }
}

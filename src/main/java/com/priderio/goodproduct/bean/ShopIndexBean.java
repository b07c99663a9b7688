/*
 * Store home reply: an info header and a list of goods entries. The goods entry class is reused
 * unchanged by SearchgoodBean.ListBean.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 店铺首页（store/index）及店铺全部商品（store/allGoods）。
 */
public class ShopIndexBean {
    /**
     * Null when the reply has no info key, so guard before reading it.
     */
    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class InfoBean {
        private String store_name;
        private String commerce_name;
        private String logo;
        /**
         * Banner and logo are separate strings.
         */
        private String banner;
        private int collect;//是否已收藏，是1，否0

        public String getStore_name() {
            return store_name;
        }

        public String getCommerce_name() {
            return commerce_name;
        }

        public String getLogo() {
            return logo;
        }

        public String getBanner() {
            return banner;
        }

        public int getCollect() {
            return collect;
        }
    }

    /**
     * Goods entry with an int id and sales, and string name, image and price. It has no setters,
     * unlike GoodlistBean, which has the same fields.
     */
    public static class ListBean {
        private int id;
        private String goods_name;
        private String img_url;
        /**
         * The price is text, for example "19.90", so parse it before sorting.
         */
        private String shop_price;
        private int sales_sum;

        public int getId() {
            return id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getShop_price() {
            return shop_price;
        }

        public int getSales_sum() {
            return sales_sum;
        }
    }
}

package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 商品搜索结果一页（goods/search）。
 */
public class SearchgoodBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String goods_name;
        private String img_url;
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

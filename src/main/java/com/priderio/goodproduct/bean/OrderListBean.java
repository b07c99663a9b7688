/*
 * One page of orders. Each order has a store name, status code, total text, six int flags and its
 * goods lines. The goods line class here is also the base of the cart and checkout goods lines,
 * which inherit every field.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 订单列表一页（order/orderList、order/search）。
 */
public class OrderListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String store_name;
        private int status;//1等待付款 2等待发货 3卖家已发货 4交易成功 5交易关闭
        /**
         * The total is text as sent; "25.00", for example, needs parsing before any sum.
         */
        private String order_amount;
        /**
         * Each flag is a plain int, 0 when the reply omits it.
         */
        private int is_fk;
        private int is_qx;
        private int is_del;
        private int is_wl;
        private int is_pj;
        private int is_sh;
        private List<GoodsBean> goods;

        public int getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public int getStatus() {
            return status;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public int getIs_fk() {
            return is_fk;
        }

        public int getIs_qx() {
            return is_qx;
        }

        public int getIs_del() {
            return is_del;
        }

        public int getIs_wl() {
            return is_wl;
        }

        public int getIs_pj() {
            return is_pj;
        }

        public int getIs_sh() {
            return is_sh;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * Goods line of an order, read-only here; subclasses add cart ids and flags.
         */
        public static class GoodsBean {
            private int goods_id;
            private String goods_name;
            private String goods_price;
            private String spec_key_name;
            /**
             * Text for each line, separate from the order-level fields.
             */
            private String message;
            /**
             * Package-private rather than private, so subclasses in this package such as
             * CarlistBean.GoodsBean can assign it; narrowing its access breaks that setter.
             */
            int goods_num;
            private String img_url;

            public int getGoods_id() {
                return goods_id;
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

            public String getMessage() {
                return message;
            }

            public int getGoods_num() {
                return goods_num;
            }

            public String getImg_url() {
                return img_url;
            }
        }
    }
}

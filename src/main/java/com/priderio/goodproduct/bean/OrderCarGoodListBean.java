/*
 * Checkout data for goods taken from the cart: the delivery address plus one group per store, each
 * with its shipping options and goods lines. Each group also keeps three writable fields beside
 * the reply data, so choices are held per store and not once for the whole order.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 购物车下单确认数据（order/cartConf）；noteText、shippingId、shippingIdPosition 由确认页填写。
 */
public class OrderCarGoodListBean {
    private AddressBean address;
    private List<CartBean> cart;

    public AddressBean getAddress() {
        return address;
    }

    public List<CartBean> getCart() {
        return cart;
    }

    /**
     * Reuses the AddressListBean shape unchanged.
     */
    public static class AddressBean extends AddressListBean {
    }

    public static class CartBean {
        private int store_id;
        private String store_name;
        private List<ShippingBean> shipping;
        private List<GoodsBean> goods;
        /**
         * Stays null until set.
         */
        private String noteText;
        /**
         * Holds a ShippingBean id, while shippingIdPosition holds that option's index in shipping.
         * Both default to 0, which matches the first option's index but not necessarily any id.
         */
        private int shippingId;
        private int shippingIdPosition;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public List<ShippingBean> getShipping() {
            return shipping;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public String getNoteText() {
            return noteText;
        }

        public void setNoteText(String noteText) {
            this.noteText = noteText;
        }

        public int getShippingId() {
            return shippingId;
        }

        public void setShippingId(int shippingId) {
            this.shippingId = shippingId;
        }

        public int getShippingIdPosition() {
            return shippingIdPosition;
        }

        public void setShippingIdPosition(int shippingIdPosition) {
            this.shippingIdPosition = shippingIdPosition;
        }

        public static class ShippingBean {
            private int id;
            private String name;
            /**
             * The fee for each option is text; "0.00", for example, must be parsed before it is
             * added to goods totals.
             */
            private String fee;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getFee() {
                return fee;
            }
        }

        public static class GoodsBean extends OrderListBean.ListBean.GoodsBean {
            /**
             * Cart row id of the line, distinct from the inherited goods_id of the product.
             */
            private int cart_id;

            public int getCart_id() {
                return cart_id;
            }
        }
    }
}

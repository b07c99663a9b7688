/*
 * Holds the confirmation data for an immediate purchase: one delivery address, one goods line and
 * a list of shipping options. All fields are private with getters only, and nothing in the class
 * sets them.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 立即购买确认数据（order/goodsConf）。
 */
public class SureOrderBean {
    private AddressBean address;
    private GoodsBean goods;
    private List<ShippingBean> shipping;

    public AddressBean getAddress() {
        return address;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public List<ShippingBean> getShipping() {
        return shipping;
    }

    /**
     * Reuses the cart's address shape unchanged, so any field added to
     * OrderCarGoodListBean.AddressBean appears here as well.
     */
    public static class AddressBean extends OrderCarGoodListBean.AddressBean {
    }

    /**
     * price stays as the server's text, and num is the quantity, which is 0 when never set.
     */
    public static class GoodsBean {
        private String goods_name;
        private String key_name;
        private String img_url;
        private String price;
        private int num;

        public String getGoods_name() {
            return goods_name;
        }

        public String getKey_name() {
            return key_name;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * Reuses the cart's shipping option shape unchanged.
     */
    public static class ShippingBean extends OrderCarGoodListBean.CartBean.ShippingBean {
    }
}

/*
 * Models one store's group of cart lines. Each line reuses the order goods fields and adds the
 * cart row id plus two local flags.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 购物车里一个店铺及其商品（cart/lists）；checked、editing 只在本地用。
 */
public class CarlistBean {
    private int store_id;
    private String store_name;
    private List<GoodsBean> goods;

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Inherits goods_num as a package-private field, which is why setGoods_num here can assign it
     * directly.
     */
    public static class GoodsBean extends OrderListBean.ListBean.GoodsBean {
        private int id;//购物车记录id
        /**
         * Not part of the reply shape; a new instance starts with both flags false.
         */
        private boolean isChecked;
        private boolean isEditing;

        public int getId() {
            return id;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isEditing() {
            return isEditing;
        }
    }
}

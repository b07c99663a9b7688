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

    public static class GoodsBean {
        private int id;//购物车记录id
        private int goods_id;
        private String goods_name;
        private String goods_price;
        private String spec_key_name;
        private int goods_num;
        private String img_url;
        private boolean isChecked;
        private boolean isEditing;

        public int getId() {
            return id;
        }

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

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public String getImg_url() {
            return img_url;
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

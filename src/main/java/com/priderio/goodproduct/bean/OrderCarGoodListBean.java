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

    public static class AddressBean {
        private int id;
        private String realname;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String address;
        private String street;

        public int getId() {
            return id;
        }

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }

        public String getStreet() {
            return street;
        }
    }

    public static class CartBean {
        private int store_id;
        private String store_name;
        private List<ShippingBean> shipping;
        private List<GoodsBean> goods;
        private String noteText;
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

        public static class GoodsBean {
            private int cart_id;
            private String goods_name;
            private String goods_price;
            private String spec_key_name;
            private int goods_num;
            private String img_url;

            public int getCart_id() {
                return cart_id;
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

            public String getImg_url() {
                return img_url;
            }
        }
    }
}

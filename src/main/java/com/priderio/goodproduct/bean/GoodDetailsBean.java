/*
 * Models the full goods detail reply: core goods fields, an image list, spec axes, per-combination
 * entries, a store summary, one comment and attribute pairs. Unlike the read-only beans, every
 * field here has a public setter, so the object can also be built or edited after decoding. spec
 * gives each axis with its allowed values, and spec_list holds one entry per combination whose str
 * joins the chosen values with commas. A set of picks, joined in the same order with commas, can
 * therefore be compared with str to find its entry.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 商品详情（goods/detail 的 data）；由 fastjson 解析，故各字段都有 setter。
 */
public class GoodDetailsBean {
    /**
     * Core goods facts. This is null if the reply lacks goods, so check it before reading price or
     * stock.
     */
    private GoodsBean goods;
    /**
     * Image address strings, kept in the order of the reply.
     */
    private List<String> image;
    /**
     * One entry per spec combination. Each has its own price and stock, separate from the
     * goods-level shop_price and store_count.
     */
    private List<SpecListBean> spec_list;
    /**
     * Spec axes: each key names one axis and value lists its choices, for example a colour key
     * with red and blue.
     */
    private List<SpecBean> spec;
    /**
     * Nested store summary; this type is the inner StoreBean, not the cart StoreBean of the same
     * package.
     */
    private StoreBean store;
    /**
     * A single comment object, not a list; the total count is kept separately in
     * goods.comment_num.
     */
    private CommentBean comment;
    /**
     * Name and value pairs, both held as text.
     */
    private List<AttrBean> attr;

    public GoodsBean getGoods() {
        return goods;
    }

    /**
     * A public setter, so other code can replace the nested goods after decoding.
     */
    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public List<SpecListBean> getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(List<SpecListBean> spec_list) {
        this.spec_list = spec_list;
    }

    public List<SpecBean> getSpec() {
        return spec;
    }

    public void setSpec(List<SpecBean> spec) {
        this.spec = spec;
    }

    public StoreBean getStore() {
        return store;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }

    public List<AttrBean> getAttr() {
        return attr;
    }

    public void setAttr(List<AttrBean> attr) {
        this.attr = attr;
    }

    public static class GoodsBean {
        private int store_id;
        private int collect;//是否已收藏，是1，否0
        private String goods_name;
        /**
         * Prices are strings as sent; compare or add them only after parsing, for example "12.50"
         * to 12.5.
         */
        private String shop_price;
        private String market_price;
        /**
         * The fee is text too; nothing here adds it to the price.
         */
        private String fee;
        private int sales_sum;
        private int comment_num;
        /**
         * Rich body text, kept exactly as received.
         */
        private String h5content;
        /**
         * Goods-level stock; stock per combination lives in SpecListBean.store_count.
         */
        private int store_count;

        public int getStore_id() {
            return store_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public int getCollect() {
            return collect;
        }

        /**
         * The setter lets the favourite flag flip locally between 1 and 0 without a refetch.
         */
        public void setCollect(int collect) {
            this.collect = collect;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getShop_price() {
            return shop_price;
        }

        public void setShop_price(String shop_price) {
            this.shop_price = shop_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public int getSales_sum() {
            return sales_sum;
        }

        public void setSales_sum(int sales_sum) {
            this.sales_sum = sales_sum;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getH5content() {
            return h5content;
        }

        public void setH5content(String h5content) {
            this.h5content = h5content;
        }

        public int getStore_count() {
            return store_count;
        }

        public void setStore_count(int store_count) {
            this.store_count = store_count;
        }
    }

    /**
     * One combination of spec values, with its own id, label, price and stock.
     */
    public static class SpecListBean {
        private int id;
        private String str;//规格值以逗号连接，如 红色,XL
        /**
         * A second label, separate from str; neither one is derived from the other here.
         */
        private String key_name;
        private String price;
        /**
         * Stock for this combination only, for example 0 for red,XL while blue,XL has 5.
         */
        private int store_count;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public String getKey_name() {
            return key_name;
        }

        public void setKey_name(String key_name) {
            this.key_name = key_name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getStore_count() {
            return store_count;
        }

        public void setStore_count(int store_count) {
            this.store_count = store_count;
        }
    }

    /**
     * One spec axis; its values keep the order of the reply.
     */
    public static class SpecBean {
        private String key;
        private List<String> value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public List<String> getValue() {
            return value;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }

    /**
     * Store summary embedded in the detail; the counts are ints and the texts are strings.
     */
    public static class StoreBean {
        private String store_name;
        private String commerce_name;
        private String logo;
        private String province;
        private String city;
        /**
         * allnum and newnum default to 0 when absent.
         */
        private int allnum;
        private int newnum;
        /**
         * An int that defaults to 0 when the reply omits it.
         */
        private int collect_num;

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getCommerce_name() {
            return commerce_name;
        }

        public void setCommerce_name(String commerce_name) {
            this.commerce_name = commerce_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getAllnum() {
            return allnum;
        }

        public void setAllnum(int allnum) {
            this.allnum = allnum;
        }

        public int getNewnum() {
            return newnum;
        }

        public void setNewnum(int newnum) {
            this.newnum = newnum;
        }

        public int getCollect_num() {
            return collect_num;
        }

        public void setCollect_num(int collect_num) {
            this.collect_num = collect_num;
        }
    }

    /**
     * Preview of one comment: three strings, any of which may be null.
     */
    public static class CommentBean {
        private String avatar;
        private String mobile;
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * An attribute row of two strings, shown as a name and a value.
     */
    public static class AttrBean {
        private String attr_name;
        private String attr_value;

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public String getAttr_value() {
            return attr_value;
        }

        public void setAttr_value(String attr_value) {
            this.attr_value = attr_value;
        }
    }
}

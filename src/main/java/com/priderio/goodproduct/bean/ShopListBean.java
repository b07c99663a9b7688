/*
 * Category page reply in three lists: sub-categories as a name and icon, carousel slides reusing
 * the advert shape, and brand stores.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 分类页：子分类、轮播与品牌店铺（goods/category）。
 */
public class ShopListBean {
    private List<ListBean> list;
    /**
     * Any of the three lists may be null when its key is missing.
     */
    private List<AdvBean> adv;
    private List<BrandBean> brand;

    public List<ListBean> getList() {
        return list;
    }

    public List<AdvBean> getAdv() {
        return adv;
    }

    public List<BrandBean> getBrand() {
        return brand;
    }

    public static class ListBean {
        private String name;
        /**
         * The icon is kept as a raw string.
         */
        private String ico;

        public String getName() {
            return name;
        }

        public String getIco() {
            return ico;
        }
    }

    public static class AdvBean extends IndexLunboAdvBean {
    }

    /**
     * A brand entry links to a store by store_id and shows its name and logo.
     */
    public static class BrandBean {
        private int store_id;
        private String name;
        private String logo;

        public int getStore_id() {
            return store_id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}

/*
 * One page of store search hits, each an id, a name and a logo.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 店铺搜索结果一页（store/search）。
 */
public class StoreSearchResult {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The store key here is id, unlike store_id in the favourite and brand entries.
         */
        private int id;
        private String store_name;
        private String logo;

        public int getId() {
            return id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getLogo() {
            return logo;
        }
    }
}

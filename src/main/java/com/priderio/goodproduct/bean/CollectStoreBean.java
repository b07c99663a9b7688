/*
 * One page of favourited stores, each reduced to store id, name and logo address.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 收藏的店铺一页（store/collectList）。
 */
public class CollectStoreBean {
    /**
     * Stays null, not empty, if the reply has no list, so check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int store_id;
        private String store_name;
        private String logo;

        public int getStore_id() {
            return store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getLogo() {
            return logo;
        }
    }
}

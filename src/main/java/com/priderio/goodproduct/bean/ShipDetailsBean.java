/*
 * Tracking history: a list of steps, each a time string and a description.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 物流轨迹（order/shipDetail）。
 */
public class ShipDetailsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Steps keep the order of the reply; nothing here sorts them.
     */
    public static class ListBean {
        private String ftime;
        private String context;

        public String getFtime() {
            return ftime;
        }

        public String getContext() {
            return context;
        }
    }
}

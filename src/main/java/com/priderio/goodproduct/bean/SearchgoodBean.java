/*
 * The search page reuses the store goods entry shape through an empty subclass of
 * ShopIndexBean.ListBean.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 商品搜索结果一页（goods/search）。
 */
public class SearchgoodBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends ShopIndexBean.ListBean {
    }
}

/*
 * Hot news page: articles plus carousel slides, with both lists reusing other beans' shapes
 * through empty subclasses.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 热门资讯一页及其轮播（news/index）。
 */
public class NewsListBean {
    private List<ListBean> list;
    /**
     * Null rather than empty when omitted.
     */
    private List<AdvBean> adv;

    public List<ListBean> getList() {
        return list;
    }

    public List<AdvBean> getAdv() {
        return adv;
    }

    public static class ListBean extends NewListCommonBean.ListBean {
    }

    public static class AdvBean extends IndexLunboAdvBean {
    }
}

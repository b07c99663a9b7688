/*
 * One page of news articles for a category. Each entry holds an id, title, page address, cover
 * image, time and two counters. NewsListBean.ListBean subclasses the entry unchanged.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 资讯分类下的列表一页（news/lists）。
 */
public class NewListCommonBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String title;
        /**
         * Address of the article page, kept as raw text.
         */
        private String h5url;
        private String img_url;
        private String addtime;
        /**
         * Both counters are ints that default to 0.
         */
        private int praise_nums;
        private int comment_nums;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getH5url() {
            return h5url;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getPraise_nums() {
            return praise_nums;
        }

        public int getComment_nums() {
            return comment_nums;
        }
    }
}

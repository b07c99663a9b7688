/*
 * One page of goods reviews; each entry pairs the reviewer's nickname and text with its time and
 * the chosen spec label.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 商品评论一页（goods/comment）。
 */
public class CommentListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String nickname;
        private String content;
        private String addtime;
        /**
         * Spec text exactly as the server joined it; nothing here splits it.
         */
        private String spec_key_name;

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }
    }
}

/*
 * One page of site messages, each an id, a text body and a time string.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 站内信一页（message/lists）。
 */
public class MessageBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * The int id defaults to 0 if its key is absent; the other fields stay null.
         */
        private int id;
        private String content;
        private String addtime;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}

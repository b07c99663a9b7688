/*
 * One page of money records, each entry holding its text, time, amount and remark, all as strings.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 资金明细一页（account/record）。
 */
public class CapitalBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String message;
        private String addtime;
        /**
         * The amount stays as the text sent, so parse it before adding entries together.
         */
        private String money;
        private String remark;

        public String getMessage() {
            return message;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }
    }
}

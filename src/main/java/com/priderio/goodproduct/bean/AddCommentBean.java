/*
 * Carries the goods awaiting review. The server fields are read-only, while rank and noteText are
 * writable so the review page can store each item's score and text on the same object.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 待评论订单的商品（order/comment）；rank 与 noteText 由评论页填写。
 */
public class AddCommentBean {
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {
        private int id;
        private int goods_id;
        private String img_url;
        /**
         * Stays 0 until setRank is called, and noteText stays null until it is set.
         */
        private int rank;
        private String noteText;

        public int getId() {
            return id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public String getImg_url() {
            return img_url;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getNoteText() {
            return noteText;
        }

        public void setNoteText(String noteText) {
            this.noteText = noteText;
        }
    }
}

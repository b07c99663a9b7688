package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 热门资讯一页及其轮播（news/index）。
 */
public class NewsListBean {
    private List<ListBean> list;
    private List<AdvBean> adv;

    public List<ListBean> getList() {
        return list;
    }

    public List<AdvBean> getAdv() {
        return adv;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String h5url;
        private String img_url;
        private String addtime;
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

    public static class AdvBean {
        private String img_url;
        private int jump_type;
        private String jump_value;
        private String jump_url;
        private String title;
        private String desc;

        public String getImg_url() {
            return img_url;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public String getJump_url() {
            return jump_url;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }
    }
}

/*
 * Home page reply in three parts: news headlines, one banner advert that reuses the carousel
 * advert fields, and a list of sections, each holding display items. Each item carries a jump
 * type, value and url. Unlike the carousel advert, whose jump type is an int, the type here is a
 * string, so the two cannot be compared without conversion.
 */
package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 首页数据（index/index）。
 */
public class GoodIndexBean {
    private List<NewsBean> news;
    /**
     * A single banner object, not a list, so a missing key leaves it null.
     */
    private BadvBean badv;
    private List<IndexBean> index;

    public List<NewsBean> getNews() {
        return news;
    }

    public BadvBean getBadv() {
        return badv;
    }

    public List<IndexBean> getIndex() {
        return index;
    }

    public static class NewsBean {
        private int id;
        private String category_name;
        private String title;

        public int getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class BadvBean extends IndexLunboAdvBean {
    }

    /**
     * Section header text, plus the items shown under it.
     */
    public static class IndexBean {
        private String title;
        private String intro;
        private List<ValuesBean> values;

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public List<ValuesBean> getValues() {
            return values;
        }

        public static class ValuesBean {
            private String name;
            private String intro;
            private String img_url;
            private String price;
            /**
             * Jump fields are strings here, so compare them as text, for example "1" and not 1.
             */
            private String jump_type;
            private String jump_value;
            private String jump_url;

            public String getName() {
                return name;
            }

            public String getIntro() {
                return intro;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getPrice() {
                return price;
            }

            public String getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }

            public String getJump_url() {
                return jump_url;
            }
        }
    }
}

/*
 * Read-only holder for one message category, with no setters: an icon url, an unread count and the
 * newest message.
 */
package com.priderio.goodproduct.adapter;

/**
 * 消息中心的一类消息及其最新一条（message/index）。
 */
public class MessageCenterBean {
    private int type;//1通知消息，其他为订单消息
    private String img_url;
    private int num;//未读数量
    private InfoBean info;

    public int getType() {
        return type;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getNum() {
        return num;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The newest message of the category; addtime stays a raw string and is never parsed here.
     */
    public static class InfoBean {
        private String content;
        private String addtime;

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }
    }
}

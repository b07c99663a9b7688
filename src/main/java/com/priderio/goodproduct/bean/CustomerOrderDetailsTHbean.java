package com.priderio.goodproduct.bean;

import java.util.List;

/**
 * 申请退款退货页数据（order/tkIndex，type=2）。
 */
public class CustomerOrderDetailsTHbean {
    private GoodsBean goods;
    private List<String> reason;//退款原因
    private List<String> gstatus;//货物状态

    public GoodsBean getGoods() {
        return goods;
    }

    public List<String> getReason() {
        return reason;
    }

    public List<String> getGstatus() {
        return gstatus;
    }

    public static class GoodsBean {
        private String img_url;
        private String goods_name;
        private String spec_key_name;
        private String money;
        private String fee;

        public String getImg_url() {
            return img_url;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getSpec_key_name() {
            return spec_key_name;
        }

        public String getMoney() {
            return money;
        }

        public String getFee() {
            return fee;
        }
    }
}

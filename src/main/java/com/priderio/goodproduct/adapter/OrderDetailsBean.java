/*
 * Read-only data for one order's detail page: store, status, order number, payment name, amounts,
 * times, a recipient address split into parts, six is_ flags and the goods. Money and times are
 * strings taken as given, and nothing here parses or formats them. Goods items reuse the
 * order-list goods type and add their own id and is_tk.
 */
package com.priderio.goodproduct.adapter;

import com.priderio.goodproduct.bean.OrderListBean;

import java.util.List;

/**
 * 订单详情（order/detail）。
 */
public class OrderDetailsBean {
    private String store_name;
    private int status;
    private String order_sn;
    private String pay_name;
    /**
     * Amounts are strings, so any arithmetic needs the caller to parse them first.
     */
    private String order_amount;
    private String shipping_fee;
    private String add_time;
    private String shipping_time;
    private String realname;
    private String mobile;
    /**
     * The address comes in five parts, which a caller joins for display.
     */
    private String province;
    private String city;
    private String area;
    private String street;
    private String address;
    /**
     * The is_ flags are ints, not booleans, and this class does not interpret them.
     */
    private int is_fk;
    private int is_qx;
    private int is_del;
    private int is_wl;
    private int is_pj;
    private int is_sh;
    private List<GoodsBean> goods;

    public String getStore_name() {
        return store_name;
    }

    public int getStatus() {
        return status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_name() {
        return pay_name;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getStreet() {
        return street;
    }

    public String getAddress() {
        return address;
    }

    public int getIs_fk() {
        return is_fk;
    }

    public int getIs_qx() {
        return is_qx;
    }

    public int getIs_del() {
        return is_del;
    }

    public int getIs_wl() {
        return is_wl;
    }

    public int getIs_pj() {
        return is_pj;
    }

    public int getIs_sh() {
        return is_sh;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Because it extends the list goods type, a detail goods item can go wherever an
     * OrderListBean.ListBean.GoodsBean is expected. It adds id and is_tk on top.
     */
    public static class GoodsBean extends OrderListBean.ListBean.GoodsBean {
        private int id;
        private int is_tk;//可申请售后，是1，否0

        public int getId() {
            return id;
        }

        public int getIs_tk() {
            return is_tk;
        }
    }
}

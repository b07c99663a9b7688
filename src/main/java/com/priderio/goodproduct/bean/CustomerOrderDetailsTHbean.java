package com.priderio.goodproduct.bean;

/**
 * 申请退款退货页数据（order/tkIndex，type=2）。
 */
public class CustomerOrderDetailsTHbean extends CustomerOrderDetailsbean {
}

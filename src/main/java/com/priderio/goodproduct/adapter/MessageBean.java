package com.priderio.goodproduct.adapter;

/**
 * 站内信一页（message/lists），与 bean.MessageBean 同一结构，MyMessageAdapter 直接使用其 list。
 */
public class MessageBean extends com.priderio.goodproduct.bean.MessageBean {
}

/*
 * Holds the member-centre summary for the signed-in user: partner and store flags, balances,
 * avatar and nickname, a share code, and counts of messages and of orders in each stage. It is a
 * plain field bag with one getter and one setter per field and a toString that prints every field.
 * It implements Serializable so the whole object can be written out and read back.
 */
package com.priderio.goodproduct.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and makes previously serialized copies fail to load.
 */
public class IndexMeBean implements Serializable {
    /**
     * The flags are ints compared against 1 and 0, not booleans; a flag that was never set reads
     * 0, the same as an explicit no.
     */
    private int    is_partner;//是否为合伙人，是1，否0
    /**
     * All money amounts are Strings, so any sum or comparison must parse them first, and an amount
     * that was never set is null rather than zero.
     */
    private String user_money;//用户余额
    private String frozen_money;//待激活余额
    private String avatar;//头像
    private String nickname;//昵称
    private int    is_store;//店铺是否需要提交，是1，否0
    private String refer_code;//分享码
    private String money;//余额
    private int    message_num;//站内信数量
    /**
     * Counts default to 0 when never set, so a missing count cannot be told apart from a real
     * zero.
     */
    private int    wait_pay_num;//待支付数量
    private int    wait_out_num;//待发货数量
    private int    wait_in_num;//待收货数量
    private int    wait_assess;//待评价数量
    private int    end_num;//已完成数量

    public int getIs_partner() {
        return is_partner;
    }

    public void setIs_partner(int is_partner) {
        this.is_partner = is_partner;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getFrozen_money() {
        return frozen_money;
    }

    public void setFrozen_money(String frozen_money) {
        this.frozen_money = frozen_money;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIs_store() {
        return is_store;
    }

    public void setIs_store(int is_store) {
        this.is_store = is_store;
    }

    public String getRefer_code() {
        return refer_code;
    }

    public void setRefer_code(String refer_code) {
        this.refer_code = refer_code;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getMessage_num() {
        return message_num;
    }

    public void setMessage_num(int message_num) {
        this.message_num = message_num;
    }

    public int getWait_pay_num() {
        return wait_pay_num;
    }

    public void setWait_pay_num(int wait_pay_num) {
        this.wait_pay_num = wait_pay_num;
    }

    public int getWait_out_num() {
        return wait_out_num;
    }

    public void setWait_out_num(int wait_out_num) {
        this.wait_out_num = wait_out_num;
    }

    public int getWait_in_num() {
        return wait_in_num;
    }

    public void setWait_in_num(int wait_in_num) {
        this.wait_in_num = wait_in_num;
    }

    public int getWait_assess() {
        return wait_assess;
    }

    public void setWait_assess(int wait_assess) {
        this.wait_assess = wait_assess;
    }

    public int getEnd_num() {
        return end_num;
    }

    public void setEnd_num(int end_num) {
        this.end_num = end_num;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes except money, which is printed bare like the
        // int fields; a null string shows as 'null' inside the quotes.
        return "IndexMeBean{" +
                "is_partner=" + is_partner +
                ", user_money='" + user_money + '\'' +
                ", frozen_money='" + frozen_money + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", is_store=" + is_store +
                ", refer_code='" + refer_code + '\'' +
                ", money=" + money +
                ", message_num=" + message_num +
                ", wait_pay_num=" + wait_pay_num +
                ", wait_out_num=" + wait_out_num +
                ", wait_in_num=" + wait_in_num +
                ", wait_assess=" + wait_assess +
                ", end_num=" + end_num +
                '}';
    }
}

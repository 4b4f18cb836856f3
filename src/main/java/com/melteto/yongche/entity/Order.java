/*
 * Order record in which every field, including amounts, times and the day count, is a string, so
 * callers must parse numbers themselves.
 */
package com.melteto.yongche.entity;

public class Order{
    public String id;
    public String order_sn;
    public String member_id;
    public String type;
    public String price;
    public String money;
    public String deposit_money;
    public String start_time;
    public String end_time;
    public String days;
    public String transaction_id;
    public String remark;
    public String pay_time;
    public String status;
}

/*
 * Generic response holder with status and error strings, user profile fields, counts, and a result
 * of caller-chosen type T, plus message, order and option lists. Every field is public and starts
 * null, except order_num, which starts at 0.
 */
package com.melteto.yongche.entity;

import java.util.List;
import java.util.Map;

public class BaseEntity<T>{
    public String successSiteNum;
    // 支持的站点总个数
    public String mySupportSiteNum;
    // 发起成功的站点总个数
    public String mySponsorSiteNum;
    // 发起的超支总金额
    public String supprotMoney;
    /** 用户发送成功后的返回message */
    public String status;
    public String error;


    public String head_pic;
    public String phone;
    public String idcard;
    public String real_name;
    /** 用户所有的地址收藏数量 */
    public String collectionNum;
    public String collect;
    /** 没有读的消息字段 显示用 */
    public String noReadMessageNum;
    /** 总消息数量 */
    public String totalMessageNum;


    public int order_num;
    public String total;
    public String now_time;
    /**
     * Typed payload whose type is fixed by the declaration BaseEntity<T>, so one class can carry
     * different response shapes.
     */
    public T result;
    public List<Message> message;
    public List<Order> order;
    public List<Map<String,String>> option;

}

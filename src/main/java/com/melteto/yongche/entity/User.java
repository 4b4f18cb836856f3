/*
 * User response with status and error, a nested Customer in customer_result, id card, phone,
 * total, a start price time, and version and result lists of string maps.
 */
package com.melteto.yongche.entity;

import java.util.List;
import java.util.Map;

public class User {
    public String status;
    public String error;
    public Customer customer_result;
    public String idcard;
    public String phone;
    public String total;
    public String start_price_time;
    public List<Map<String,String>> version;
    public List<Map<String,String>> result;
    public String myGoddessRanking; //'点赞排行等级'
}

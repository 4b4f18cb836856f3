package com.melteto.yongche.entity;

import java.util.List;
import java.util.Map;

/**
 * Response model for an address entry. Every field is a string as received, so numeric fields such
 * as lng, lat, money and days must be parsed by the caller.
 */
public class Address{
    public String status;
    public String display_name;//发布人名字
    public String head_pic;//发布人头像
    public String id;//	数字	地址id
    public String address;//	字符串	地址
    public String lng;//	浮点	经度
    public String lat;//	浮点	纬度
    public String new_lng;//	浮点	经度
    public String new_lat;//	浮点	纬度
    public String money;//	字符串	目标金额
    public String days;//	数字	预计天数
    public String content;//	字符串	发起内容
    public String remark;//	字符串	发起备注
    public String created_at;//	日期	创建时间
    public String money_complete;//    完成金额
    public String img;//	字符串	创建申请时自动后台生成

    public String declaration_img;
    public String site_declaration;//	字符串 审核通过时获得的途牛地址的信息
    public String sponsor_member_id;
    /**
     * Each reply is a loose key-value map rather than a typed object, so the keys depend on the
     * response.
     */
    public List<Map<String,String>> reply;//  回复

    public String error;


    public String support_fee_proportion;//领队收益比例
    public String site_id;
    public String site_name;
    public String site_adress;
    public String site_adress_img;

    public String delay_days;//地址延时天数
    public String remain_days;//距离结束天数
    public String to_url;//途牛连接跳转 0 支持 1 不支持
    public String had_persons;//已支持人数
    public String back_money;//返回金额
    public String imageUrl;//站点详情图片
    public String desContent;//站点详情描述

    public String delay_times;
    /**
     * Holds State entries for this address, each with its own status, type, money and update time.
     */
    public List<State> order;
    public String activity;
}

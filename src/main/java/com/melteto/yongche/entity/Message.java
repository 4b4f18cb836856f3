package com.melteto.yongche.entity;

import java.util.List;
import java.util.Map;

/**
 * Message entry. Each reply is a string map, keyed as the response provides.
 */
public class Message{
    public String display_name;//	字符串	发起人昵称
    public String head_pic;//		字符串	发起人头像
    public String content;//		字符串	内容
    public String created_at;//	日期	创建日期
    public String accept_member_id;// 被接受的member_id
    public List<Map<String,String>> reply;//	字符串	回复
}

package com.melteto.yongche.entity;

/**
 * Response model that carries both invoice buyer details and trip details. All values are strings.
 */
public class Car {

    public String status;
    public String result;
    public String created_at;
    public String type;
    public String num;//套餐次数
    public String xmmc;//项目名称
    public String pdfurl;

    public String start_site_title;
    public String end_site_title;
    public String car_no;//车牌号
    public String email;
    public String money;
    public String remark;
    public String gmf_nsrsbh;//购买方 纳税人识别号
    public String gmf_mc;//购买方 名称
    public String address;//购买方 地址
    public String phone;
    public String bank;//购买方 开户行
    public String bank_account;//购买方 开户行账号
    public String service_type;
    public String id;
    public String car_title;//车牌名称

}

/*
 * Builds the full addresses of the app's server API endpoints and holds a few shared static
 * values. At class initialization, URL() and fxURL() pick a host from the server flag, let the
 * yongche.server system property override it, and append "/api/" or "/html/". Every endpoint
 * constant then appends its path to BASEURL. The addresses are fixed once the class has
 * initialized, so any change to server or the property after that point has no effect on them.
 */
package com.melteto.yongche.base;

/**
 * All members are static and the class is used without instances. VERSION, AGENT and Tolken are
 * compile-time constants that callers inline, so reading them does not initialize the class.
 * Reading any URL-derived constant does initialize it, and that is when the host is chosen.
 */
public class InterfaceKey {


	/**
	 * lat and lng are shared, mutable coordinates that every user of the class sees. They hold 0.0
	 * until some caller assigns them.
	 */
	public static double lat;
	public static double lng;
	/**
	 * Static fields initialize in textual order, and this field is declared above FXURL and
	 * BASEURL, so server already holds 1 when URL() and fxURL() run. If it were moved below them,
	 * those methods would read the default 0 and choose the test host. The compiler does not catch
	 * this, because the field is read inside a method rather than referenced directly.
	 */
	public static  int server=1;

	/**客户端版本号*/
	public static final String VERSION = "1.6.9";
	/** 客户端标识*/
	public static final String AGENT = "android";
	/**Api 密钥 */
	public static final String Tolken= "API_TOKEN_PLACEHOLDER";

    public static final String FXURL=fxURL();
	/** 用户绑定状态0未绑定，1已绑定*/
	public static String status="0";

	public static final String BASEURL = URL();
	/**获取微信用户信息*/
	public static final String USERINFO =  BASEURL + "member/get";
	/**获取短信验证码接口*/
	public static final String GETVCOD =  BASEURL + "vcode";
	/**获取登录用户信息接口 */
	public static final String USER =  BASEURL + "member/info";
	/**获取验证码用户已注册 */
	public static final String GETCODE =  BASEURL + "code";
	/**用户通过手机号登录，未注册的自动注册  */
	public static final String LOGIN =  BASEURL + "phone-login";
	/**获取停车场地列表*/
	public static final String CARTABLE = BASEURL + "site/get";
	/**获取车辆列表*/
	public static final String GETCAR =BASEURL + "car/get";
	/**会员充值  */
	public static final String RECHARGE =BASEURL + "money-order/order";
	/**微信充值*/
	public static final String GETIWXAPI =BASEURL + "wxpay/index";
	/**支付宝充值*/
	public static final String GETALIPAY =BASEURL + "alipay/index";
	/**创建订单*/
	public static final String CREATEORDER = BASEURL + "orders/add";
	/**申请还车 */
	public static final String BACKCAR = BASEURL + "orders/back";
	/**保存用户身份证信息  */
	public static final String IDENTITY = BASEURL + "member/identity";
	/**检验手机号用户是否已绑定微信  */
	public static final String CHECKPHONE = BASEURL + "member/check-phone";
	/** 检验手机号用户是否购买保险*/
	public static final String CHECKDRIVER = BASEURL + "member/check-driver";
	/**获取订单列表*/
	public static final String ORDERS =BASEURL + "orders/get";
	/**订单付款  */
	public static final String ORDERSPAY =BASEURL + "orders/pay";
	/**车辆关门（锁车）接口 */
	public static final String CLOSEDOOR = BASEURL + "car/close-line-door";
	/**车辆开门（开锁）接口 */
	public static final String OPENDOOR = BASEURL + "car/open-line-door";
	/**根据订单中的车辆编号鸣喇叭 */
	public static final String FINDCAR = BASEURL + "car/find";
	/**获取用户附近的站点 */
	public static final String NEARSITE = BASEURL + "car/near-site";
	/**用户充值购买保险*/
	public static final String BASEMONEY= BASEURL + "base-order/order";
	/**用户申请退款 */
	public static final String WITHDRAW = BASEURL + "base-withdraw/apply";
	/**用户取消订单*/
	public static final String CANCEL = BASEURL + "orders/cancel";
	/** 优惠码抵扣余额 */
	public static final String CARDMONEY = BASEURL + "member/code-money";
	/**用户手机号认证 */
	public static final String MOBILE = BASEURL + "member/auth-mobile";
	/**得到用户余额记录  */
	public static final String MONEYGET = BASEURL + "money-log/get";
	/**得到押金提现记录*/
	public static final String WITHDRAWGET = BASEURL + "base-withdraw/get";
	/**得到用户违章记录  */
	public static final String OFFENCES = BASEURL + "offences-recode/get";
	/**得到用户个人身份证信息	 */
	public static final String MYIDENTITY = BASEURL + "indentity/get";
	/**修改/保存用户个人身份证信息 */
	public static final String INDENTITY = BASEURL + "indentity/add";
	/** 通用上传接口*/
	public static final String UPLOAD = BASEURL + "upload";
	/** 用户优惠券列表*/
	public static final String REDBAO = BASEURL +"member-coupon/get";
	/** 用户领取免费骑行卡*/
	public static final String REDGET = BASEURL +"coupon/get-coupon";
	/**获取站点建议修改等标识综合数量*/
	public static final String SITEGETSUM = BASEURL +"site/get-sum";
	/**积分明细*/
	public static final String POINT = BASEURL +"member-point/get";
	/**头衔明细 */
	public static final String TITLE = BASEURL +"member-title/get";
	/**头衔积分明细 */
	public static final String TITLEDETAIL = BASEURL +"member-title-detail/get";
	/**用户参加活动添加头衔积分*/
	public static final String DETAILADD = BASEURL +"member-title-detail/add";
	/**获取活动列表*/
	public static final String REGISTERLOG = BASEURL +"member-register-log/get";
	/** 获取用户芝麻信用密码*/
	public static final String ZMXY = BASEURL +"member/get-zmxy";
	/**钱包充值配置*/
	public static final String MONEYCONFIG = BASEURL +"money-order/money-config";
	/**获取最新版本*/
	public static final String GETVERSION = BASEURL +"ad/get-app-version";
	/**	押金抵扣资质验证码 */
	public static final String CLEARAPTITUDECODE = BASEURL +"member/clear-qualifications-code";
	/**	押金抵扣资质验证 */
	public static final String CLEARAPTITUDE = BASEURL +"member/clear-qualifications";
	/**修改优惠码*/
	public static final String CHANGECODE = BASEURL +"member/change-code";
	/** 修改手机号*/
	public static final String CHANGEPHONE = BASEURL +"member/change-phone";
	/**根据车辆号获取最后已扫描地点列表*/
	public static final String SPECIALCARSITE = BASEURL +"site/special-car-site";
	/**根据站点类型，其中类型1是最后一个站点，2是第一个站点*/
	public static final String CARNUM = BASEURL +"car/special-car-num";
	/**获取自行车投诉分类*/
	public static final String COMPLAINTS =BASEURL +"complaints-type/get";
	/**上传站点投诉*/
	public static final String COMPLAINTS_SITE =BASEURL +"member-site-complaints/add";
	/**上传车辆损坏*/
	public static final String COMPLAINTS_CAR  =BASEURL +"member-car-complaints/add";
	/**车辆位置上报记录*/
	public static final String CARCHARGING =BASEURL +"car-charging/get";

	/**获取排行榜信息*/
	public static final String RANKINGLIST  =BASEURL +"goddess-ranking/ranking-list";

	/**女神点赞接口*/
	public static final String GODDESSZAN =BASEURL +"goddess-zan/zan";
	/**女神宣言接口*/
	public static final String UPSIGN =BASEURL +"goddess-ranking/up-sign";
	/**女神是否显示*/
	public static final String ISSHOW =BASEURL +"goddess-ranking/hide";
	/**拼车下單接口 selected-分组编号，user-选择人员用逗号隔开*/
	public static final String GROUP =BASEURL +"member-group-buy/order";

	/**拼车统计接口， group-分组编号*/
	public static final String GROUPGET =BASEURL +"member-group-buy/get";
	/**获取用户信息，return-true需要跳转编辑资料，false直接进入搜索人员*/
	public static final String GETUSER =BASEURL +"member-group-buy/get-user";
	/**获取个人轮播图，type=4*/
	public static final String ADGET =BASEURL +"ad/get";
	/**获取微众投全部数据*/
	public static final String CROWDFUNDING =BASEURL +"site-crowdfunding/get";
	/** 获取微众投数据详情*/
	public static final String DETAIL =BASEURL +"site-crowdfunding/detail";
	/**  微众投留言添加接口
*site-提交微众投编号;site_name-站点名称;
*content-内容;img_url-图片地址*/
	public static final String MESSAGE =BASEURL +"site-crowdfunding-message/add";
	/**获取我的微众投数据*/
	public static final String MYSITE =BASEURL +"site-crowdfunding/my-site-crowdfunding";
	/**	获取我的微众投留言接口*/
	public static final String GETMESSAGE =BASEURL +"site-crowdfunding-message/get-message";
	/**发起微众投接口*/
	public static final String STARTCROWDFUNDING =BASEURL +"site-crowdfunding/add-site-crowdfunding";
	/**更新微众投接口*/
	public static final String UPDATECROWDFUNDING =BASEURL +"site-crowdfunding/update-site-crowdfunding";
	/**我的赞助微众投接口*/
	public static final String MYSPONSOR =BASEURL +"site-crowdfunding/my-sponsor-site";
	/** 我的支持微众投接口*/
	public static final String MYSUPPORT =BASEURL +"site-crowdfunding/my-support-site";
	/**	我的收藏微众投列表接口*/
	public static final String MYCOLLECTION =BASEURL +"site-crowdfunding-collection/get";
	/** 微众投收藏接口*/
	public static final String COLLECTION =BASEURL +"site-crowdfunding-collection/add";
	/**微众投下单接口*/
	public static final String CROWDFUNDINGORDER =BASEURL +"site-crowdfunding-order/order";
	/**	微众投订单列表接口*/
	public static final String ORDERGET =BASEURL +"site-crowdfunding-order/get";
	/**品牌名称接口*/
	public static final String BRAND =BASEURL +"brand";
	/**用户变更手机号记录*/
	public static final String CHANGEPHONELOG =BASEURL +"member-change-phone-log/get";
	/**微众投查询接口	 */
	public static final String SEARCH =BASEURL +"site-crowdfunding/search";
	/**微众投延期接口	 */
	public static final String DELAY =BASEURL +"site-crowdfunding/delay";
	/**支付完成窗口关闭取消支付接口	 */
	public static final String CANCELPAY =BASEURL +"wxpay/cancel_pay";
	/**积分兑换商品获取分类	 */
	public static final String PointEXCHANGE =BASEURL +"point-exchange/get";
	/**积分兑换明细	 */
	public static final String EXCHANGEDETAIL =BASEURL +"point-exchange/get-exchange-detail";
	/**商品兑换获取用户积分	 */
	public static final String POINTDETAIL =BASEURL +"point-exchange/get-point-detail";
	/**商品兑换获取商品信息,id-分类id或者商品id	 */
	public static final String GOODSDETAIL =BASEURL +"point-exchange/get-goods-detail";
	/**用户兑换商品	 */
	public static final String EXCHANGE =BASEURL +"point-exchange/exchange";
		/**用户P票记录	 */
	public static final String INVOICE =BASEURL +"invoice/get-record";
	/**	用户申请发票	 */
	public static final String APPLY =BASEURL +"invoice/apply";
	/**	用户申请发票页面获取用户P票	 */
	public static final String GETINVOICE =BASEURL +"invoice/get-invoice";
	/**	用户开票记录	 */
	public static final String INVOICERECORD =BASEURL +"invoice/get-invoice-record";
	/**	微众投临时还车接口 	 */
	public static final String CRWDFUNDINGBACK =BASEURL +"site-crowdfunding-order/back";
	/**	租车列表接口 CAR-租车，BICYCUE-共享单车	 */
	public static final String RENTCAR =BASEURL +"rent-car/get";
	/**	租车接口	 */
	public static final String RENTORDER =BASEURL +"rent-car/order";

	/**
	 * Only server == 1 selects the production host, and any other value, such as 0 or 2, selects
	 * the test host. host() can replace either choice, so the server flag only matters when the
	 * property is absent.
	 */
	private static String URL() {
		// The path segments appended by the endpoint constants do not start with a slash, so the
		// "/api/" suffix supplies the only separator between host and path.
		return host(server == 1 ? "https://phone.rideshare.example" : "https://phone.test.rideshare.example") + "/api/";

	}
    /**
     * This mirrors URL() with the same host selection and property override, but it appends
     * "/html/" instead, so both bases always share one host.
     */
    private static String fxURL() {
        return host(server == 1 ? "https://phone.rideshare.example" : "https://phone.test.rideshare.example") + "/html/";

    }

    /**
     * Scheme, host and port from the system property yongche.server (e.g. http://127.0.0.1:8099),
     * or the given host when it is not set.
     */
    private static String host(String given) {
        return System.getProperty("yongche.server", given);
    }
}

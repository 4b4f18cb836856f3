/*
 * Builds signed GET request URLs for the app's server endpoints and sends them through one shared
 * OkHttpClientManager, which hands each response to a ResultCallback supplied by the caller. Most
 * endpoint methods fill parallel key and value arrays, usually with laravel_session first. That
 * value comes either from a caller argument or from AccountDao.selectToken(), and the arrays go
 * with an InterfaceKey endpoint to APP_loct. APP_loct appends the common agent, version and app_id
 * pairs through keyConcate and valuesConcate, then lets SecureUtil turn all pairs into the query
 * text; its four-argument overload also derives a secret and stores it through AccountDao. Replies
 * arrive asynchronously, so no request method returns data, and upload is the only one that posts
 * a file instead of issuing a GET.
 */
package com.melteto.yongche.http.control;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.melteto.yongche.Location;
import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.BaseInfo;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.db.CarLineJsonInfo;
import com.melteto.yongche.db.CarTable;
import com.melteto.yongche.db.LoginInfo;
import com.melteto.yongche.db.SecureUtil;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.Advertising;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.Car;
import com.melteto.yongche.entity.Config;
import com.melteto.yongche.entity.Member;
import com.melteto.yongche.entity.Page;
import com.melteto.yongche.entity.Personal;
import com.melteto.yongche.entity.Point;
import com.melteto.yongche.entity.RentCar;
import com.melteto.yongche.entity.State;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.entity.Zan;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so all callers share one client and one selectToken, and no instance is
 * ever needed.
 */
public class HttpRts {
	/**
	 * One client for every request method here; calls go through its asynchronous _getAsyn, or
	 * _postAsyn for upload.
	 */
	static OkHttpClientManager http = new OkHttpClientManager();
	/**
	 * Holds the token last read by GetUserinfo or the no-argument GetUser; other methods read
	 * AccountDao.selectToken() afresh and leave this field alone.
	 */
	static String selectToken = "";

	/**
	 * 获取用户信息
	 * 
	 * @param user
	 * @param url
	 */
	public static void GetUserinfo(String url,
			OkHttpClientManager.ResultCallback<Map<String, String>> user) {
		// The token is re-read on each call, so a token stored between two calls takes effect on
		// the next one.
		selectToken = AccountDao.selectToken();
		// Only a non-empty token is signed in. With a null or empty token the caller's url goes
		// out unchanged, without laravel_session and without the agent, version and app_id pairs
		// that APP_loct would add.
		if (selectToken != null && !selectToken.equals("")) {
			String[] keys = { "laravel_session" };
			String[] values = { selectToken };
			url = APP_loct(keys, values, url);
		}
		http._getAsyn(url, user);
	}

	/**
	 * 获取用户详细信息（头像等）
	 * 
	 * @param user
	 */
	public static void GetUser(OkHttpClientManager.ResultCallback<Member> user) {
		// Unlike GetUserinfo there is no empty check here: the stored token is placed in the
		// values as is and always passed through APP_loct.
		String url;
		selectToken = AccountDao.selectToken();
		String[] keys = { "laravel_session" };
		String[] values = { selectToken };
		url = APP_loct(keys, values, InterfaceKey.USER);

		http._getAsyn(url, user);
	}

	/*
	 * 获取验证码
	 * 
	 * @param session
	 */
	public static void getImageMessage(String session,
			OkHttpClientManager.ResultCallback<LoginInfo> loginInfoCallback) {
		// 初始化接口
		String[] keys = { "laravel_session" };
		// Here the caller's session is sent as the laravel_session value, not the stored token.
		String[] values = { session };
		String url = APP_loct(keys, values, InterfaceKey.GETVCOD);
		http._getAsyn(url, loginInfoCallback);

	}

	/*
	 * 获取验证码
	 * 
	 * @param name
	 */

	public static void getMessage(String url_uuid, String phone,
			OkHttpClientManager.ResultCallback<LoginInfo> loginInfoCallback) {
		// The url_uuid argument fills the laravel_session key, so callers supply a session value
		// of their own rather than the stored token.
		String[] keys = { "laravel_session", "phone" };
		String[] values = { url_uuid, phone };
		String url = APP_loct(keys, values, InterfaceKey.GETCODE);
		http._getAsyn(url, loginInfoCallback);

	}

	/*
	 * 登录
	 */
	public static void AddLogin(String laravel_session, String vcode,
			String phone, String net_work,
			OkHttpClientManager.ResultCallback<LoginInfo> addLoginCallback) {

		// 登录
		String[] keys = { "laravel_session", "phone", "vcode", "type",
				"phone_type", "net_work", "alias", "lng", "lat" };
		// type is fixed at "3". phone_type is the device model, the same value getInfo returns.
		// alias is Utils.getUniquePsuedoID() with every hyphen removed. Position comes from
		// InterfaceKey.lng and lat, not Location, each turned into text by concatenation with "".
		String[] values = { laravel_session, phone, vcode, "3",
				android.os.Build.MODEL, net_work,
				Utils.getUniquePsuedoID().replace("-", ""), InterfaceKey.lng + "",
				InterfaceKey.lat  + ""};
		String url = APP_loct(keys, values, InterfaceKey.LOGIN);
		http._getAsyn(url, addLoginCallback);

	}

	/*
	 * 获取车辆列表
	 */
	public static void GetTable(String laravel_session, String lng,
			String lat, OkHttpClientManager.ResultCallback<CarTable> CarTable) {
		// 获取车辆列表
		String[] keys = { "laravel_session", "lng", "lat", "size" };
		// size is the fixed string "1000" rather than a caller choice; lng and lat are passed
		// through as the caller's strings.
		String[] values = { laravel_session, lng, lat, "1000" };
		String url = APP_loct(keys, values, InterfaceKey.CARTABLE);
		http._getAsyn(url, CarTable);

	}

	/***
	 * 充值
	 */
	public static void addRecharge(String laravel_session, String money,
			OkHttpClientManager.ResultCallback<BaseInfo> recharge) {
		// 充值========
		String[] keys = { "laravel_session", "member_id", "money" };
		// member_id is the fixed string "1" whatever the session; addRecharge, payMoney and
		// addBaseMoney share this three-key layout and differ only in endpoint and callback type.
		String[] values = { laravel_session, "1", money };
		String url = APP_loct(keys, values, InterfaceKey.RECHARGE);
		http._getAsyn(url, recharge);
	}
	
	public static void MoneyConfig(String laravel_session, OkHttpClientManager.ResultCallback<Config> MoneyConfig)
	{
		// 充值========
		
		String[] keys = { "laravel_session","provice", "city", "district"};
		// Region values are whatever the static Location fields hold at call time, so they should
		// be filled before this runs.
		String[] values = { laravel_session,Location.province,Location.city,Location.district};
		String url = APP_loct(keys, values, InterfaceKey.MONEYCONFIG);
		http._getAsyn(url, MoneyConfig);
	}
	
	public static void UpdateVersion(OkHttpClientManager.ResultCallback<Advertising> callback)
	{
		String[] keys = { "lng", "lat"};
		// Sends no laravel_session at all; only Location's lng and lat, turned into text, plus the
		// common pairs APP_loct adds.
		String[] values = { Location.lng+"",Location.lat+""};
		String url = APP_loct(keys, values, InterfaceKey.GETVERSION);
		http._getAsyn(url, callback);
	}
	
	/***
	 * 充值
	 */
	public static void payMoney(String laravel_session, String money,
			OkHttpClientManager.ResultCallback<BaseInfo> recharge) {
		// 充值========
		
		String[] keys = { "laravel_session", "member_id", "money" };
		String[] values = { laravel_session, "1", money };
		// Goes to the same ORDERSPAY endpoint as ordersPay, but with member_id and money instead
		// of pay_money, pay_type and coupon_id.
		String url = APP_loct(keys, values, InterfaceKey.ORDERSPAY);
		http._getAsyn(url, recharge);
	}

	/***
	 * 交保证金
	 */
	public static void addBaseMoney(String laravel_session, String money,
			OkHttpClientManager.ResultCallback<Map<String, String>> baseMoney) {
		// 充值========
		String[] keys = { "laravel_session", "member_id", "money" };
		String[] values = { laravel_session, "1", money };
		// Only the endpoint and the Map callback type set this apart from addRecharge.
		String url = APP_loct(keys, values, InterfaceKey.BASEMONEY);
		http._getAsyn(url, baseMoney);
	}

	/***
	 * 保证金返还申请
	 */
	public static void applyWithdraw(
			String laravel_session,
			OkHttpClientManager.ResultCallback<Map<String, String>> baseWithdraw) {
		// 充值========
		String[] keys = { "laravel_session" };
		String[] values = { laravel_session };
		// The session is the only caller-specific pair sent.
		String url = APP_loct(keys, values, InterfaceKey.WITHDRAW);
		http._getAsyn(url, baseWithdraw);
	}

	/***
	 * 获取微信支付的参数
	 */
	public static void GetIWXApi(String laravel_session, String order_info,
			OkHttpClientManager.ResultCallback<Map<String, String>> WXapi) {
		String[] keys = { "laravel_session", "order_info", "type", "pay_way" };
		// This overload fixes pay_way at "1"; type is always "android". The next overload takes
		// pay_way from the caller.
		String[] values = { laravel_session, order_info, "android", "1" };
		String url = APP_loct(keys, values, InterfaceKey.GETIWXAPI);
		http._getAsyn(url, WXapi);
	}
	
	/***
	 * 获取微信支付的参数
	 */
	public static void GetIWXApi(String laravel_session, String order_info,String pay_way,
			OkHttpClientManager.ResultCallback<Map<String, String>> WXapi) {
		String[] keys = { "laravel_session", "order_info", "type", "pay_way" };
		// Same request as the overload above, except that pay_way is chosen by the caller.
		String[] values = { laravel_session, order_info, "android", pay_way };
		String url = APP_loct(keys, values, InterfaceKey.GETIWXAPI);
		http._getAsyn(url, WXapi);
	}

	/***
	 * 获取支付宝支付的参数
	 */
	public static void GetAliPay(String laravel_session, String order_info,
			OkHttpClientManager.ResultCallback<Map<String, String>> Alipay) {
		String[] keys = { "laravel_session", "order_info", "type", "pay_way" };
		// pay_way is fixed at "2" here, against "1" in the first GetIWXApi; both send the same
		// four keys, to different endpoints.
		String[] values = { laravel_session, order_info, "android", "2" };
		String url = APP_loct(keys, values, InterfaceKey.GETALIPAY);
		http._getAsyn(url, Alipay);
	}
	
	/***
	 * 获取支付宝支付的参数
	 */
	public static void GetAliPay(String laravel_session, String order_info,String pay_type,
			OkHttpClientManager.ResultCallback<Map<String, String>> Alipay) {
		String[] keys = { "laravel_session", "order_info", "type", "pay_way" };
		// The pay_type argument is sent under the pay_way key.
		String[] values = { laravel_session, order_info, "android", pay_type };
		String url = APP_loct(keys, values, InterfaceKey.GETALIPAY);
		http._getAsyn(url, Alipay);
	}
	
	public static void ordersPay(String laravel_session,String pay_money, String pay_type,
			String redId, OkHttpClientManager.ResultCallback<Map<String, String>> Pay) {
		// 获取微信支付的URL
		String[] WXkeys = { "laravel_session","pay_money", "pay_type", "coupon_id" };
		// redId is sent under coupon_id. The WX prefixes are variable names only; the request goes
		// to ORDERSPAY.
		String[] WXvalues = { laravel_session,pay_money, pay_type, redId };
		String WXurl = APP_loct(WXkeys, WXvalues, InterfaceKey.ORDERSPAY);
		http._getAsyn(WXurl, Pay);
	}
	
	public static void ordersCancel(String laravel_session,
			OkHttpClientManager.ResultCallback<Map<String, String>> cancelPay) {
		String[] Cancelkeys = { "laravel_session"};
		String[] Cancelvalues = {laravel_session};
		// Only the session is sent; CANCELPAY below targets a different endpoint, CANCELPAY, with
		// the stored token and no caller callback.
		String Cancel = APP_loct(Cancelkeys, Cancelvalues, InterfaceKey.CANCEL);
		http._getAsyn(Cancel, cancelPay);
	}
	
	/**
	 * 获取当前车辆信息
	 */
	public static void GetCAR(String laravel_session, String car_id,
			OkHttpClientManager.ResultCallback<CarDingDan> CAR) {
		String[] keys;
		String[] values;
		String url;
		// A null or empty car_id leaves out the id pair entirely instead of sending an empty id.
		// Both branches use the same GETCAR endpoint.
		if (car_id == null || car_id.equals("")) {
			keys = new String[] { "laravel_session" };
			values = new String[] { laravel_session };
			url = APP_loct(keys, values, InterfaceKey.GETCAR);
		} else {
			keys = new String[] { "laravel_session", "id" };
			values = new String[] { laravel_session, car_id };
			url = APP_loct(keys, values, InterfaceKey.GETCAR);
		}
		http._getAsyn(url, CAR);

	}

	/**
	 * 获取根据站点的车辆列表信息
	 */
	public static void GetCARList(String laravel_session, String site_id,
			OkHttpClientManager.ResultCallback<CarLineJsonInfo> CARLIST) {
		String[] keys = { "laravel_session", "site_id", "status" };
		// Shares GETCAR with GetCAR but filters by site_id with status fixed at "1", and the reply
		// is parsed as CarLineJsonInfo instead of CarDingDan.
		String[] values = { laravel_session, site_id, "1" };
		String url = APP_loct(keys, values, InterfaceKey.GETCAR);
		http._getAsyn(url, CARLIST);
	}

	/**
	 * 获取区域内车辆数量
	 */
	public static void GetQuCAR(String laravel_session, String lng, String lat,String countyno,
			OkHttpClientManager.ResultCallback<User> CAR) {
		String[] keys = { "laravel_session", "county_no","lng", "lat" };
		String[] values = { laravel_session, countyno,lng, lat };
		// Uses the same CARTABLE endpoint as GetTable, narrowed by county_no and without size, and
		// the reply is read into a User.
		String url = APP_loct(keys, values, InterfaceKey.CARTABLE);
		http._getAsyn(url, CAR);
	}

	/**
	 * 获取积分信息
	 */
	public static void PointGet(String laravel_session, String page,
			OkHttpClientManager.ResultCallback<User> POINT) {
		String[] keys = { "laravel_session", "page" };
		String[] values = { laravel_session, page };
		// page is the caller's string, sent as given.
		String url = APP_loct(keys, values, InterfaceKey.POINT);
		http._getAsyn(url, POINT);

	}

	public static void SITEGETSUM(String grade, String city_no,
			OkHttpClientManager.ResultCallback<User> SITEGETSUM) {
		// 获取车辆========
		String[] keys = { "grade", "city_no" };
		// Sends no laravel_session; only grade, city_no and the common pairs.
		String[] values = { grade, city_no };
		String url = APP_loct(keys, values, InterfaceKey.SITEGETSUM);
		http._getAsyn(url, SITEGETSUM);
	}

	/**
	 * 获取头衔信息
	 * 
	 * @param laravel_session
	 * @param TITLE
	 */
	public static void TitleGet(String laravel_session,
			OkHttpClientManager.ResultCallback<User> TITLE) {
		String[] keys = { "laravel_session" };
		String[] values = { laravel_session };
		String url = APP_loct(keys, values, InterfaceKey.TITLE);
		http._getAsyn(url, TITLE);
	}

	/**
	 * 获取对应类型头衔详细信息
	 * 
	 * @param laravel_session
	 * @param type
	 * @param TITLEDETAIL
	 */
	public static void TitleDetail(String laravel_session, String type,
			OkHttpClientManager.ResultCallback<User> TITLEDETAIL) {
		String[] keys = { "laravel_session", "type" };
		String[] values = { laravel_session, type };
		// type picks which title detail is asked for; the value is passed through unchecked.
		String url = APP_loct(keys, values, InterfaceKey.TITLEDETAIL);
		http._getAsyn(url, TITLEDETAIL);
	}

	/**
	 * 图片上传
	 */
	public static void detailAdd(String laravel_session, String type,
			String url, OkHttpClientManager.ResultCallback<User> DETAILADD) {
		String[] keys = { "laravel_session", "type", "pic" };
		String[] values = { laravel_session, type, url };
		// The url argument is sent under the pic key; the local variable is called uurl so that it
		// does not clash with that parameter.
		String uurl = APP_loct(keys, values, InterfaceKey.DETAILADD);
		http._getAsyn(uurl, DETAILADD);
	}

	/**
	 * 图片上传
	 */
	public static void detailAdd(String laravel_session, String type,
			String url, String drive_no,
			OkHttpClientManager.ResultCallback<User> DETAILADD) {
		String[] keys = { "laravel_session", "type", "pic", "drive_no" };
		// Identical to the three-argument detailAdd apart from the extra drive_no pair.
		String[] values = { laravel_session, type, url, drive_no };
		String uurl = APP_loct(keys, values, InterfaceKey.DETAILADD);
		http._getAsyn(uurl, DETAILADD);
	}

	public static void createOrder(String laravel_session, String car_id,
			double lat, double lng,
			OkHttpClientManager.ResultCallback<CarLineJsonInfo> linfo) {
		String[] keys = { "laravel_session", "car_id", "lat", "lng" };
		// The double lat and lng become text by concatenation, so 30.5 is sent as "30.5". Note
		// that lat comes before lng in both arrays.
		String[] values = { laravel_session, car_id, lat + "", lng + "" };
		String url = APP_loct(keys, values, InterfaceKey.CREATEORDER);
		http._getAsyn(url, linfo);
	}

	public static void identity(String laravel_session, String idcard,
			String name, OkHttpClientManager.ResultCallback<CarLineJsonInfo> id) {
		String[] idkeys = { "laravel_session", "idcard", "name" };
		String[] idvalues = { laravel_session, idcard, name };
		// idcard and name are passed through without checks.
		String idurl = APP_loct(idkeys, idvalues, InterfaceKey.IDENTITY);
		http._getAsyn(idurl, id);
	}

	public static void checkphone(String laravel_session,
			OkHttpClientManager.ResultCallback<CarLineJsonInfo> idphone) {
		String[] ckeys = { "laravel_session" };
		String[] cvalues = { laravel_session };
		String curl = APP_loct(ckeys, cvalues, InterfaceKey.CHECKPHONE);
		http._getAsyn(curl, idphone);
	}

	public static void checkdriver(String laravel_session,
			String document_no, String car_models,
			OkHttpClientManager.ResultCallback<CarLineJsonInfo> d) {
		String[] dkeys = { "laravel_session", "document_no", "car_models" };
		String[] dvalues = { laravel_session, document_no, car_models };
		// document_no and car_models are caller strings sent as given.
		String curl = APP_loct(dkeys, dvalues, InterfaceKey.CHECKDRIVER);
		http._getAsyn(curl, d);
	}

	public static void ordersGet(String laravel_session, String status,
			OkHttpClientManager.ResultCallback<CarDingDan> OR) {
		String[] keys;
		String[] values;
		// An empty status drops the status[] filter. status must not be null, because equals is
		// called on it.
		if (status.equals("")) {
			keys = new String[] { "laravel_session" };
			values = new String[] { laravel_session };

		} else {
			keys = new String[] { "laravel_session", "status[]" };
			values = new String[] { laravel_session, status };
		}
		String url = APP_loct(keys, values, InterfaceKey.ORDERS);
		http._getAsyn(url, OR);

	}

	public static void orders(String laravel_session,
			OkHttpClientManager.ResultCallback<CarTable> OR) {
		// Same ORDERS endpoint as ordersGet with no filter, but the reply is parsed as CarTable.
		String[] keys = { "laravel_session" };
		String[] values = { laravel_session };
		String url = APP_loct(keys, values, InterfaceKey.ORDERS);
		http._getAsyn(url, OR);

	}

	public static void IfordersGet(String laravel_session,
			OkHttpClientManager.ResultCallback<CarDingDan> OR) {
		// status[] appears twice so that both "1" and "2" are sent. keyConcate copies keys by
		// position, so the keys become laravel_session, status[], status[], agent, version,
		// app_id, matched with token, 1, 2, android, 1.6.9, 1.
		String[] keys = { "laravel_session", "status[]", "status[]" };
		String[] values = { laravel_session, "1", "2" };
		String url = APP_loct(keys, values, InterfaceKey.ORDERS);
		http._getAsyn(url, OR);

	}

	public static void ordersGetOne(String laravel_session, String order_id,
			OkHttpClientManager.ResultCallback<CarDingDan> OR) {
		String[] keys = { "laravel_session", "id" };
		// The order_id argument is sent under the key id, to the same ORDERS endpoint as the list
		// calls.
		String[] values = { laravel_session, order_id };
		String url = APP_loct(keys, values, InterfaceKey.ORDERS);
		http._getAsyn(url, OR);
	}

	public static void backCar(String laravel_session, String site_id,
			OkHttpClientManager.ResultCallback<Map<String, String>> backcar) {
		// 还车
		String[] keys = { "laravel_session", "site_id" };
		String[] values = { laravel_session, site_id };
		// site_id is sent as given.
		String url = APP_loct(keys, values, InterfaceKey.BACKCAR);
		http._getAsyn(url, backcar);
	}

	/***
	 * 充值卡充值
	 */
	public static void CardMoney(String laravel_session, String code,
			OkHttpClientManager.ResultCallback<Map<String, String>> cardMoney) {
		String[] keys = { "laravel_session", "code" };
		String[] values = { laravel_session, code };
		// The code typed by the user is sent unchanged under code.
		String url = APP_loct(keys, values, InterfaceKey.CARDMONEY);
		http._getAsyn(url, cardMoney);
	}

	/**
	 * 寻找附近站点
	 */
	public static void findSite(String laravel_session,
			OkHttpClientManager.ResultCallback<CarDingDan> backcar) {
		String[] keys = { "laravel_session" };
		String[] values = { laravel_session };
		// findSite, closeDoor, openDoor, findCar and Withdrwa all send only the session and differ
		// in endpoint alone.
		String url = APP_loct(keys, values, InterfaceKey.NEARSITE);
		http._getAsyn(url, backcar);
	}

	/***
	 * 关门
	 */
	public static void closeDoor(String laravel_session,
			OkHttpClientManager.ResultCallback<CarDingDan> backcar) {
		String[] keys = { "laravel_session" };
		String[] values = { laravel_session };
		String url = APP_loct(keys, values, InterfaceKey.CLOSEDOOR);
		http._getAsyn(url, backcar);
	}

	/**
	 * 开门
	 */
	public static void openDoor(String laravel_session,
			OkHttpClientManager.ResultCallback<CarDingDan> backcar) {
		String[] keys = { "laravel_session" };
		String[] values = { laravel_session };
		String url = APP_loct(keys, values, InterfaceKey.OPENDOOR);
		http._getAsyn(url, backcar);
	}

	/**
	 * 寻找车辆
	 */
	public static void findCar(String laravel_session,
			OkHttpClientManager.ResultCallback<CarDingDan> backcar) {
		String[] keys = { "laravel_session" };
		String[] values = { laravel_session };
		String url = APP_loct(keys, values, InterfaceKey.FINDCAR);
		http._getAsyn(url, backcar);
	}

	/**
	 * 提现记录
	 */
	public static void Withdrwa(String laravel_session,
			OkHttpClientManager.ResultCallback<CarDingDan> backcar) {
		String[] keys = { "laravel_session" };
		String[] values = { laravel_session };
		String url = APP_loct(keys, values, InterfaceKey.WITHDRAWGET);
		http._getAsyn(url, backcar);
	}

	/**
	 * 充值记录
	 */
	public static void Money(String laravel_session, String money_type,
			OkHttpClientManager.ResultCallback<CarDingDan> backcar) {
		String[] keys = { "laravel_session", "order", "orderby", "type" };
		String[] values = { laravel_session, "created_at", "desc", money_type };
		// The order and orderby pairs ask for created_at, descending; money_type fills the type
		// key.
		String url = APP_loct(keys, values, InterfaceKey.MONEYGET);
		http._getAsyn(url, backcar);
	}
	
	/**
	 * 罚单记录
	 * @param laravel_session
	 * @param id
	 * @param backcar
	 */
	public static void Offences(String laravel_session, String id,
			OkHttpClientManager.ResultCallback<CarDingDan> backcar) {
		String[] keys;
		String[] values;
		// As in ordersGet, an empty id means no id pair; id must be non-null, because equals is
		// called on it.
		if(id.equals("")){
			keys = new String[]{"laravel_session"};
			values = new String[]{laravel_session};
		}else{
			keys = new String[]{ "laravel_session", "id"};
			values = new String[]{ laravel_session, id };
		}
		
		String url = APP_loct(keys, values, InterfaceKey.OFFENCES);
		http._getAsyn(url, backcar);
	}

	public static void mobile(String laravel_session, String id,
			String phone, String time, String net_work,
			OkHttpClientManager.ResultCallback<Map<String, String>> UserEntityCallBack) {
		// 手机绑定
		String[] keys = { "laravel_session", "id", "phone", "time", "type",
				"net_work", "phone_type", "alias" };
		// Sends the same device fields as AddLogin (type "3", model, pseudo ID without hyphens)
		// but no position.
		String[] values = { laravel_session, id, phone, time, "3", net_work,
				android.os.Build.MODEL,
				Utils.getUniquePsuedoID().replace("-", "") };
		// The only caller of the four-argument APP_loct, so this request also carries a secret
		// pair, and that secret is stored through AccountDao.updatetwoSecret.
		String url = APP_loct(keys, values,
				"YOUR_SECRET_TOKEN", InterfaceKey.MOBILE);
		// Logs the endpoint constant, not the signed URL.
		Log.d("手机绑定=============", InterfaceKey.MOBILE);
		http._getAsyn(url, UserEntityCallBack);
	}

	/**
	 * 提交身份证信息
	 */
	public static void idCardUpload(String laravel_session, String imagerpath1,
			String imagerpath2, String name, String idcard,
			OkHttpClientManager.ResultCallback<Map<String, String>> infoCallback) {
		String[] keys = { "laravel_session", "card_img1", "card_img2",
				"real_name", "idcard" };
		String[] values = { laravel_session, imagerpath1, imagerpath2, name,
				idcard };
		// idCardUpload and LicenseUpload both go to INDENTITY and differ only in the fields they
		// send; the image values are caller strings, not files.
		String url = APP_loct(keys, values, InterfaceKey.INDENTITY);
		http._getAsyn(url, infoCallback);
	}

	/**
	 * 提交驾照信息
	 */
	public static void LicenseUpload(
			String laravel_session,
			String driver_card1,
			OkHttpClientManager.ResultCallback<Map<String, String>> infoCallback) {
		String[] keys = { "laravel_session", "driver_card1" };
		String[] values = { laravel_session, driver_card1 };
		String url = APP_loct(keys, values, InterfaceKey.INDENTITY);
		http._getAsyn(url, infoCallback);
	}

	/**
	 * 获取个人所有信息
	 */
	public static void Myidentity(String laravel_session,
			OkHttpClientManager.ResultCallback<Member> infoCallback) {
		String[] keys = { "laravel_session" };
		String[] values = { laravel_session };
		String url = APP_loct(keys, values, InterfaceKey.MYIDENTITY);
		// Only the session is sent; the reply is parsed as Member, as in the no-argument GetUser.
		http._getAsyn(url, infoCallback);
	}

	/**
	 * 图片上传
	 * 
	 * @param file
	 * @param callback
	 */
	public static void upload(File file,
			OkHttpClientManager.ResultCallback<Map<String, String>> callback) {
		// The file goes to InterfaceKey.UPLOAD unsigned: no laravel_session or common pairs are
		// added, and the form field is named "file".
		String url = InterfaceKey.UPLOAD;
		try {
			http._postAsyn(url, callback, file, "file");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取优惠券
	 * 
	 * @param laravel_session
	 * @param is_valid
	 * @param callback
	 */
	public static void RedBaoGet(String laravel_session, String is_valid,
			OkHttpClientManager.ResultCallback<CarDingDan> callback) {
		String[] keys = { "laravel_session", "is_valid" };
		String[] values = { laravel_session, is_valid };
		// is_valid is passed through as the caller's string.
		String url = APP_loct(keys, values, InterfaceKey.REDBAO);
		http._getAsyn(url, callback);
	}
	
	/**
	 * 获取优惠券
	 * @param laravel_session
	 * @param callback
	 */
	public static void OldRedBaoGet(String laravel_session,
			OkHttpClientManager.ResultCallback<CarDingDan> callback) {
		String[] keys = { "laravel_session", "cant_use" };
		// cant_use is fixed at "1" here, where RedBaoGet sends the caller's is_valid instead.
		String[] values = { laravel_session, "1" };
		String url = APP_loct(keys, values, InterfaceKey.REDBAO);
		http._getAsyn(url, callback);
	}

	/**
	 * 邀请好祐优惠码
	 */
	public static void RegisterLog(String laravel_session,
			OkHttpClientManager.ResultCallback<User> callback) {
		String[] keys = { "laravel_session", "introduce_id" };
		// introduce_id is read from AccountDao.selectMid() at call time rather than passed in.
		String[] values = { laravel_session, AccountDao.selectMid() };
		String url = APP_loct(keys, values, InterfaceKey.REGISTERLOG);
		http._getAsyn(url, callback);
	}

	/**
	 * 优惠券绑定
	 * 
	 * @param word
	 * @param callback
	 */
	public static void RedGet(String laravel_session, String word,
			OkHttpClientManager.ResultCallback<Map<String, String>> callback) {
		String[] keys = { "laravel_session", "word" };
		String[] values = { laravel_session, word };
		// word is the user-typed code, sent unchanged.
		String url = APP_loct(keys, values, InterfaceKey.REDGET);
		http._getAsyn(url, callback);
	}

	/***
	 * 芝麻信用接口 laravel_session 和返回的URL;
	 */
	public static void ZMXY(String laravel_session, String url,
			OkHttpClientManager.ResultCallback<Map<String, String>> ZMXY_call) {
		String[] keys = { "laravel_session", "zmxy_back_url" };
		String[] values = { laravel_session, url };
		// The caller's url is sent under zmxy_back_url; the signed result is kept in urls so that
		// it does not clash with that parameter.
		String urls = APP_loct(keys, values, InterfaceKey.ZMXY);
		http._getAsyn(urls, ZMXY_call);
	}

	/***
	 * 拼团
	 */
	public static void Group_Buy(String laravel_session, String real_name,
			String idcard,
			OkHttpClientManager.ResultCallback<BaseInfo> group) {
		// 拼团参数
		String[] keys = { "laravel_session", "phone", "real_name", "idcard" };
		// phone is read from AccountDao.selectAllAccount(), not taken from the caller.
		String[] values = { laravel_session, AccountDao.selectAllAccount(),
				real_name, idcard };
		String url2 = APP_loct(keys, values, InterfaceKey.GROUP);
		http._getAsyn(url2, group);
	}

	/***
	 * 拼团记录获取
	 */
	public static void GroupGet(String laravel_session,
			OkHttpClientManager.ResultCallback<Page> groupget) {
		// 拼团记录获取
		String[] keys = { "laravel_session" };
		String[] values = { laravel_session };
		String url2 = APP_loct(keys, values, InterfaceKey.GROUPGET);
		http._getAsyn(url2, groupget);
	}

	/***
	 * 拼团注册数
	 */
	public static void GetUser(String laravel_session,
			OkHttpClientManager.ResultCallback<Page> groupget) {
		String[] keys = { "laravel_session" };
		String[] values = { laravel_session };
		// This GetUser overload takes a session and a Page callback and calls GETUSER; the
		// no-argument GetUser above calls USER with a Member callback.
		String url2 = APP_loct(keys, values, InterfaceKey.GETUSER);
		http._getAsyn(url2, groupget);
	}

	/***
	 * 解除认证（获取验证码）
	 */
	public static void Clear_aptitude_Code(
			OkHttpClientManager.ResultCallback<Map<String, String>> groupget) {
		// 获取验证码
		String[] keys = { "laravel_session", "phone" };
		// Both values are read from AccountDao; Clear_aptitude later sends the same two plus the
		// vcode.
		String[] values = { AccountDao.selectToken(),
				AccountDao.selectAllAccount() };
		String url2 = APP_loct(keys, values, InterfaceKey.CLEARAPTITUDECODE);
		http._getAsyn(url2, groupget);
	}

	/***
	 * 解除认证
	 */
	public static void Clear_aptitude(String code,
			OkHttpClientManager.ResultCallback<State> groupget) {
		// 验证并解除认证
		String[] keys = { "laravel_session", "phone", "vcode" };
		String[] values = { AccountDao.selectToken(),
				AccountDao.selectAllAccount(), code };
		String url2 = APP_loct(keys, values, InterfaceKey.CLEARAPTITUDE);
		http._getAsyn(url2, groupget);
	}

	/***
	 * 更换手机（获取验证码）
	 */
	public static void ChangePhone_code(String phone,
			OkHttpClientManager.ResultCallback<User> groupget) {
		// 验证手机
		String[] keys = { "laravel_session", "phone" };
		// The new phone is passed in; ChangePhone sends it again with the code and idcard.
		String[] values = { AccountDao.selectToken(), phone };
		String url2 = APP_loct(keys, values, InterfaceKey.CHANGECODE);
		http._getAsyn(url2, groupget);
	}

	/***
	 * 更换手机
	 */
	public static void ChangePhone(String idcard, String phone, String code,
			OkHttpClientManager.ResultCallback<User> groupget) {
		// 更换手机
		String[] keys = { "laravel_session", "phone", "vcode", "idcard" };
		// idcard is the last key even though it is the first parameter; keys and values stay
		// aligned by position.
		String[] values = { AccountDao.selectToken(), phone, code, idcard };
		String url2 = APP_loct(keys, values, InterfaceKey.CHANGEPHONE);
		http._getAsyn(url2, groupget);
	}

	/**
	 * 邀请好祐优惠码获取多城市哪里有好祐
	 */
	public static void SPECIALCARSITE(
			OkHttpClientManager.ResultCallback<User> call) {
		// 邀请好祐优惠码
		String[] keys = { "laravel_session", "lat", "lng" };
		// Position comes from Location at call time; lat comes before lng here, the reverse of
		// Car_Charging.
		String[] values = { AccountDao.selectToken(), Location.lat + "",
				Location.lng + "" };
		String url = APP_loct(keys, values, InterfaceKey.SPECIALCARSITE);
		http._getAsyn(url, call);
	}

	/**
	 * 投诉
	 */
	public static void Complaints_type(String type,
			OkHttpClientManager.ResultCallback<User> call) {
		// 投诉
		String[] keys = { "laravel_session", "type" };
		// type is passed through; the session always comes from AccountDao.
		String[] values = { AccountDao.selectToken(), type };
		String url = APP_loct(keys, values, InterfaceKey.COMPLAINTS);
		http._getAsyn(url, call);
	}

	/**
	 * 投诉站点
	 */
	public static void Complaints_site(String content, String id,
			String remark, OkHttpClientManager.ResultCallback<User> call) {
		// 投诉
		String[] keys = { "laravel_session", "site_id", "remark" };
		String[] values = { AccountDao.selectToken(), id, remark };
		String url = APP_loct(keys, values, InterfaceKey.COMPLAINTS_SITE);
		// content is appended after the signed query string, so it is not among the pairs given to
		// APP_loct, and nothing here adds a separator or encoding to it.
		url += content;
		http._getAsyn(url, call);
	}

	/**
	 * 投诉车辆
	 */
	public static void Complaints_car(String content, String id, String car_id,
			String remark, OkHttpClientManager.ResultCallback<User> call) {
		// 投诉
		String[] keys = { "laravel_session", "site_id", "remark", "car_id" };
		String[] values = { AccountDao.selectToken(), id, remark, car_id };
		String url = APP_loct(keys, values, InterfaceKey.COMPLAINTS_CAR);
		// As in Complaints_site, content is appended after the query and is not part of the signed
		// pairs.
		url += content;
		http._getAsyn(url, call);
	}

	/**
	 * 统计车辆用于显示车辆名片
	 * 
	 */
	public static void CarNum(OkHttpClientManager.ResultCallback<Car> call) {
		String[] keys = { "laravel_session" };
		// Only the stored token is sent.
		String[] values = { AccountDao.selectToken() };
		String url = APP_loct(keys, values, InterfaceKey.CARNUM);
		http._getAsyn(url, call);
	}

	public static void Car_Charging(
			OkHttpClientManager.ResultCallback<User> call) {
		String[] keys = { "laravel_session", "lng", "lat" };
		String[] values = { AccountDao.selectToken(), Location.lng + "",
				Location.lat + "" };
		String url = APP_loct(keys, values, InterfaceKey.CARCHARGING);
		http._getAsyn(url, call);
	}

	/**
	 * 排行榜
	 */
	public static void RankingList(String type, String page, String size,
			OkHttpClientManager.ResultCallback<User> call) {
		// 排行榜
		String[] keys = { "laravel_session", "type", "page", "size" };
		// type, page and size are caller strings, passed through.
		String[] values = { AccountDao.selectToken(), type, page, size };
		String url = APP_loct(keys, values, InterfaceKey.RANKINGLIST);
		http._getAsyn(url, call);
	}

	/**
	 * 搜索用户
	 */
	public static void RankingList_seek(String id,
			OkHttpClientManager.ResultCallback<User> call) {
		// 排行榜
		String[] keys = { "laravel_session", "id" };
		// Same RANKINGLIST endpoint, sending id instead of type, page and size.
		String[] values = { AccountDao.selectToken(), id };
		String url = APP_loct(keys, values, InterfaceKey.RANKINGLIST);
		http._getAsyn(url, call);
	}

	/**
	 * 他人信息
	 */
	public static void RankingList(String type, String id,
			OkHttpClientManager.ResultCallback<Personal> call) {
		// 排行榜
		String[] keys = { "laravel_session", "type", "member_id" };
		// Third RANKINGLIST request: id is sent as member_id and the reply is read as Personal.
		// The two RankingList overloads differ only by argument count.
		String[] values = { AccountDao.selectToken(), type, id };
		String url = APP_loct(keys, values, InterfaceKey.RANKINGLIST);
		http._getAsyn(url, call);
	}

	/**
	 * 女神节活动
	 */
	public static void Zan_(String type, String id, String content,
			OkHttpClientManager.ResultCallback<Zan> call) {
		String[] keys = { "laravel_session", "type", "id", "content" };
		// All four values are passed through; type and id keep the caller's order.
		String[] values = { AccountDao.selectToken(), type, id, content };
		String url = APP_loct(keys, values, InterfaceKey.GODDESSZAN);
		http._getAsyn(url, call);
	}

	/**
	 * 报名
	 */
	public static void Up_sign(String sign,
			OkHttpClientManager.ResultCallback<Zan> call) {
		String[] keys = { "laravel_session", "sign" };
		String[] values = { AccountDao.selectToken(), sign };
		String url = APP_loct(keys, values, InterfaceKey.UPSIGN);
		http._getAsyn(url, call);
	}

	/**
	 * 是否报名
	 */
	public static void Is_show(String is_show,
			OkHttpClientManager.ResultCallback<Zan> call) {
		String[] keys = { "laravel_session", "is_show" };
		// is_show is the caller's string, passed through.
		String[] values = { AccountDao.selectToken(), is_show };
		String url = APP_loct(keys, values, InterfaceKey.ISSHOW);
		http._getAsyn(url, call);
	}

	/**
	 * 广告
	 */
	public static void AdGet(
			OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> call) {
		String[] keys = { "laravel_session", "provice", "city", "district",
				"type" };
		// type is fixed at "2"; province, city and district come from Location at call time.
		String[] values = { AccountDao.selectToken(), Location.province,
				Location.city, Location.district, "2" };
		String url = APP_loct(keys, values, InterfaceKey.ADGET);
		http._getAsyn(url, call);
	}

	/**
	 * 
	 * 获取数据
	 * 
	 * @param idType
	 *            0 =最新 1=热门 2=附近
	 * 
	 * 
	 */
	public static void CrowdFunding(String page, String idType,
			OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> call) {
		String[] keys = { "laravel_session", "provice", "city", "page", "type" };
		// Unlike AdGet this sends no district; page and idType are the caller's strings.
		String[] values = { AccountDao.selectToken(), Location.province,
				Location.city, page, idType };
		String url = APP_loct(keys, values, InterfaceKey.CROWDFUNDING);
		http._getAsyn(url, call);
	}

	/**
	 * 搜索
	 * 
	 */
	public static void CrowdFunding_search(String provice, String city,
			String county, String title,
			OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> call) {
		String[] keys = { "laravel_session", "provice", "city", "county",
				"title" };
		// Region values come from the caller here, not from Location.
		String[] values = { AccountDao.selectToken(), provice, city, county,
				title };
		String url = APP_loct(keys, values, InterfaceKey.SEARCH);
		http._getAsyn(url, call);
	}

	/**
	 * 详情
	 */

	public static void Detail(String id,
			OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> call) {
		String[] keys = { "laravel_session", "id" };
		String[] values = { AccountDao.selectToken(), id };
		String url = APP_loct(keys, values, InterfaceKey.DETAIL);
		http._getAsyn(url, call);

	}

	/**
	 * 延期
	 */
	public static void Delay(String id, String day,
			OkHttpClientManager.ResultCallback<BaseEntity<Boolean>> call) {
		String[] keys = { "laravel_session", "id", "days" };
		// The day argument is sent under days.
		String[] values = { AccountDao.selectToken(), id, day };
		String url = APP_loct(keys, values, InterfaceKey.DELAY);
		http._getAsyn(url, call);
	}

	public static void Back(String id,
			OkHttpClientManager.ResultCallback<BaseEntity<Boolean>> call) {
		String[] keys = { "laravel_session", "site_crowdfunding_id" };
		// id is sent as site_crowdfunding_id, as in Collection and Message.
		String[] values = { AccountDao.selectToken(), id };
		String url = APP_loct(keys, values, InterfaceKey.CRWDFUNDINGBACK);
		http._getAsyn(url, call);
	}

	/**
	 * 去赞助
	 */
	public static void MySponsor(
			OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> call) {
		String[] keys = { "laravel_session", "size" };
		// MySponsor, MyCollection and MySupport each send size fixed at "1000" and differ only in
		// endpoint.
		String[] values = { AccountDao.selectToken(), "1000" };
		String url = APP_loct(keys, values, InterfaceKey.MYSPONSOR);
		http._getAsyn(url, call);
	}

	/**
	 * 我的收藏
	 */
	public static void MyCollection(
			OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> call) {
		String[] keys = { "laravel_session", "size" };
		String[] values = { AccountDao.selectToken(), "1000" };
		String url = APP_loct(keys, values, InterfaceKey.MYCOLLECTION);
		http._getAsyn(url, call);
	}

	/**
	 * 点击收藏
	 */
	public static void Collection(String id,
			OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> call) {
		String[] keys = { "laravel_session", "site_crowdfunding_id" };
		String[] values = { AccountDao.selectToken(), id };
		String url = APP_loct(keys, values, InterfaceKey.COLLECTION);
		http._getAsyn(url, call);
	}

	/**
	 * 筹款记录
	 */
	public static void MySupport(
			OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> call) {
		String[] keys = { "laravel_session", "size" };
		String[] values = { AccountDao.selectToken(), "1000" };
		String url = APP_loct(keys, values, InterfaceKey.MYSUPPORT);
		http._getAsyn(url, call);
	}

	/**
	 * 留言
	 */
	public static void Message(String id, String message,
			OkHttpClientManager.ResultCallback<BaseEntity<Address>> call) {
		String[] keys = { "laravel_session", "site_crowdfunding_id", "content",
				"type" };
		// Message and Reply share the MESSAGE endpoint: type "1" with site_crowdfunding_id versus
		// type "2" with id.
		String[] values = { AccountDao.selectToken(), id, message, "1" };
		String url = APP_loct(keys, values, InterfaceKey.MESSAGE);
		http._getAsyn(url, call);
	}

	/**
	 * 回复
	 */
	public static void Reply(String id, String message,
			OkHttpClientManager.ResultCallback<BaseEntity<Address>> call) {
		String[] keys = { "laravel_session", "id", "content", "type" };
		String[] values = { AccountDao.selectToken(), id, message, "2" };
		String url = APP_loct(keys, values, InterfaceKey.MESSAGE);
		http._getAsyn(url, call);
	}

	/**
	 * 我的站点
	 */
	public static void MySite(
			OkHttpClientManager.ResultCallback<BaseEntity<Address>> call) {
		String[] keys = { "laravel_session" };
		String[] values = { AccountDao.selectToken() };
		String url = APP_loct(keys, values, InterfaceKey.MYSITE);
		http._getAsyn(url, call);
	}

	/**
	 * 获取留言
	 * 
	 * @param call
	 */
	public static void GetMessage(String had_reply,
			OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> call) {
		String[] keys = { "laravel_session", "had_reply" };
		// had_reply is passed through as given.
		String[] values = { AccountDao.selectToken(), had_reply };
		String url = APP_loct(keys, values, InterfaceKey.GETMESSAGE);
		http._getAsyn(url, call);
	}

	/**
	 * 开启众筹
	 * 
	 * @param call
	 */
	public static void StartCrowdfunding(String provice, String city,
			String county, String days, String site_name, String site_adress,
			String site_adress_img, String lng, String lat,
			String site_declaration, String declaration_img,
			OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> call) {
		String[] keys = { "laravel_session", "provice", "city", "county",
				"days", "site_name", "site_adress", "site_adress_img", "lng",
				"lat", "site_declaration", "declaration_img" };
		// The twelve values must line up position by position with the twelve keys. A different
		// count makes APP_loct return an empty URL; a different order sends fields under the wrong
		// names.
		String[] values = { AccountDao.selectToken(), provice, city, county,
				days, site_name, site_adress, site_adress_img, lng, lat,
				site_declaration, declaration_img };
		String url = APP_loct(keys, values, InterfaceKey.STARTCROWDFUNDING);
		http._getAsyn(url, call);
	}

	/**
	 * 更新众筹
	 * 
	 * @param call
	 */
	public static void UpdateCrowdfunding(String site_declaration,
			String declaration_img, String site_crowdfunding_id,
			OkHttpClientManager.ResultCallback<BaseEntity<Boolean>> call) {
		String[] keys = { "laravel_session", "declaration_img",
				"site_declaration", "id" };
		// declaration_img comes before site_declaration in both arrays, the reverse of the
		// parameter order, and site_crowdfunding_id goes out as id.
		String[] values = { AccountDao.selectToken(), declaration_img,
				site_declaration, site_crowdfunding_id };
		String url = APP_loct(keys, values, InterfaceKey.UPDATECROWDFUNDING);
		http._getAsyn(url, call);
	}

	/**
	 * 创建赞助订单
	 * 
	 * @param call
	 */
	public static void CrowdfundingOrder(String money, String id,
			OkHttpClientManager.ResultCallback<BaseInfo> call) {
		String[] keys = { "laravel_session", "site_crowdfunding_id", "money" };
		// money is the caller's string, sent unchanged.
		String[] values = { AccountDao.selectToken(), id, money };
		String url = APP_loct(keys, values, InterfaceKey.CROWDFUNDINGORDER);
		http._getAsyn(url, call);
	}

	public static void OrderGet(String order_sn,
			OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> call) {
		String[] keys = { "laravel_session", "order_sn" };
		// order_sn is passed through under the same name.
		String[] values = { AccountDao.selectToken(), order_sn };
		String url = APP_loct(keys, values, InterfaceKey.ORDERGET);
		http._getAsyn(url, call);
	}

	/**
	 * 
	 * @param call
	 *            地图品牌
	 */
	public static void Brand(
			OkHttpClientManager.ResultCallback<BaseEntity<String>> call) {
		String[] keys = { "laravel_session", "lat", "lng" };
		String[] values = { AccountDao.selectToken(), Location.lat + "",
				Location.lng + "" };
		// Position from Location, lat before lng.
		String url = APP_loct(keys, values, InterfaceKey.BRAND);
		http._getAsyn(url, call);
	}

	/**
	 * 
	 * 
	 * @param call
	 *            积分商城
	 */
	public static void Point_exchange(
			OkHttpClientManager.ResultCallback<BaseEntity<Point>> call) {
		String[] keys = { "laravel_session" };
		String[] values = { AccountDao.selectToken() };
		String url = APP_loct(keys, values, InterfaceKey.PointEXCHANGE);
		http._getAsyn(url, call);
	}

	/**
	 * 
	 * 
	 * @param call
	 *            积分商城详情
	 */
	public static void Exchange(String page,
			OkHttpClientManager.ResultCallback<BaseEntity<List<Point>>> call) {
		String[] keys = { "laravel_session", "page" };
		String[] values = { AccountDao.selectToken(), page };
		String url = APP_loct(keys, values, InterfaceKey.EXCHANGEDETAIL);
		http._getAsyn(url, call);
	}

	/**
	 * 
	 * 
	 * @param call
	 *            消费列表
	 */
	public static void Consume(String page,
			OkHttpClientManager.ResultCallback<BaseEntity<List<Point>>> call) {
		String[] keys = { "laravel_session", "page" };
		String[] values = { AccountDao.selectToken(), page };
		String url = APP_loct(keys, values, InterfaceKey.POINTDETAIL);
		http._getAsyn(url, call);
	}

	/**
	 * 
	 * 
	 * @param call
	 *            积分商品详情
	 */
	public static void GoodsDetail(String id,
			OkHttpClientManager.ResultCallback<BaseEntity<Point>> call) {
		String[] keys = { "laravel_session", "id" };
		String[] values = { AccountDao.selectToken(), id };
		String url = APP_loct(keys, values, InterfaceKey.GOODSDETAIL);
		http._getAsyn(url, call);
	}

	/**
	 * 
	 * 
	 * @param call
	 *            积分兑换
	 */
	public static void PointExchange(String id,
			OkHttpClientManager.ResultCallback<BaseEntity<String>> call) {
		String[] keys = { "laravel_session", "id" };
		String[] values = { AccountDao.selectToken(), id };
		// The id argument names the item to exchange.
		String url = APP_loct(keys, values, InterfaceKey.EXCHANGE);
		http._getAsyn(url, call);
	}

	/**
	 * 
	 * 
	 * @param call
	 *            更换手机记录
	 */
	public static void ChangePhoneGet(
			OkHttpClientManager.ResultCallback<BaseEntity<List<User>>> call) {
		String[] keys = { "laravel_session" };
		String[] values = { AccountDao.selectToken() };
		String url = APP_loct(keys, values, InterfaceKey.CHANGEPHONELOG);
		http._getAsyn(url, call);
	}

	/**
	 * 获取发票
	 * 
	 * @param call
	 */
	public static void Invoice_get(String type,
			OkHttpClientManager.ResultCallback<BaseEntity<List<Car>>> call) {
		String[] keys = { "laravel_session", "type" };
		// type is the caller's string.
		String[] values = { AccountDao.selectToken(), type };
		String url = APP_loct(keys, values, InterfaceKey.INVOICE);
		http._getAsyn(url, call);
	}

	/**
	 * 获取发票记录
	 * 
	 * @param call
	 */
	public static void Invoice_History(String type, String id,
			OkHttpClientManager.ResultCallback<BaseEntity<List<Car>>> call) {
		String[] keys = { "laravel_session", "type", "id" };
		String[] values = { AccountDao.selectToken(), type, id };
		String url = APP_loct(keys, values, InterfaceKey.GETINVOICE);
		http._getAsyn(url, call);
	}

	/**
	 * 获取开票内容
	 * 
	 * @param call
	 */
	public static void Invoice_Record(String id,
			OkHttpClientManager.ResultCallback<BaseEntity<List<Car>>> call) {
		String[] keys = { "laravel_session", "id" };
		String[] values = { AccountDao.selectToken(), id };
		String url = APP_loct(keys, values, InterfaceKey.INVOICERECORD);
		http._getAsyn(url, call);
	}

	/**
	 * 提交开票参数
	 * 
	 * @param call
	 */
	public static void Invoice_apply(String service_type, String gmf_mc,
			String gmf_nsrsbh, String phone, String bank, String bank_account,
			String record_id, String type, String address, String email,
			String money, String num,
			OkHttpClientManager.ResultCallback<BaseEntity<String>> call) {
		String[] keys = { "laravel_session", "service_type", "gmf_mc",
				"gmf_nsrsbh", "phone", "bank", "bank_account", "record_id",
				"type", "address", "email", "money", "num" };
		// The thirteen values match the thirteen keys by position, so reordering one array without
		// the other sends fields under the wrong names.
		String[] values = { AccountDao.selectToken(), service_type, gmf_mc,
				gmf_nsrsbh, phone, bank, bank_account, record_id, type,
				address, email, money, num };
		String url = APP_loct(keys, values, InterfaceKey.APPLY);

		http._getAsyn(url, call);
	}

	/**
	 * 获取短租详情
	 */
	public static void RentCarGet(
			OkHttpClientManager.ResultCallback<BaseEntity<List<RentCar>>> call) {
		String[] keys = { "laravel_session" };
		String[] values = { AccountDao.selectToken() };
		String url = APP_loct(keys, values, InterfaceKey.RENTCAR);
		http._getAsyn(url, call);
	}

	/**
	 * 创建短租订单
	 */
	public static void RentCarOrder(String start_time, String end_time,
			OkHttpClientManager.ResultCallback<BaseEntity<RentCar>> call) {
		String[] keys = { "laravel_session", "start_time", "end_time" };
		// start_time and end_time are passed through as given; no format check happens here.
		String[] values = { AccountDao.selectToken(), start_time, end_time };
		String url = APP_loct(keys, values, InterfaceKey.RENTORDER);
		http._getAsyn(url, call);
	}

	/***
	 * 解除锁定
	 */
	public static void CANCELPAY() {
		String[] Cancelkeys = { "laravel_session"};
		String[] Cancelvalues = {AccountDao.selectToken()};
		String Cancel = APP_loct(Cancelkeys, Cancelvalues, InterfaceKey.CANCELPAY);
		// Both handlers are empty, so neither success nor error reaches any caller.
		http._getAsyn(Cancel, new OkHttpClientManager.ResultCallback<BaseEntity<List<User>>>() {
			@Override
			public void onError(Request request, Exception e) {
			}

			@Override
			public void onResponse(BaseEntity<List<User>> response) {
			}
		});
	}
	/**
	 * 拼接公共参数（agent、version、app_id）并签名
	 * 
	 * @param key
	 *            数据数组
	 * @param values
	 *            值数组
	 * @param URL
	 * @return url，键值数量不一致时为空串
	 */
	public static String APP_loct(String[] key, String[] values, String URL) {
		// Example: keys {"laravel_session"} and values {"t"} become laravel_session, agent,
		// version, app_id and t, android, 1.6.9, 1. SecureUtil.getFirstSecureFromMd5 turns these
		// pairs into the text placed after "?".
		String[] keys = keyConcate(key);
		String[] val = valuesConcate(values);
		String url = "";
		// The URL is only built when the counts match. Otherwise url stays "", and the request
		// methods pass that empty string straight to _getAsyn.
		if (keys.length == val.length) {
			String str = SecureUtil.getFirstSecureFromMd5(keys, val);
			url = URL + "?" + str;
		}
		return url;
	}

	/**
	 * Works like the three-argument APP_loct but also derives a secret from the token and stores
	 * it.
	 */
	public static String APP_loct(String[] key, String[] values, String token,
			String URL) {
		String[] keys = keyConcate(key);
		String[] val = valuesConcate(values);
		String url = "";
		if (keys.length == val.length) {
			// 第一次加密
			String str = SecureUtil.getFirstSecureFromMd5(keys, val);
			// 第二次加密
			str = SecureUtil.getSecretStr(str, token, 1);
			// 第三次加密
			str = SecureUtil.getSecretStr(str, token, 2);
			// getFirstSecureFromMd5 is called again because str was overwritten by the two
			// getSecretStr steps. The query keeps the plain pair text, and the derived value goes
			// in secret.
			url = URL + "?" + SecureUtil.getFirstSecureFromMd5(keys, val)
					+ "&secret=" + str;
			// The derived secret is stored each time a URL is built, before the request is even
			// sent.
			AccountDao.updatetwoSecret(str);
		}
		return url;
	}

	public static String[] keyConcate(String[] key) {
		// Three slots are reserved after the caller's keys. valuesConcate must add its three
		// values in the same order, or every fixed pair would mismatch.
		String[] gs = new String[key.length + 3];
		for (int i = 0; i < key.length; i++)
			gs[i] = key[i];
		gs[key.length] = "agent";
		gs[key.length + 1] = "version";
		gs[key.length + 2] = "app_id";
		return gs;
	}

	public static String[] valuesConcate(String[] values) {
		// The caller's values keep their positions, so value i still pairs with key i from
		// keyConcate.
		String[] gs = new String[values.length + 3];
		for (int i = 0; i < values.length; i++)
			gs[i] = values[i];
		gs[values.length] = "android";
		// The version string sent with every signed request; agent "android" and app_id "1" fill
		// the other two fixed slots.
		gs[values.length + 1] = "1.6.9";
		gs[values.length + 2] = "1";
		return gs;
	}

	/**
	 * 获取手机型号信息
	 */
	public static String getInfo() {
		// 手机型号
		String model = android.os.Build.MODEL;
		// The same Build.MODEL value that AddLogin and mobile send as phone_type.
		return model;
	}
}

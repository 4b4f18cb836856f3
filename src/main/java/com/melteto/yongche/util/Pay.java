/*
 * Starts payment for an order. It builds a small JSON of trade number, total fee and description,
 * URL-encodes it, and asks the server for payment parameters for the chosen channel using the
 * stored token. Each callback dismisses the loading dialog, and success hands the result to
 * PayUtil.
 */
package com.melteto.yongche.util;

import android.app.Activity;
import android.app.Dialog;

import com.squareup.okhttp.Request;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.BaseInfo;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 订单生成后的支付：no 为 1 走支付宝，2 走微信；取到支付参数后关闭 loading 并交给 PayUtil。
 */
public class Pay {
	public static void pay(final Dialog loading, int no, final Activity activity, String orderDesc, BaseInfo order) {
		final PayUtil pu = new PayUtil();
		// Values are concatenated into the JSON as they are: trade_no A1 and fee 9.9 give
		// {"trade_no":"A1","total_fee":"9.9","order_desc":"..."} before encoding.
		String json = "{\"trade_no\":\"" + order.getTrade_no() + "\",\"total_fee\":\"" + order.getTotal_fee() + "\","
				+ "\"order_desc\":\"" + orderDesc + "\"}";
		String encodedUrl;
		try {
			encodedUrl = URLEncoder.encode(json, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			loading.dismiss();
			return;
		}
		if (no == 1) {// 支付宝
			HttpRts.GetAliPay(AccountDao.selectToken(), encodedUrl, new OkHttpClientManager.ResultCallback<Map<String, String>>() {
				@Override
				public void onError(Request request, Exception e) {
					loading.dismiss();
				}

				@Override
				public void onResponse(Map<String, String> response) {
					loading.dismiss();
					// This channel needs only the response's result string, while the other passes
					// the whole map to PayUtil.
					pu.alipay3(response.get("result"), activity);
				}
			});
		} else if (no == 2) {// 微信
			HttpRts.GetIWXApi(AccountDao.selectToken(), encodedUrl, new OkHttpClientManager.ResultCallback<Map<String, String>>() {
				@Override
				public void onError(Request request, Exception e) {
					loading.dismiss();
				}

				@Override
				public void onResponse(Map<String, String> response) {
					loading.dismiss();
					pu.WXApi(activity, response);
				}
			});
		}
	}
}

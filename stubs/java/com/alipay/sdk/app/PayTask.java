package com.alipay.sdk.app;

import android.app.Activity;

/**
 * 支付宝支付 SDK PayTask 的替身（仓库不提供；这里没有支付宝）：无论订单如何，一律答“用户取消”，即未支付。
 * 订单是否已付只由服务器决定（替身服务器上只有测试自己的调用能把交易标为已付）。
 */
public class PayTask {
	public PayTask(Activity activity) {
	}

	/**
	 * Both arguments are ignored and no payment screen opens, unlike Alipay's SDK.
	 */
	public String pay(String orderInfo, boolean isShowPayLoading) {
		return "resultStatus={6001};memo={用户取消};result={}";
	}
}

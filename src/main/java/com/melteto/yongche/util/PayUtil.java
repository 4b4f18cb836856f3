/*
 * Hands payments and shares to the WeChat and Alipay SDKs using values the caller already has.
 * WeChat Pay copies the server's signed fields into a PayReq, Alipay runs PayTask on its own
 * thread, and sharing wraps a web page in a WeChat message. No call returns a result.
 */
package com.melteto.yongche.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 微信、支付宝支付和微信分享。支付结果不在这里处理：各页面回到前台时向服务器查询订单状态。
 */
public class PayUtil {
	/** 微信支付：用服务器 wxpay/index 返回的参数调起微信 */
	public void WXApi(Activity activity, Map<String, String> resp) {
		IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
		// The app is registered under the appid from the same response before the request is sent,
		// so the request goes out under that id.
		api.registerApp(resp.get("appid"));
		PayReq req = new PayReq();
		req.appId = resp.get("appid");
		req.partnerId = resp.get("partnerid");
		req.prepayId = resp.get("prepayid");
		req.packageValue = resp.get("package");
		req.nonceStr = resp.get("noncestr");
		req.timeStamp = resp.get("timestamp");
		req.sign = resp.get("sign");
		api.sendReq(req);
	}

	/** 支付宝支付：orderInfo 为服务器 alipay/index 返回的 result，PayTask 不能在主线程调用 */
	public void alipay3(final String orderInfo, final Activity activity) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// pay blocks until the Alipay flow ends, which is why it runs on a new thread. Its
				// returned result is dropped, and the thread ends with the call.
				new PayTask(activity).pay(orderInfo, true);
			}
		}).start();
	}

	/** 微信分享网页，scene 0 好友，1 朋友圈 */
	public static void WxUrlShare(Activity activity, String url, String title, String desc, Bitmap thumb, int scene) {
		WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
		msg.title = title;
		msg.description = desc;
		msg.setThumbImage(thumb);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = "webpage" + System.currentTimeMillis();
		req.message = msg;
		// Any scene other than 1, including 0, goes to a chat.
		req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		WXAPIFactory.createWXAPI(activity, null).sendReq(req);
	}
}

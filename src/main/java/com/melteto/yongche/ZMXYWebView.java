/*
 * Extends XYWebView with a script bridge named "android" and a pageStarted check that closes the
 * page.
 */
package com.melteto.yongche;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;

import com.melteto.yongche.entity.JavaScriptInterface;

/**
 * 芝麻信用授权页：授权结束跳到回调地址（路径以 appZmxy 结尾）或网页调用 android.actionFromJs() 时关闭，
 * 调用方在 onResume 中重新获取信用分
 */
public class ZMXYWebView extends XYWebView {
	@SuppressLint({ "JavascriptInterface", "AddJavascriptInterface" })
	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		wv_xy.addJavascriptInterface(new JavaScriptInterface(this), "android");
	}

	@Override
	protected void pageStarted(String url) {
		// Only the path is checked, so query text is ignored: a path of "/notify/appZmxy" closes
		// the page.
		String path = Uri.parse(url).getPath();
		if (path != null && path.endsWith("appZmxy"))
			finish();
	}
}

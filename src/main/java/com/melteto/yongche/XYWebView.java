/*
 * Loads the page named by extra "URL" in an in-app WebView with scripts and DOM storage enabled.
 * The page title replaces the header text as it arrives. Every page start is passed to the
 * overridable pageStarted hook, and the back key walks the web history before leaving.
 */
package com.melteto.yongche;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melteto.yongche.baseutils.BaseActivity;

/**
 * 网页：在 WebView 中打开 extra "URL"（协议、用车指南、活动页），标题取网页标题
 */
@SuppressLint("SetJavaScriptEnabled")
public class XYWebView extends BaseActivity {
	@Bind(R.id.tv_hand)
	TextView tv_hand;
	@Bind(R.id.wv_xy)
	WebView wv_xy;

	@OnClick(R.id.ll_hand_back)
	void click(View v) {
		mSwipeBackHelper.backward();
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_xywebview);
		ButterKnife.bind(this);
		wv_xy.getSettings().setJavaScriptEnabled(true);
		wv_xy.getSettings().setDomStorageEnabled(true);
		wv_xy.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				// Each title the page reports replaces the header, so in-page navigation updates
				// it too.
				tv_hand.setText(title);
			}
		});
		// 链接在本页打开，每次开始加载都交给 pageStarted
		wv_xy.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				pageStarted(url);
			}
		});
	}

	/** 页面开始加载时调用，子类据地址处理 */
	protected void pageStarted(String url) {
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
		wv_xy.loadUrl((String) getIntent().getSerializableExtra("URL"));
	}

	/** 返回键先在网页内后退 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key stays in the page only when there is web history; with none it falls through to
		// normal back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && wv_xy.canGoBack()) {
			wv_xy.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}

/*
 * Base page whose onCreate runs initView, setListener and processLogic in that order, so views are
 * bound before listeners and business logic use them.
 */
package com.melteto.yongche.baseutils;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.melteto.yongche.toast.MyToast;

/**
 * 所有页面的基类：onCreate 依次调用 initView、setListener、processLogic；
 * mSwipeBackHelper 负责页面的前进、后退与滑动返回。
 */
public abstract class BaseActivity extends FragmentActivity implements BGASwipeBackHelper.Delegate {
	protected BGASwipeBackHelper mSwipeBackHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Created before any subclass hook runs, so subclasses can use it from initView onward.
		mSwipeBackHelper = new BGASwipeBackHelper(this, this);
		super.onCreate(savedInstanceState);
		initView(savedInstanceState);
		setListener();
		processLogic(savedInstanceState);
	}

	/** 加载布局、绑定控件 */
	protected abstract void initView(Bundle savedInstanceState);

	/** 设置监听 */
	protected abstract void setListener();

	/** 处理业务逻辑 */
	protected abstract void processLogic(Bundle savedInstanceState);

	/** 是否支持滑动返回 */
	@Override
	public boolean isSupportSwipeBack() {
		return true;
	}

	/** 状态栏颜色 */
	protected void setStatusBarColor(int color) {
		// Window.setStatusBarColor needs Android 5.0 (API 21) or later.
		getWindow().setStatusBarColor(color);
	}

	protected void Toast(String s) {
		// Shows the message through MyToast with this activity as the context.
		MyToast.AsToast(s, this);
	}
}

/*
 * A determinate horizontal ProgressBar fixed to a 0-100 range, whose progress is set through an
 * animation.
 */
package com.melteto.yongche.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条(0-100),进度以动画走到目标值
 */
public class HorizontalProgressBar extends ProgressBar {

	public HorizontalProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, android.R.attr.progressBarStyleHorizontal);
		setIndeterminate(false);
		setMax(100);
	}

	/**
	 * 百分比超出0-100时取边界(金额为0时调用方会传入极大值)
	 */
	public void setProgressWithAnimation(int percent) {
		// Each call animates from 0, not from the current progress; 150 is clamped to 100 and -5
		// to 0.
		ObjectAnimator.ofInt(this, "progress", 0, Math.max(0, Math.min(percent, 100)))
				.setDuration(1000).start();
	}
}

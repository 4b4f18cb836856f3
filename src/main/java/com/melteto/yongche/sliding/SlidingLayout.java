/*
 * Lets the user swipe an activity away to the right. bindActivity moves the window's existing
 * decor child into this layout and puts the layout in its place, so all content moves together.
 * Touches are intercepted only once a move counts as a rightward drag. From then on onTouchEvent
 * slides the content with the finger, and on release either animates it off-screen and finishes
 * the activity or springs it back.
 */
package com.melteto.yongche.sliding;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 右滑关闭:包住decorView的内容,向右拖过三分之一宽度即结束Activity,否则弹回
 */
public class SlidingLayout extends FrameLayout {
	private Activity activity;
	private View content;
	private final int touchSlop;
	private float downX, downY;
	private boolean dragging;

	public SlidingLayout(Activity activity) {
		super(activity);
		touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
	}

	/**
	 * 把decorView原有的内容移到本布局中,须在setContentView之前调用
	 */
	public void bindActivity(Activity activity) {
		this.activity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		content = decor.getChildAt(0);
		decor.removeView(content);
		addView(content);
		decor.addView(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getRawX();
			downY = ev.getRawY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			checkDrag(ev);
			break;
		}
		return dragging;
	}

	// 明显向右的横向滑动才算拖动
	private void checkDrag(MotionEvent ev) {
		float dx = ev.getRawX() - downX;
		// Once dragging is true it stays true for the rest of the gesture. Example with touchSlop
		// 16: dx 30, dy 10 qualifies because 30 > 16 and 30 > 20; dx 30, dy 20 does not.
		dragging = dragging || dx > touchSlop && dx > Math.abs(ev.getRawY() - downY) * 2;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float dx = Math.max(0, ev.getRawX() - downX);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_MOVE:
			checkDrag(ev);
			if (dragging)
				content.setTranslationX(dx);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging && ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3) {
				content.animate().translationX(getWidth()).setDuration(150).withEndAction(new Runnable() {
					@Override
					public void run() {
						activity.finish();
					}
				});
			} else {
				content.animate().translationX(0).setDuration(150);
			}
			dragging = false;
			break;
		}
		return true;
	}
}

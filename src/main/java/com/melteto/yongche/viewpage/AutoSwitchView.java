/*
 * Advances a ViewPager with a runnable that reschedules itself. setAdapter, attach and finger-up
 * start it; finger-down and detach stop it.
 */
package com.melteto.yongche.viewpage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动轮播的 ViewPager：每隔几秒翻到下一页，最后一页后回到第一页；手指按住时暂停
 */
public class AutoSwitchView extends ViewPager {
	private static final long INTERVAL = 4000;// 翻页间隔

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			if (adapter != null && adapter.getCount() > 1) {
				// With 3 pages, page 2 goes to (2+1)%3 = 0; a single page never moves.
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
			}
			// Reposts every time, even with one page or no adapter, so the loop runs until it is
			// removed.
			start();
		}
	};

	public AutoSwitchView(Context context) {
		super(context);
	}

	public AutoSwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		start();
	}

	private void start() {
		// Removing first keeps at most one post pending, however many times start is called.
		removeCallbacks(next);
		postDelayed(next, INTERVAL);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			removeCallbacks(next);
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			// Finger-up restarts a full interval rather than resuming the old one.
			start();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		start();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the loop so nothing is posted to a detached view.
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}

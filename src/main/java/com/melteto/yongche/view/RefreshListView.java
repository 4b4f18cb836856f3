/*
 * Adds a pull-down header to a ListView, driven entirely by this view's own touch handling. State
 * and the header's top padding move together through setState: hidden at -headerHeight, RELEASE at
 * 0 or more, and REFRESHING, which blocks dragging until hideHeaderView is called.
 */
package com.melteto.yongche.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melteto.yongche.R;

/**
 * 下拉刷新的 ListView：在顶部下拉头部，拉够高度松手即进入刷新并通知监听；刷新完由调用方 hideHeaderView() 收起
 */
public class RefreshListView extends ListView {
	private static final int PULL = 0;// 下拉刷新
	private static final int RELEASE = 1;// 松开刷新
	private static final int REFRESHING = 2;// 正在刷新
	private View header;
	private TextView tv_refresh_header;
	private ProgressBar pb_refresh_header;
	private int headerHeight;
	private int state = PULL;
	/**
	 * -1 means no gesture start point is known.
	 */
	private float downY = -1;
	private SwipeRefreshLayout.OnRefreshListener listener;

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
		tv_refresh_header = (TextView) header.findViewById(R.id.tv_refresh_header);
		pb_refresh_header = (ProgressBar) header.findViewById(R.id.pb_refresh_header);
		// measure(0, 0) is an unspecified measure, which gives the header's natural height before
		// layout.
		header.measure(0, 0);
		headerHeight = header.getMeasuredHeight();
		header.setPadding(0, -headerHeight, 0, 0);
		// Not selectable, so the header receives no item clicks.
		addHeaderView(header, null, false);
	}

	public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
		this.listener = listener;
	}

	/** 刷新结束，收起头部 */
	public void hideHeaderView() {
		setState(PULL, -headerHeight);
	}

	private void setState(int state, int top) {
		this.state = state;
		header.setPadding(0, top, 0, 0);
		pb_refresh_header.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
		tv_refresh_header.setText(state == PULL ? "下拉刷新" : state == RELEASE ? "松开刷新" : "正在刷新...");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// When no DOWN was seen here, the first MOVE becomes the start point.
			if (downY < 0) {
				downY = ev.getY();
			}
			// 拉动距离减半，手感更沉
			int top = (int) (ev.getY() - downY) / 2 - headerHeight;
			// With headerHeight 120, a 300 px drag gives top 30 (RELEASE) and a 100 px drag gives
			// -70 (PULL). The padding test keeps following the finger back up until the header is
			// hidden, and returning true stops the list from scrolling meanwhile.
			if (state != REFRESHING && getFirstVisiblePosition() == 0 && (top > -headerHeight || header.getPaddingTop() > -headerHeight)) {
				top = Math.max(top, -headerHeight);
				setState(top >= 0 ? RELEASE : PULL, top);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			downY = -1;
			if (state != REFRESHING && header.getPaddingTop() > -headerHeight) {
				// 刚才在拉头部：不当作点击行
				ev.setAction(MotionEvent.ACTION_CANCEL);
				// RELEASE starts the refresh with the header fully shown; a shorter pull just
				// hides the header again.
				if (state == RELEASE) {
					setState(REFRESHING, 0);
					if (listener != null) {
						listener.onRefresh();
					}
				} else {
					setState(PULL, -headerHeight);
				}
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}

/*
 * Drag-and-snap panel. The layout moves its content by scrolling itself, so the panel top is
 * -getScrollY(), clamped between closedTop and exitTop. onSizeChanged() computes the three stop
 * positions and re-applies the current status. moveTo() is the one place that moves the panel,
 * updates status and reports progress. Drags come in through onInterceptTouchEvent and
 * onTouchEvent. On release, smoothTo() runs a Scroller that the step Runnable advances every 16
 * ms. A view-tree scroll listener reports the scrolling of the first ContentScrollView found among
 * the children.
 */
package com.melteto.yongche.scrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.melteto.yongche.scrolllayout.content.ContentScrollView;

/**
 * 可上下拖动的底部面板（盖在地图上）。三个停靠位置：
 * CLOSED 面板拉到顶部铺满，OPENED 停在中间（初始），EXIT 只露出底部一截。
 * 面板上方的空白处不拦截触摸，交给下面的地图。
 */
public class ScrollLayout extends FrameLayout {

	public enum Status {
		OPENED, CLOSED, EXIT
	}

	public interface OnScrollChangedListener {
		/** 进度：CLOSED 为 0，OPENED 为 1，从 OPENED 往 EXIT 为负 */
		void onScrollProgressChanged(float currentProgress);

		void onScrollFinished(Status currentStatus);

		/** 面板内容（ContentScrollView）滚动到的位置 */
		void onChildScroll(int top);
	}

	private Status status = Status.OPENED;
	private OnScrollChangedListener listener;
	private Scroller scroller;
	private int touchSlop;
	private int closedTop, openedTop, exitTop;// 三个位置面板顶部离控件顶部的距离
	private float downY, lastY;
	private boolean dragging;
	private ContentScrollView content;
	/**
	 * Last reported content scroll, so onChildScroll fires only when that value changes.
	 */
	private int lastChildScroll;

	public ScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// 内容滚动时通知监听
		getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				ContentScrollView c = content();
				if (c != null && c.getScrollY() != lastChildScroll) {
					lastChildScroll = c.getScrollY();
					if (listener != null) {
						listener.onChildScroll(lastChildScroll);
					}
				}
			}
		});
	}

	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		this.listener = listener;
	}

	public Status getCurrentStatus() {
		return status;
	}

	public void scrollToOpen() {
		smoothTo(openedTop);
	}

	public void scrollToClose() {
		smoothTo(closedTop);
	}

	public void scrollToExit() {
		smoothTo(exitTop);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		closedTop = 0;
		// For a view 1600 px high at density 2: closedTop 0, openedTop 800, exitTop 1600 - 160 =
		// 1440.
		openedTop = h / 2;
		exitTop = h - (int) (80 * getResources().getDisplayMetrics().density);
		// Cancels a running animation so it does not keep heading for a position computed for the
		// old size.
		stop();
		moveTo(status == Status.CLOSED ? closedTop : status == Status.OPENED ? openedTop : exitTop);
	}

	/** 面板当前顶部位置 */
	private int top() {
		// The content is shifted down by scrolling to a negative Y, so a top of 800 means scrollY
		// -800.
		return -getScrollY();
	}

	private void moveTo(int top) {
		// Clamps to closedTop..exitTop before scrolling. status changes only at an exact stop
		// position, so between stops it keeps its previous value.
		scrollTo(0, -Math.max(closedTop, Math.min(exitTop, top)));
		if (top() == closedTop) {
			status = Status.CLOSED;
		} else if (top() == openedTop) {
			status = Status.OPENED;
		} else if (top() == exitTop) {
			status = Status.EXIT;
		}
		// The guard avoids dividing by zero before the size is known, when all tops are still 0.
		if (listener != null && openedTop > closedTop) {
			// With tops 0/800/1440: top 400 gives 0.5, top 800 gives 1, top 1120 gives
			// (800-1120)/640 = -0.5, and top 1440 gives -1.
			float p = top() <= openedTop ? (top() - closedTop) / (float) (openedTop - closedTop)
					: (openedTop - top()) / (float) (exitTop - openedTop);
			listener.onScrollProgressChanged(p);
		}
	}

	/** 按动画一步步移到目标位置，到达后通知 onScrollFinished */
	private final Runnable step = new Runnable() {
		@Override
		public void run() {
			// Advances the Scroller by elapsed time; on the last frame the current position is the
			// target, so the move still lands the panel exactly there.
			scroller.computeScrollOffset();
			moveTo(scroller.getCurrY());
			if (!scroller.isFinished()) {
				postDelayed(this, 16);
			} else if (listener != null) {
				// status is whatever moveTo last set, which is the stop position reached.
				listener.onScrollFinished(status);
			}
		}
	};

	private void stop() {
		scroller.forceFinished(true);
		// Removes pending steps so that two animations never interleave.
		removeCallbacks(step);
	}

	private void smoothTo(int top) {
		stop();
		// Animates over 300 ms from the current top. A zero distance still posts one step and
		// still reports finish.
		scroller.startScroll(0, top(), 0, top - top(), 300);
		post(step);
	}

	private ContentScrollView content() {
		if (content == null) {
			// Cached after the first search; while none is found, the search runs again on every
			// call.
			content = find(this);
		}
		return content;
	}

	/**
	 * Depth-first search, so the first ContentScrollView in child order wins.
	 */
	private static ContentScrollView find(View v) {
		if (v instanceof ContentScrollView) {
			return (ContentScrollView) v;
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				ContentScrollView c = find(g.getChildAt(i));
				if (c != null) {
					return c;
				}
			}
		}
		return null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Distance is measured from the down point, not from the last move.
			float dy = ev.getY() - downY;
			if (Math.abs(dy) > touchSlop) {
				// 铺满时，只有内容已在顶部且往下拉才拖面板，否则滚内容
				ContentScrollView c = content();
				// dragging is worked out again on each move past the slop, so it can turn back to
				// false; outside the fully expanded state any such move drags the panel.
				dragging = status != Status.CLOSED || top() != closedTop
						|| (dy > 0 && (c == null || c.getScrollY() == 0));
				// Resetting lastY here makes the first drag step in onTouchEvent start from this
				// point instead of jumping by the slop.
				lastY = ev.getY();
			}
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = lastY = ev.getY();
			// 面板上方的空白处交给地图
			if (ev.getY() < top()) {
				return false;
			}
			// Touching the panel stops a running snap animation so the finger takes over.
			stop();
			return true;
		case MotionEvent.ACTION_MOVE:
			// Covers touches that reach onTouchEvent directly, where no intercept has set
			// dragging.
			if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
				dragging = true;
				lastY = ev.getY();
			}
			if (dragging) {
				// Moves by the finger's change since the last event; moveTo clamps the result.
				moveTo(top() + (int) (ev.getY() - lastY));
				lastY = ev.getY();
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				// 停到最近的位置
				int t = top();
				// Picks the nearest stop, and a tie goes to the lower stop. With tops 0/800/1440:
				// t=350 goes to 0, t=400 (a tie) goes to 800, and t=1120 (320 vs 320) goes to
				// 1440.
				int to = Math.abs(t - closedTop) < Math.abs(t - openedTop) ? closedTop
						: Math.abs(t - openedTop) < Math.abs(t - exitTop) ? openedTop : exitTop;
				smoothTo(to);
			}
			// Reset so the next gesture starts undecided.
			dragging = false;
			return true;
		}
		return super.onTouchEvent(ev);
	}
}

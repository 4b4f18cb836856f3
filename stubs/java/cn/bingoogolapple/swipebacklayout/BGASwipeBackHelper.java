package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for BGASwipeBackLayout's helper (an aar that no registry serves): only the members the
 * app calls. forward starts an activity, forwardAndFinish starts it and finishes the current one,
 * backward finishes; the edge swipe itself is not drawn.
 */
public class BGASwipeBackHelper {
	public interface Delegate {
		boolean isSupportSwipeBack();
	}

	private final Activity mActivity;
	private final Delegate mDelegate;
	private boolean mSwipeBackEnable = true;

	public BGASwipeBackHelper(Activity activity, Delegate delegate) {
		mActivity = activity;
		mDelegate = delegate;
	}

	public boolean isSwipeBackEnable() {
		return mSwipeBackEnable && mDelegate.isSupportSwipeBack();
	}

	public BGASwipeBackHelper setSwipeBackEnable(boolean enable) {
		mSwipeBackEnable = enable;
		return this;
	}

	public void forward(Class<?> cls) {
		forward(new Intent(mActivity, cls));
	}

	public void forward(Intent intent) {
		// The library also hides the keyboard and plays a slide animation; not here.
		mActivity.startActivity(intent);
	}

	public void forward(Intent intent, int requestCode) {
		mActivity.startActivityForResult(intent, requestCode);
	}

	public void forwardAndFinish(Class<?> cls) {
		forwardAndFinish(new Intent(mActivity, cls));
	}

	public void forwardAndFinish(Intent intent) {
		forward(intent);
		mActivity.finish();
	}

	public void backward() {
		mActivity.finish();
	}
}

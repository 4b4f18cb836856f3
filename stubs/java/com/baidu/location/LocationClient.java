package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度定位 SDK LocationClient 的替身（真 SDK 为带 native 库的 aar，仓库不提供；主机上也没有定位设备）。
 * start() 之后把一次定位结果投递到主线程（从不同步回调），scanSpan > 0 时每隔 scanSpan 毫秒再投递一次，直到 stop()。
 * 位置取自系统属性 yongche.lat / yongche.lng / yongche.city / yongche.province / yongche.district，
 * 默认是 Location 自己的缺省位置：长沙（28.21, 112.98），湖南省 长沙市 芙蓉区；属性设为空串时该项为 null，如定位失败、没有地址信息时。
 */
public class LocationClient {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> mListeners = new ArrayList<>();
	private LocationClientOption mOption = new LocationClientOption();
	private boolean mStarted;
	private final Runnable mFix = new Runnable() {
		@Override
		public void run() {
			if (!mStarted) return;
			BDLocation location = new BDLocation(
					Double.parseDouble(System.getProperty("yongche.lat", "28.21")),
					Double.parseDouble(System.getProperty("yongche.lng", "112.98")),
					address("yongche.city", "长沙市"),
					address("yongche.province", "湖南省"),
					address("yongche.district", "芙蓉区"));
			for (BDLocationListener l : new ArrayList<>(mListeners)) l.onReceiveLocation(location);
			if (mStarted && mOption.scanSpan > 0) mHandler.postDelayed(this, mOption.scanSpan);
		}
	};

	private static String address(String key, String def) {
		String value = System.getProperty(key, def);
		return value.isEmpty() ? null : value;
	}

	/**
	 * The context is ignored, unlike Baidu's client, which needs it to reach the location service.
	 */
	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		mListeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		mOption = option;
	}

	public void start() {
		if (mStarted) return;
		mStarted = true;
		mHandler.post(mFix);
	}

	public void stop() {
		mStarted = false;
		mHandler.removeCallbacks(mFix);
	}

	public boolean isStarted() {
		return mStarted;
	}

	/** 立即再定位一次；与尚未送出的一次合并，所以 start() 紧跟 requestLocation() 仍只送出一次。 */
	public int requestLocation() {
		if (!mStarted) return 1;
		mHandler.removeCallbacks(mFix);
		mHandler.post(mFix);
		return 0;
	}
}

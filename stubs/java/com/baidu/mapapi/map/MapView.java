package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

/**
 * 百度地图 SDK MapView 的替身（真 SDK 为带 native 渲染库的 aar，仓库不提供）：不画真实地图，只有一块底色。
 * 和真 SDK 一样自带三个子视图：0 地图面，1 缩放控件（ZoomControls），2 logo（ImageView），应用会按下标删改它们。
 * 每个标注是地图面上的一个 ImageView，按墨卡托投影摆在相对地图中心的位置（锚点在图标底边中点），点它即回调标注点击。
 */
public class MapView extends FrameLayout {
	private final BaiduMap mMap = new BaiduMap(this);
	private final FrameLayout mSurface;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSurface = new FrameLayout(context);
		mSurface.setBackgroundColor(0xFFE9E5DC);
		addView(mSurface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ZoomControls zoom = new ZoomControls(context);
		zoom.setOnZoomInClickListener(v -> zoomBy(1));
		zoom.setOnZoomOutClickListener(v -> zoomBy(-1));
		addView(zoom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
		addView(new ImageView(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
	}

	public BaiduMap getMap() {
		return mMap;
	}

	/**
	 * Empty because nothing is rendered, so there is no render loop to resume or pause as Baidu's
	 * view has.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	/**
	 * Only drops the markers and leaves the map usable, whereas Baidu's view releases its native
	 * map here.
	 */
	public void onDestroy() {
		mMap.clear();
	}

	private void zoomBy(int step) {
		MapStatus s = mMap.getMapStatus();
		mMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
				new MapStatus.Builder().target(s.target).zoom(Math.max(3, Math.min(21, s.zoom + step))).build()));
	}

	void addMarker(final Marker marker) {
		ImageView icon = new ImageView(getContext());
		if (marker.icon != null) {
			if (marker.icon.bitmap != null) icon.setImageBitmap(marker.icon.bitmap);
			else icon.setImageResource(marker.icon.resId);
		}
		icon.setTag(marker);
		icon.setOnClickListener(v -> mMap.performMarkerClick(marker));
		mSurface.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		placeMarkers();
	}

	void clearMarkers() {
		mSurface.removeAllViews();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		placeMarkers();
	}

	/** 按当前中心点和缩放级别摆放所有标注（256 像素一块的墨卡托瓦片）。 */
	void placeMarkers() {
		MapStatus s = mMap.getMapStatus();
		if (s.target == null) return;
		double scale = 256 * Math.pow(2, s.zoom);
		for (int i = 0; i < mSurface.getChildCount(); i++) {
			View v = mSurface.getChildAt(i);
			LatLng p = ((Marker) v.getTag()).getPosition();
			if (p == null) continue;
			v.setTranslationX((float) (mSurface.getWidth() / 2 + (x(p) - x(s.target)) * scale - v.getWidth() / 2));
			v.setTranslationY((float) (mSurface.getHeight() / 2 + (y(p) - y(s.target)) * scale - v.getHeight()));
		}
	}

	private static double x(LatLng p) {
		return (p.longitude + 180) / 360;
	}

	private static double y(LatLng p) {
		double lat = Math.toRadians(p.latitude);
		return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
	}
}

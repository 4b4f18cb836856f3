package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 百度地图 SDK BaiduMap 的替身（真 SDK 为带 native 渲染库的 aar，仓库不提供）：不画真实地图。
 * 记住当前状态和加上的标注（到 clear() 为止）；setMapStatus 换上新状态后依次回调
 * onMapStatusChangeStart / onMapStatusChange / onMapStatusChangeFinish（同步，参数为新状态）。
 * 测试钩子：getMarkers() 取当前标注，performMarkerClick(Marker) 像点中标注一样回调 OnMarkerClickListener
 * （MapView 上标注图标被点时也走它）；地图状态变化用应用自己的 setMapStatus 触发。
 */
public class BaiduMap {
	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView mView;
	private final UiSettings mUiSettings = new UiSettings();
	private final List<Marker> mMarkers = new ArrayList<>();
	/** 替身的初始状态：长沙，城市级别 */
	private MapStatus mStatus = new MapStatus(new LatLng(28.21, 112.98), 12);
	private OnMapStatusChangeListener mStatusListener;
	private OnMarkerClickListener mMarkerListener;

	BaiduMap(MapView view) {
		mView = view;
	}

	public MapStatus getMapStatus() {
		return mStatus;
	}

	public UiSettings getUiSettings() {
		return mUiSettings;
	}

	public void setMapStatus(MapStatusUpdate update) {
		mStatus = update.status;
		mView.placeMarkers();
		if (mStatusListener != null) {
			mStatusListener.onMapStatusChangeStart(mStatus);
			mStatusListener.onMapStatusChange(mStatus);
			mStatusListener.onMapStatusChangeFinish(mStatus);
		}
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		mStatusListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		mMarkerListener = listener;
	}

	/**
	 * Baidu's addOverlay is declared to return Overlay; this stub returns the Marker type
	 * directly.
	 */
	public Marker addOverlay(OverlayOptions options) {
		Marker marker = options.newMarker();
		mMarkers.add(marker);
		mView.addMarker(marker);
		return marker;
	}

	public void clear() {
		mMarkers.clear();
		mView.clearMarkers();
	}

	/** 测试钩子：当前地图上的标注，按加入顺序。 */
	public List<Marker> getMarkers() {
		return Collections.unmodifiableList(new ArrayList<>(mMarkers));
	}

	/** 测试钩子（也是 MapView 点击标注的入口）：回调 OnMarkerClickListener，返回它的结果。 */
	public boolean performMarkerClick(Marker marker) {
		return mMarkerListener != null && mMarkers.contains(marker) && mMarkerListener.onMarkerClick(marker);
	}
}

package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * 百度地图 SDK 标注选项的替身（真 SDK 仓库不提供）：位置、图标和附带信息。
 */
public class MarkerOptions extends OverlayOptions {
	private LatLng position;
	private BitmapDescriptor icon;
	private Bundle extraInfo;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions extraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
		return this;
	}

	@Override
	Marker newMarker() {
		// A missing position or icon is accepted here; Baidu's SDK rejects such a marker with an
		// exception.
		return new Marker(position, icon, extraInfo);
	}
}

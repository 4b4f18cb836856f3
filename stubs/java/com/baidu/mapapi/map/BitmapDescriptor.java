package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * 百度地图 SDK 标注图标的替身（真 SDK 仓库不提供）：一张位图，或一个到显示时才由 MapView 解码的资源 id。
 */
public class BitmapDescriptor {
	final int resId;
	final Bitmap bitmap;

	BitmapDescriptor(int resId, Bitmap bitmap) {
		this.resId = resId;
		this.bitmap = bitmap;
	}
}

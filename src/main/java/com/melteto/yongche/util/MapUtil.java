/*
 * Shared Baidu map helpers. initMapView disables tilt and rotation gestures, sets zoom 16 at the
 * current centre and starts a high-accuracy location client that reports bd09ll coordinates with
 * addresses. The marker helpers add overlays either with drawable icons or with coloured text
 * bubbles drawn from a TextView. They attach a Bundle whose "marker" or "user" entry carries the
 * data read back when a marker is tapped. The camera helpers recentre the map, either keeping or
 * stepping the zoom level.
 */
package com.melteto.yongche.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.melteto.yongche.R;
import com.melteto.yongche.entity.MakerInfo;
import com.melteto.yongche.entity.UserInfo;

/**
 * 百度地图的公共操作：定位、移动视角、画站点和区域标注、箭头旋转。
 */
public class MapUtil {
	/**
	 * 初始化地图和定位：关掉俯视、旋转手势，缩放到站点级别；定位客户端为空时自己新建，注册监听后启动。
	 */
	public static void initMapView(BaiduMap map, Context context, LocationClient client, BDLocationListener listener, int scanSpan) {
		map.getUiSettings().setOverlookingGesturesEnabled(false);
		map.getUiSettings().setRotateGesturesEnabled(false);
		map.setMapStatus(MapStatusUpdateFactory.newMapStatus(
				new MapStatus.Builder().target(map.getMapStatus().target).zoom(16).build()));
		if (client == null) client = new LocationClient(context);
		client.registerLocationListener(listener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(scanSpan);
		option.setIsNeedAddress(true);
		client.setLocOption(option);
		client.start();
	}

	/** 我的位置标注（不带附加信息，点它不做事） */
	public static void initMyLocation(LatLng point, BaiduMap map) {
		map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.you)));
	}

	/** 把地图中心移到该点，缩放级别不变 */
	public static void MyLocation(LatLng point, BaiduMap map) {
		map.setMapStatus(MapStatusUpdateFactory.newMapStatus(
				new MapStatus.Builder().target(point).zoom(map.getMapStatus().zoom).build()));
	}

	/** 点了省、市、区标注：以它为中心放大到下一层（省→市→区→站点） */
	public static void setLocation(LatLng point, BaiduMap map) {
		float zoom = map.getMapStatus().zoom;
		map.setMapStatus(MapStatusUpdateFactory.newMapStatus(
				new MapStatus.Builder().target(point).zoom(zoom < 8 ? 10 : zoom < 11 ? 12 : 14).build()));
	}

	/** 众筹站点标注 */
	public static void initSecond(LatLng point, BaiduMap map) {
		map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.mrzhandian)));
	}

	/** 位置更改后的原站点位置标注（灰色） */
	public static void initSecond_changer(LatLng point, BaiduMap map) {
		map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.weikai)));
	}

	/** 箭头旋转（调用方传入的动画为空，这里自己建） */
	public static void startRot(int from, int to, RotateAnimation rotate, View view) {
		// The pivot is the view's centre, and setFillAfter keeps the arrow at the end angle; from
		// 0 to 180 leaves it pointing the other way.
		rotate = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(300);
		rotate.setFillAfter(true);
		view.startAnimation(rotate);
	}

	/**
	 * 站点标注：显示可用车辆数（即将开放的站点为灰色），附带信息 "marker" 为 MakerInfo，点标注时读取。
	 */
	public static void getmap(String use, String unuse, double lng, double lat, String id, String status, String sj_pic,
			String distance, String address, String title, String parent_id, String describe, Context context,
			BaiduMap map, String phone) {
		// Status "2" overrides the count: the label is 即将开放 in grey. Otherwise the label shows the
		// available count, with one colour when use is "0" and another for any other value.
		String text = "2".equals(status) ? "即将开放" : "可用" + use + "辆";
		int color = "2".equals(status) ? Color.GRAY : "0".equals(use) ? 0xFFFF9800 : 0xFF1E88E5;
		Bundle bundle = new Bundle();
		// A tap handler recovers the MakerInfo through the key "marker"; the bubble text is drawn
		// at size 13.
		bundle.putSerializable("marker", new MakerInfo(use, lng, lat, id, status, sj_pic, distance, address, title, describe, phone));
		map.addOverlay(new MarkerOptions().position(new LatLng(lat, lng)).icon(bubble(context, text, color, 13)).extraInfo(bundle));
	}

	/**
	 * 省、市、区标注：名称和车辆数，附带信息 "user" 为 UserInfo；size 为字号，15 是用户所在的地区，用橙色突出。
	 */
	public static void setmap(double lng, double lat, String name, String car_num, Context context, BaiduMap map, int size) {
		// The bubble has two lines, name then count: name X and car_num 12 give X, a line break,
		// then 12辆. The size argument also sets the text size.
		LatLng point = new LatLng(lat, lng);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", new UserInfo(point, name, car_num));
		map.addOverlay(new MarkerOptions().position(point)
				.icon(bubble(context, name + "\n" + car_num + "辆", size == 15 ? 0xFFFF9800 : 0xFF1E88E5, size)).extraInfo(bundle));
	}

	/** 色块文字气泡 */
	private static BitmapDescriptor bubble(Context context, String text, int color, int size) {
		TextView tv = new TextView(context);
		tv.setText(text);
		tv.setTextSize(size);
		tv.setTextColor(Color.WHITE);
		tv.setGravity(Gravity.CENTER);
		tv.setBackgroundColor(color);
		// Padding is 6 dp converted to pixels (18 px at density 3), so bubbles keep the same
		// physical margin on every screen.
		int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
		tv.setPadding(pad, pad, pad, pad);
		return BitmapDescriptorFactory.fromView(tv);
	}
}

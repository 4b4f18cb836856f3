/*
 * Robolectric tests for screens the map opens besides the ride: the special-car list, invitations,
 * the guide and service agreement pages, a full-size picture, and a forced sign-out. The
 * special-car test reads the expected sites from the same server through api and checks the list
 * against them, returning early when there are none. The sign-out test shows that opening the
 * close screen alone clears the stored account and token, and that its button leads to sign-in in
 * a fresh task.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.show.Activity_HITEA;
import com.melteto.yongche.show.Activity_SpecialCar;
import com.melteto.yongche.show.CloseActivity;
import com.melteto.yongche.show.ImageActivity;
import com.melteto.yongche.show.Setting;
import com.melteto.yongche.wxapi.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The screens the map opens besides the ride: special cars, invitations, web pages, a large picture; a forced sign-out. */
public class MapScreensTest extends MapSteps {

	@Test
	@SuppressWarnings("unchecked")
	public void specialCarsListTheSitesWithSpecialCarsAndOpenTheirCars() throws Exception {
		signIn();
		Location map = map();
		click(map, R.id.iv_mylocation_specialcar);
		Activity_SpecialCar special = follow(map, Activity_SpecialCar.class);
		// The expected rows come from the server's current answer, so the test holds whichever
		// special cars are free right now.
		List<Map<String, String>> sites = (List<Map<String, String>>) api("site/special-car-site?lat=28.21&lng=112.98").get("result");
		ListView list = (ListView) special.findViewById(R.id.lv_specialcar);
		assertEquals(sites.size(), list.getAdapter().getCount());
		// The empty-list text is shown only when the server returns no sites.
		assertEquals(sites.isEmpty() ? View.VISIBLE : View.GONE, special.findViewById(R.id.tv_specialcar_no).getVisibility());
		if (sites.isEmpty())
			return;// every special car is out now
		// The first row is built straight from the adapter, so its buttons can be clicked without
		// it being laid out.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals(sites.get(0).get("car_num") + "台", ((TextView) row.findViewById(R.id.tv_specialcar_num)).getText().toString());
		row.findViewById(R.id.ll_specialcar_xq).performClick();
		Intent cars = next();
		assertEquals(VehicleList.class.getName(), cars.getComponent().getClassName());
		assertEquals(sites.get(0).get("id"), cars.getStringExtra("id"));
		row.findViewById(R.id.iv_specialcar_map).performClick();
		// The navigation button only shows a toast when neither map app is installed, as in the
		// test environment.
		assertEquals("请您安装百度地图或者高德地图~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void invitationsGuideAgreementAndALargePicture() {
		signInAs("13900000001");// 老王 invited 13900000005
		Location map = map();
		click(map, R.id.iv_fx);
		Activity_HITEA invited = follow(map, Activity_HITEA.class);
		assertEquals("已邀请1位好友", text(invited, R.id.tv_hitea_num));
		// The invited friend shows with a masked phone number and the state of not having used a
		// car yet.
		assertEquals("[139****0005, 未用车]", texts(((ListView) invited.findViewById(R.id.lv_hitea)).getAdapter().getView(0, null, null)).toString());
		map.lv_menu.performItemClick(null, 4, 4);// 用车指南
		XYWebView guide = follow(map, XYWebView.class);
		assertEquals("https://mp.weixin.qq.com/s/rWWhYXMGDWCwJ90sZ9cd2Q", shadowOf((WebView) guide.findViewById(R.id.wv_xy)).getLastLoadedUrl());
		// Both key down and key up are sent; the page closes on back because it has no history.
		guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		guide.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(guide.isFinishing());
		map.lv_menu.performItemClick(null, 5, 5);// 设置 → 服务协议
		Setting setting = follow(map, Setting.class);
		click(setting, R.id.ll_setting_fwxy);
		XYWebView agreement = follow(setting, XYWebView.class);
		// The agreement link in settings opens the web screen on the service-agreement path.
		assertTrue(shadowOf((WebView) agreement.findViewById(R.id.wv_xy)).getLastLoadedUrl().contains("/agreement/service?agreement=1"));
		click(agreement, R.id.ll_hand_back);
		assertTrue(agreement.isFinishing());
		map.mMapView.getMap().performMarkerClick(marker(map, "五一广场站"));
		VehicleList cars = follow(map, VehicleList.class);
		click(cars, R.id.iv_vehiclelist_image);
		ImageActivity picture = follow(cars, ImageActivity.class);
		click(picture, R.id.iv_image);
		assertTrue(picture.isFinishing());
	}

	@Test
	public void aClosedSessionSignsOutAndLeadsToSignIn() {
		String phone = signIn();
		assertEquals(phone, AccountDao.selectAllAccount());
		CloseActivity closed = start(CloseActivity.class);
		// Starting the close screen alone empties the stored account and token, before any button
		// is pressed.
		assertEquals("", AccountDao.selectAllAccount());
		assertEquals("", AccountDao.selectToken());
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_close).performClick();
		assertTrue(closed.isFinishing());
		Intent login = next();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// The login intent carries exactly the new-task and clear-task flags, so the screens left
		// behind are dropped.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
	}
}

/*
 * Robolectric tests of the Location map screen, built on MapSteps helpers that open the map, read
 * its marker titles, zoom it and check its centre. They cover the site markers and the
 * nearest-site header, layers by zoom level, a station search that returns a result to the map,
 * re-locating, and the scan button changing with the order state, which the tests move through the
 * server's API. Further tests cover the signed-in header and side menu, the fee, customer service
 * and icon-row entries, the update and ad dialogs, and what happens without sign-in or network.
 * Static state on Location and InterfaceKey.status is read or set directly, so a test can depend
 * on what it sets before opening a map.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.service.DownAPKService;
import com.melteto.yongche.show.Activity_site;
import com.melteto.yongche.util.MapUtil;
import com.melteto.yongche.viewpage.AutoSwitchView;
import com.melteto.yongche.wxapi.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The map (Location): sites, layers, search, re-locate, scan by order state, the user's state. */
public class LocationTest extends MapSteps {

	@Test
	public void theNearestSiteTheDropdownAndASiteMarker() {
		signIn();
		Location map = map();
		// names lists the marker titles in order; all five sites appear, including one outside the
		// current city.
		assertEquals(Arrays.asList("五一广场站", "黄兴路步行街站", "橘子洲站", "梅溪湖站", "二七广场站"), names(map));
		assertEquals("五一广场站", text(map, R.id.tv_mylocation_zhandian));
		// The nearest site is shown in metres with one decimal (130.0M); a far site switches to
		// kilometres with three decimals, as in 2.357KM below.
		assertEquals("距离您130.0M", text(map, R.id.tv_mylocation_juli));
		assertCenter(28.2105, 112.9812, map);
		click(map, R.id.ll_mylocation_dropdown);
		assertEquals(View.VISIBLE, map.lv_zhandian.getVisibility());
		assertEquals(5, map.lv_zhandian.getAdapter().getCount());
		// Position 2 is the third site; picking it rewrites the header, closes the dropdown and
		// centres the map on that site.
		map.lv_zhandian.performItemClick(null, 2, 2);
		assertEquals("橘子洲站", text(map, R.id.tv_mylocation_zhandian));
		assertEquals("距离您2.357KM", text(map, R.id.tv_mylocation_juli));
		assertEquals(View.GONE, map.lv_zhandian.getVisibility());
		assertCenter(28.195, 112.963, map);
		// A site that is not open yet only shows a toast and starts no screen.
		map.mMapView.getMap().performMarkerClick(marker(map, "梅溪湖站"));
		assertEquals("即将开放，敬请期待~", ShadowToast.getTextOfLatestToast());
		map.mMapView.getMap().performMarkerClick(marker(map, "五一广场站"));
		// An open site opens the car list, with its id, title, distance without a unit, latitude
		// and description passed as string extras.
		Intent cars = next();
		assertEquals(VehicleList.class.getName(), cars.getComponent().getClassName());
		assertEquals("1", cars.getStringExtra("id"));
		assertEquals("五一广场站", cars.getStringExtra("title"));
		assertEquals("130", cars.getStringExtra("distance"));
		assertEquals("28.2105", cars.getStringExtra("lat"));
		assertEquals("地下停车场B1层", cars.getStringExtra("describe"));
	}

	/** The sites stay shared: a map destroyed before a sign-in leaves them to the map that the sign-in opens. */
	@Test
	public void theMapThatTheSignInOpensAfterOneIsDestroyedShowsTheSites() {
		// This first map is built without any sign-in, and the test waits for its markers before
		// destroying it.
		ActivityController<Location> closed = Robolectric.buildActivity(Location.class).setup();
		await(() -> names(closed.get()).size() > 1);
		closed.pause().stop().destroy();
		// Intents started so far are dropped, so next() returns the screen that the sign-in opens.
		forgetStarted();
		AppTest.signIn();
		Location map = start(Location.class, next());
		await(() -> names(map).size() > 1);
		assertEquals(Arrays.asList("五一广场站", "黄兴路步行街站", "橘子洲站", "梅溪湖站", "二七广场站"), names(map));
	}

	@Test
	public void zoomingOutShowsDistrictsCitiesAndProvinces() {
		signIn();
		Location map = map();
		// Zoom 12 shows districts, 9 shows cities and 5 shows provinces; the district list also
		// includes one from the second city.
		zoom(map, 12);
		assertEquals(Arrays.asList("芙蓉区", "天心区", "岳麓区", "二七区"), names(map));
		zoom(map, 9);
		assertEquals(Arrays.asList("长沙市", "郑州市"), names(map));
		zoom(map, 5);
		assertEquals(Arrays.asList("湖南省", "河南省"), names(map));
		// At province level, a marker click moves down to city level and centres on that
		// province's city.
		map.mMapView.getMap().performMarkerClick(marker(map, "河南省"));// zooms in on it
		settle();
		assertEquals(Arrays.asList("长沙市", "郑州市"), names(map));
		assertCenter(34.753, 113.665, map);
		zoom(map, 16);
		// Zooming back to 16 returns to the five site markers.
		assertEquals(5, names(map).size());
		unreachable(true);// a second map: it knows the sites and draws them at once, but its cities do not come
		Location again = start(Location.class);
		unreachable(false);
		zoom(again, 9);// asks for the cities again
		assertEquals(Arrays.asList("长沙市", "郑州市"), names(again));
	}

	@Test
	public void searchPicksAStationAndTheMapGoesThere() {
		signIn();
		Location map = map();
		click(map, R.id.ll_mylocation_seek);
		// The search is started for a result with request code 1 and carries the current city's
		// name and code.
		IntentForResult search = shadowOf(map).getNextStartedActivityForResult();
		assertEquals(1, search.requestCode);
		assertEquals("长沙市", search.intent.getStringExtra("city"));
		assertEquals("430100", search.intent.getStringExtra("city_no"));
		server.breakNext("site/get-sum");// the county list does not come; 全部站点 still works
		// This first search screen is created while the county request fails, with a settle
		// between create and start, to show that the all-sites tab still fills.
		ActivityController<Activity_site> early = Robolectric.buildActivity(Activity_site.class, search.intent).create();
		settle();
		early.start().resume().visible();
		settle();
		click(early.get(), R.id.tv_site_all);
		// The city's all-sites tab counts four stations, while the search dialog below offers
		// five.
		assertEquals("全部站点(4)", text(early.get(), R.id.tv_site_all));
		assertEquals(4, ((ListView) early.get().findViewById(R.id.lv_site_site)).getAdapter().getCount());
		Activity_site site = start(Activity_site.class, search.intent);
		assertEquals("长沙市", text(site, R.id.tv_site_city));
		assertEquals("全部站点(4)", text(site, R.id.tv_site_all));
		ListView counties = (ListView) site.findViewById(R.id.lv_site_area);
		assertEquals(3, counties.getAdapter().getCount());// 芙蓉区, 天心区, 岳麓区
		// Choosing the third county narrows the station list to two.
		counties.performItemClick(null, 2, 2);
		assertEquals(2, ((ListView) site.findViewById(R.id.lv_site_site)).getAdapter().getCount());
		click(site, R.id.ll_site_seek);
		ListView found = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_seek_site);
		// The typed text filters the dialog's list by name, down to one station here.
		type(ShadowDialog.getLatestDialog(), "步行街");
		assertEquals(1, found.getAdapter().getCount());
		ShadowDialog.getLatestDialog().findViewById(R.id.ll_seek_back).performClick();
		click(site, R.id.ll_site_seek);// a new search shows every station again
		found = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_seek_site);
		assertEquals(5, found.getAdapter().getCount());
		// Picking a station finishes the search with RESULT_OK; the test passes that result to the
		// map by hand through receiveResult.
		found.performItemClick(null, 2, 2);
		assertTrue(site.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(site).getResultCode());
		shadowOf(map).receiveResult(search.intent, shadowOf(site).getResultCode(), shadowOf(site).getResultIntent());
		assertEquals("橘子洲站", text(map, R.id.tv_mylocation_zhandian));
		assertEquals("距离您2.357KM", text(map, R.id.tv_mylocation_juli));
		assertCenter(28.195, 112.963, map);
	}

	/**
	 * Puts text into the search field of a station-search dialog; the dialog's list is filtered
	 * from that text.
	 */
	static void type(Dialog d, String text) {
		((EditText) d.findViewById(R.id.et_seek_sousuo)).setText(text);
	}

	@Test
	public void reLocateAndScanByTheStateOfTheRide() throws Exception {
		String phone = signIn();
		// Identity and deposit are needed so that the scan button follows the order states rather
		// than asking for them.
		verifyIdentity(phone);
		payDeposit();
		Location map = open(Location.class).get();
		await(() -> names(map).size() > 1);
		// The my-location point is moved to another city first, so the re-locate button has
		// something to undo.
		MapUtil.MyLocation(new LatLng(34.753, 113.665), map.mMapView.getMap());
		click(map, R.id.iv_dingwei);
		assertCenter(28.21, 112.98, map);
		assertEquals("五一广场站", text(map, R.id.tv_mylocation_zhandian));
		// With no order, scanning opens the capture screen.
		click(map, R.id.ll_saoma);
		assertEquals(MipcaActivityCapture.class.getName(), opened(map));
		String[] car = freeCar();
		assertEquals("1", api("orders/add?car_id=" + car[0] + "&lat=28.21&lng=112.98").get("status"));
		// After each API step the map is left and shown again so it reloads the order state.
		awayAndBack(screens.get(0));
		// The state row is hidden while an order is open and comes back once the fare is paid.
		assertEquals(View.GONE, map.findViewById(R.id.ll_ifstatus).getVisibility());
		click(map, R.id.ll_saoma);
		assertEquals(TheCarAlso.class.getName(), opened(map));
		// Returning the car leaves the order awaiting payment, so scanning now opens the fare
		// screen.
		assertEquals("1", api("orders/back?site_id=" + car[1]).get("status"));
		awayAndBack(screens.get(0));
		click(map, R.id.ll_saoma);
		assertEquals(PayTheFare.class.getName(), opened(map));
		notifyPaid((String) api("orders/pay?pay_money=0&pay_type=2&coupon_id=0").get("order_sn"));
		awayAndBack(screens.get(0));
		assertEquals(View.VISIBLE, map.findViewById(R.id.ll_ifstatus).getVisibility());
		click(map, R.id.ll_saoma);
		assertEquals(MipcaActivityCapture.class.getName(), opened(map));
	}

	/** A free car with enough power, and its site. */
	@SuppressWarnings("unchecked")
	static String[] freeCar() throws Exception {
		// Sites are tried in the order 1, 3, 2 and the first free car with at least 20 electricity
		// wins, returned as its id and its site; a car at 19.5 is skipped.
		for (String site : new String[] { "1", "3", "2" })
			for (Map<String, String> c : (List<Map<String, String>>) api("car/get?site_id=" + site + "&status=1").get("result"))
				if (Double.parseDouble(c.get("electricity")) >= 20)
					return new String[] { c.get("id"), site };
		// Fails the test when no site has a free car with enough charge.
		throw new AssertionError("no free car");
	}

	@Test
	public void theUsersStateOnResumeTitlesAndTheSideMenu() throws Exception {
		Location map = map();// not signed in: every entry asks for it
		click(map, R.id.ll_mylocation_down);
		assertEquals(LoginActivity.class.getName(), opened(map));
		String phone = signIn();
		CrowdFundingBase.becomeOldDriver();// verified, a finished ride and a credit score
		map = open(Location.class).get();
		final Location m = map;
		await(() -> "已认证".equals(text(m, R.id.tv_location_bd)));
		// The phone is masked by keeping characters 0 to 2 and 7 to the end, so an 11-digit number
		// becomes 3 digits, ****, then 4 digits.
		assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(map, R.id.tv_location_phone));
		assertEquals("测试", Location.name);
		click(map, R.id.iv_mylocation_activity_crowdfunding);
		assertEquals("1", next().getStringExtra("isolddriver"));// the 老司机 title: credit score and a finished ride
		click(map, R.id.ll_mylocation_down);
		slide(map);
		assertTrue(map.mDrawerLayout.isDrawerOpen(map.ll_cehua));
		String[] menu = { "show.MyNewWallet", "sidepull.History", "activity.CrowdFunding", "show.Qualification",
				"XYWebView", "show.Setting" };
		// The six menu rows open screens in the order of menu; the guide row carries its page
		// address and settings gets is_real true.
		for (int i = 0; i < 6; i++) {
			map.lv_menu.performItemClick(null, i, i);
			Intent opened = next();
			assertEquals("com.melteto.yongche." + menu[i], opened.getComponent().getClassName());
			if (i == 4)
				assertEquals("https://mp.weixin.qq.com/s/rWWhYXMGDWCwJ90sZ9cd2Q", opened.getStringExtra("URL"));
			if (i == 5)
				assertEquals(true, opened.getSerializableExtra("is_real"));
		}
		// The first back press closes the open drawer; the second only warns with a toast; the
		// third moves the task to the back.
		map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		slide(map);
		assertFalse(map.mDrawerLayout.isDrawerOpen(map.ll_cehua));
		map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(shadowOf(map).isTaskMovedToBack());
		map.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(shadowOf(map).isTaskMovedToBack());
	}

	@Test
	public void feeRulesCustomerServiceAndTheIconRow() {
		signIn();
		Location map = map();
		settle();
		click(map, R.id.iv_mylocation_billing);
		Dialog rules = ShadowDialog.getLatestDialog();
		assertTrue(rules.isShowing());
		// The fee dialog's texts come from the server; the same answer sets the static maxprice to
		// 99.
		assertEquals("前30分钟收费5元(特价车除外)", text(rules, R.id.tv_billing_startprice));
		assertEquals("----前4小时----", text(rules, R.id.tv_billing_basic));
		assertTrue(text(rules, R.id.tv_billing_num).endsWith("已开通4个共享汽车站点"));
		assertTrue(text(rules, R.id.tv_billing_maxprice).contains("99元封顶"));
		assertEquals(99, Location.maxprice);
		rules.findViewById(R.id.btn_billingdialog_sure).performClick();
		assertFalse(rules.isShowing());
		click(map, R.id.iv_kefu);
		Dialog call = ShadowDialog.getLatestDialog();
		assertEquals("呼叫客服中心", text(call, R.id.tv_payphone_pay));
		assertEquals("客服服务时间：周一至周日(08:00-22:00)", text(call, R.id.tv_payphone_cont));
		// Tapping the call label starts a dial intent for the service number.
		call.findViewById(R.id.tv_payphone_pay).performClick();
		Intent dial = next();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4001234567", dial.getDataString());
		// icons and screens are paired by index; the last four entries, from index 5, pass is_real
		// false.
		int[] icons = { R.id.iv_fx, R.id.iv_location_rankinglist, R.id.iv_mylocation_activity_car,
				R.id.iv_mylocation_activity_shortrentala, R.id.iv_mylocation_specialcar, R.id.iv_location_olddriver,
				R.id.iv_location_students, R.id.iv_location_nvshen, R.id.iv_location_bbt };
		String[] screens = { "show.Activity_HITEA", "show.RankingList_Activity", "activity.Activity_HomePage",
				"activity.ShortRentalActivity", "show.Activity_SpecialCar", "show.OldDriver", "show.Students", "show.NvShen",
				"show.Activity_BBT" };
		for (int i = 0; i < icons.length; i++) {
			click(map, icons[i]);
			Intent opened = next();
			assertEquals("com.melteto.yongche." + screens[i], opened.getComponent().getClassName());
			if (i >= 5)
				assertEquals(false, opened.getSerializableExtra("is_real"));
		}
	}

	/**
	 * Overload of text for dialogs, reading a TextView by id inside the dialog.
	 */
	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	@Test
	public void anOlderAppIsOfferedTheUpdateThenTheAdIsShown() {
		signIn();
		PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		// The installed version is set just below the one the server offers (1.6.8 against 1.6.9),
		// so the update dialog appears.
		app.versionName = "1.6.8";
		InterfaceKey.status = "1";// what the splash sets for a signed-in start
		Location map = map();
		settle();
		Dialog update = ShadowDialog.getLatestDialog();
		assertEquals("V1.6.9", text(update, R.id.tv_update_v));
		update.findViewById(R.id.btn_update_update).performClick();
		Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownAPKService.class.getName(), download.getComponent().getClassName());
		assertEquals("https://", download.getStringExtra("apk_url"));
		assertEquals("后台开始更新···", ShadowToast.getTextOfLatestToast());
		assertFalse(update.isShowing());
		assertEquals("2", InterfaceKey.status);// asked once a run
		// With an equal version and status set to 1 again, no update is offered, and the ad dialog
		// shows one page instead.
		app.versionName = "1.6.9";
		InterfaceKey.status = "1";
		map = map();
		settle();
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertEquals(1, ((AutoSwitchView) ad.findViewById(R.id.vp)).getAdapter().getCount());
		ad.findViewById(R.id.iv_advertising_close).performClick();
		assertFalse(ad.isShowing());
	}

	@Test
	public void withoutSignInOrNetwork() {
		Location map = map();// the server answers 10001: not signed in
		// Both a site marker and the search entry send a signed-out user to the login screen.
		map.mMapView.getMap().performMarkerClick(marker(map, "五一广场站"));
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
		click(map, R.id.ll_mylocation_seek);
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
		signIn();
		unreachable(true);// the server cannot be reached: the sites do not come
		// The static site list is emptied so that the new map has no sites left over from earlier
		// maps and must fetch them.
		Location.result = new ArrayList<>();
		map = start(Location.class);
		await(() -> "请稍后再试~".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, map.mMapView.getMap().getMarkers().size());// only me
		// Offline, the map warns at once and the scan button only repeats the warning, starting
		// nothing.
		offline();
		map = start(Location.class);
		assertTrue(ShadowToast.showedToast("请检查网络"));
		click(map, R.id.ll_saoma);
		assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
		assertEquals(null, next());
	}
}

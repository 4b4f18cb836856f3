package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melteto.yongche.added.Activity_complaints;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.show.ImageActivity;
import com.melteto.yongche.show.Qualification;
import com.melteto.yongche.sidepull.History;
import com.melteto.yongche.sidepull.HistoryIndent;
import com.melteto.yongche.weixin.Authentication;
import com.melteto.yongche.wxapi.PreTelBills;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Map;

/**
 * A ride (issue 6): a site's cars, scanning a car's code, renting it, driving it, returning it at a site and paying,
 * then the trip in History. The server's clock is moved on where a ride must outlast the free cancel time, and the
 * car reports its own battery and position (car/report); each test leaves the cars at their sites.
 */
public class RideTest extends MemberSteps {

	@Test
	public void siteListShowsItsCarsRefreshesAndOpensItsActions() throws Exception {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), VehicleList.class);
		String[] extras = { "id", "2", "zy_pic", server.base() + "/files/site1.png", "use", "1", "title", "黄兴路步行街站", "address",
				"天心区黄兴南路步行街", "distance", "1250", "lat", "28.2110", "lng", "112.9822", "describe", "步行街东侧入口", "phone",
				"13800138000" };
		// The array holds key/value pairs, so it steps by 2.
		for (int k = 0; k < extras.length; k += 2)
			i.putExtra(extras[k], extras[k + 1]);
		VehicleList v = start(VehicleList.class, i);
		// The distance extra is in metres: 1250 is shown as 1.25 km.
		assertEquals("1.25KM", text(v, R.id.tv_vehiclelist_juli));
		assertEquals("步行街东侧入口", text(v, R.id.tv_vehiclelist_describe));
		ListAdapter a = v.lv_car.getAdapter();
		// The adapter holds one row more than there are cars.
		assertEquals("车辆" + (a.getCount() - 1) + "台", text(v, R.id.tv_vehiclelist_num));
		// Car 3 starts at 15%, below the minimum of 20.
		assertEquals("低电量", state(v));
		// charged to 25%, above the minimum of 20: rentable, in the rentable colour, after a pull to refresh
		report("id=3&electricity=25");
		try {
			long t = System.currentTimeMillis();
			// A drag from y 10 to 1500 pulls the list down far enough to refresh it.
			v.lv_car.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
			v.lv_car.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 1500, 0));
			v.lv_car.onTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 1500, 0));
			// A refresh puts in a new adapter, so waiting for a different instance waits for the
			// new rows.
			await(() -> v.lv_car.getAdapter() != a);
			assertEquals("可租用", state(v));
			assertEquals(v.getResources().getColor(R.color.blue),
					((TextView) row(v.lv_car, "湘AD1003").findViewById(R.id.tv_carzt)).getCurrentTextColor());
		} finally {
			// Restores car 3 to 15% even if an assert fails, so later tests find it as they
			// expect.
			report("id=3&electricity=15");
		}
		click(v, R.id.iv_vehicelist_phone);
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认呼叫管理员？"));
		click(v, R.id.iv_vehicelist_navigation);
		assertEquals("请您安装百度地图或者高德地图~", toast());
		click(v, R.id.iv_vehicelist_complaints);
		Intent complaint = next();
		assertEquals(Activity_complaints.class.getName(), complaint.getComponent().getClassName());
		assertEquals("2", complaint.getStringExtra("id"));
		click(v, R.id.iv_vehiclelist_image);
		Intent image = next();
		assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
		assertEquals(server.base() + "/files/site1.png", image.getStringExtra("URL"));
		click(v, R.id.ll_carsaoma);
		assertEquals(MipcaActivityCapture.class.getName(), opened(v));
		// Opening the scanner closes the site list.
		assertTrue(v.isFinishing());
	}

	@Test
	public void carDetailShowsTheCarsStateTheAgreementAndRescan() throws Exception {
		assertEquals("故障", text(scan("4"), R.id.tv_carparti_tai));
		CarParticulars c = scan("3");
		assertEquals("低电量", text(c, R.id.tv_carparti_tai));
		assertEquals("重新扫描", text(c, R.id.btn_yongche));
		click(c, R.id.btn_yongche);
		assertEquals(MipcaActivityCapture.class.getName(), opened(c));
		assertTrue(c.isFinishing());
		// An unknown car id gives an error toast and no detail screen.
		scan("99");
		assertEquals("获取车辆信息错误", toast());
		// car 2: 60% of 400 km, its first two hours free
		c = scan("2");
		assertEquals("北汽EU5", text(c, R.id.tv_name));
		assertEquals("240.0", text(c, R.id.tv_juli));
		assertEquals("免费", text(c, R.id.tv_startmoney));
		assertEquals("3-4小时", text(c, R.id.tv_carparti_min));
		assertTrue(shown(c, R.id.tv_carparticulars_tjc));
		assertEquals("开始用车", text(c, R.id.btn_yongche));
		((CheckBox) c.findViewById(R.id.cb_xuanze)).setChecked(false);
		assertEquals("请阅读用车协议并同意", text(c, R.id.btn_yongche));
		assertFalse(c.findViewById(R.id.btn_yongche).isEnabled());
		((CheckBox) c.findViewById(R.id.cb_xuanze)).setChecked(true);
		assertEquals("开始用车", text(c, R.id.btn_yongche));
		click(c, R.id.tv_xieyi);
		Intent agreement = next();
		assertEquals(XYWebView.class.getName(), agreement.getComponent().getClassName());
		assertTrue(agreement.getStringExtra("URL").contains("agreement/lease?agreement=1"));
	}

	@Test
	public void rentingAsksForIdentityThenTheDepositAndTheRideCanBeCancelled() throws Exception {
		String phone = signIn();
		CarParticulars c = scan("5");
		// Without identity the rent leads to Qualification, not to a ride.
		rent(c);
		assertEquals(Qualification.class.getName(), opened(c));
		Authentication auth = start(Authentication.class);
		type(auth, R.id.et_name, "张三");
		type(auth, R.id.et_idcard, idFor(phone));
		click(auth, R.id.btn_tijiao);
		await(() -> "身份认证通过".equals(text(auth, R.id.tv_idcard)));
		rent(c = scan("5"));
		ActivityController<PreTelBills> deposit = open(c, PreTelBills.class);
		PreTelBills p = deposit.get();
		await(() -> "500.0".equals(text(p, R.id.tv_base_money)));
		click(p, R.id.btn_base_money);
		notifyPaid(pay());
		// The app checks the payment when it comes back to the front, so the notice must come
		// before this.
		awayAndBack(deposit);
		await(() -> p.isFinishing());
		assertEquals("支付成功", toast());
		assertEquals(Location.class.getName(), opened(p));
		rent(c = scan("5"));
		ActivityController<TheCarAlso> ride = open(c, TheCarAlso.class);
		TheCarAlso t = ride.get();
		assertEquals("计费倒计时", text(t, R.id.tv_caralso_jfdjs));
		// a second car while riding leads back to the ride
		rent(c = scan("2"));
		assertEquals(TheCarAlso.class.getName(), opened(c));
		// Offline, the reload on return fails; the ride is still within its free cancel time, so
		// it can be cancelled.
		offline();
		awayAndBack(ride);
		assertEquals("请检查网络", toast());
		assertEquals("取消用车", text(t, R.id.btn_givecar));
		click(t, R.id.btn_givecar);
		await(() -> t.isFinishing());
		assertEquals("已取消订单", toast());
	}

	@Test
	public void rideFromScanToReturnAndPaymentByWeChat() throws Exception {
		verifyIdentity(signIn());
		payDeposit();
		// car 3 has been charged; it is driven round and brought back to its site, 黄兴路步行街站 (service fee 2)
		report("id=3&electricity=90");
		try {
			CarParticulars c = scan("3");
			rent(c);
			TheCarAlso t = follow(c, TheCarAlso.class);
			assertEquals("取消用车", text(t, R.id.btn_givecar));
			click(t, R.id.iv_opendoor);
			assertEquals("已开门", toast());
			click(t, R.id.iv_closedoor);
			assertEquals("已关门", toast());
			click(t, R.id.iv_findcar);
			assertEquals("已鸣笛", toast());
			// The server clock moves 301 s and the app's timers 300000 ms (5 min), so the ride is
			// past its free cancel time and billed.
			server.pass(301);
			later(300000);
			await(() -> "去还车".equals(text(t, R.id.btn_givecar)));
			assertEquals("时长费￥5.0", text(t, R.id.tv_caralso_jfdjs));
			click(t, R.id.tv_jifei);
			assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
					.containsAll(Arrays.asList("前半个小时", "￥5.0", "4小时内", "￥0.3/分钟", "5-24小时", "￥0.1/分钟", "1%电量=0.45元")));
			// From 90% down to 80%: 10% of battery used.
			report("id=3&electricity=80");
			click(t, R.id.btn_givecar);
			assertEquals("确认还车", text(t, R.id.btn_givecar));
			pick(t, "橘子洲站");
			assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
					.contains("您当前还未进入橘子洲站站点内,请选择您当前所在的站点哦~"));
			pick(t, "黄兴路步行街站");
			// driven off again before the return is confirmed: the server refuses it
			report("id=3&lat=28.1950&lng=112.9630");
			click(t, R.id.btn_givecar);
			assertEquals("还车到该站点需要缴2.0元服务费哦，确定前往还车？", dialogText(R.id.tv_payphone_cont));
			tapDialog(R.id.tv_payphone_pay);
			assertEquals("请在站点150米范围内还车", toast());
			// Back at the site's own coordinates, the same return goes through.
			report("id=3&lat=28.2110&lng=112.9822");
			click(t, R.id.btn_givecar);
			tapDialog(R.id.tv_payphone_pay);
			await(() -> t.isFinishing());
			ActivityController<PayTheFare> pay = open(t, PayTheFare.class);
			PayTheFare p = pay.get();
			assertEquals("黄兴路步行街站", text(p, R.id.tv_payment_endsite));
			assertEquals("10.0%", text(p, R.id.tv_payment_sunhao));
			assertEquals("￥4.5", text(p, R.id.tv_payment_haodian));
			// 5.0 for the first half hour, plus 10% × 0.45 = 4.5 for the battery, plus the site's
			// 2.0 service fee: 11.5.
			assertEquals("￥11.5", text(p, R.id.tv_payminute));
			assertEquals("暂无可用红包", text(p, R.id.tv_coupon));
			assertEquals("支付 ￥11.5", text(p, R.id.btn_pay));
			click(p, R.id.btn_pay);
			String trade = pay();
			// back from WeChat without paying: the order still waits
			awayAndBack(pay);
			// Without the payment notice the order still waits and the screen stays open.
			assertFalse(p.isFinishing());
			notifyPaid(trade);
			awayAndBack(pay);
			await(() -> p.isFinishing());
			HistoryIndent h = follow(p, HistoryIndent.class);
			assertEquals("￥11.5", text(h, R.id.tv_jiage));
			assertEquals("-￥0", text(h, R.id.tv_history_youhui));
			assertEquals("黄兴路步行街站", text(h, R.id.tv_history_endsite));
		} finally {
			report("id=3&electricity=15");
		}
	}

	@Test
	public void couponAndWalletPayTheRideWhichHistoryThenShows() throws Exception {
		verifyIdentity(signIn());
		// nothing owed yet: a first answer whose order is an empty entry leads to the trips
		server.breakNext("orders/get");
		PayTheFare none = start(PayTheFare.class);
		// An order list holding one empty entry counts as nothing owed, and the screen moves on to
		// History.
		none.callback.onResponse(new Gson().fromJson("{\"status\":\"1\",\"result\":[{}]}", CarDingDan.class));
		assertEquals(HistoryIndent.class.getName(), opened(none));
		payDeposit();
		api("coupon/get-coupon?word=" + URLEncoder.encode("新人专享", "UTF-8"));
		recharge("50");
		CarParticulars c = scan("6");
		rent(c);
		TheCarAlso t = follow(c, TheCarAlso.class);
		server.pass(301);
		later(300000);
		await(() -> "去还车".equals(text(t, R.id.btn_givecar)));
		report("id=6&electricity=70");
		click(t, R.id.btn_givecar);
		pick(t, "二七广场站");
		click(t, R.id.btn_givecar);
		await(() -> t.isFinishing());
		// The first coupon load fails, so the coupon row has nothing to show until the reload on
		// return.
		server.breakNext("member-coupon/get");
		ActivityController<PayTheFare> pay = open(t, PayTheFare.class);
		PayTheFare p = pay.get();
		assertEquals("￥9.5", text(p, R.id.tv_payminute));
		click(p, R.id.rl_payment_hb);// the packets did not come: the row does nothing
		awayAndBack(pay);
		assertEquals("1个红包可用", text(p, R.id.tv_coupon));
		click(p, R.id.rl_payment_hb);
		clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_red_dialog), 0);
		assertEquals("-￥5.0", text(p, R.id.tv_coupon));
		// 9.5 minus the 5.0 packet leaves 4.5 to pay.
		assertEquals("支付 ￥4.5", text(p, R.id.btn_pay));
		// WeChat is opened with the packet and left unpaid: back here the order has used it and 4.5 is still due
		click(p, R.id.btn_pay);
		pay();
		awayAndBack(pay);
		await(() -> "已使用".equals(text(p, R.id.tv_coupon)));
		assertEquals("支付 ￥4.5", text(p, R.id.btn_pay));
		((CheckBox) p.findViewById(R.id.cb_money)).setChecked(true);
		// With the wallet ticked it covers the whole 4.5, so no WeChat step is needed.
		assertEquals("￥4.5", text(p, R.id.tv_wallet));
		assertEquals("立即支付", text(p, R.id.btn_pay));
		click(p, R.id.btn_pay);
		await(() -> p.isFinishing());
		pay.pause().stop().destroy();
		HistoryIndent h = follow(p, HistoryIndent.class);
		assertEquals("￥4.5", text(h, R.id.tv_jiage));
		assertEquals("-￥4.5", text(h, R.id.tv_history_qianbao));
		assertEquals("-￥5", text(h, R.id.tv_history_youhui));
		History trips = start(History.class);
		View r = row((ListView) trips.findViewById(R.id.lv_history), "豫AD2001");
		assertEquals("已完成", textOf(r.findViewById(R.id.tv_status)));
		r.findViewById(R.id.tv_ckxq).performClick();
		assertEquals("￥4.5", text(follow(trips, HistoryIndent.class), R.id.tv_jiage));
		// The wallet's 50 less the 4.5 paid from it.
		assertEquals("45.5", api("member/get").get("money"));
	}

	@Test
	public void aCappedRideOfMoreThanTwoDaysCountsTheCapForEachWholeDay() throws Exception {
		verifyIdentity(signIn());
		payDeposit();
		// car 2: its first two hours free, so its first day (156) is over the cap of 99
		CarParticulars c = scan("2");
		rent(c);
		ActivityController<TheCarAlso> ride = open(c, TheCarAlso.class);
		TheCarAlso t = ride.get();
		// Two days and ten minutes, past the cap's whole days.
		server.pass(2 * 86400 + 600);
		awayAndBack(ride);
		await(() -> "去还车".equals(text(t, R.id.btn_givecar)));
		// two whole days at the cap, then the start price
		assertEquals("时长费￥203.0", text(t, R.id.tv_caralso_jfdjs));
		click(t, R.id.btn_givecar);
		pick(t, "五一广场站");
		click(t, R.id.btn_givecar);
		await(() -> t.isFinishing());
	}

	/** Opens the scanner as Location and VehicleList do and holds a car's QR code (its link) before the camera. */
	private static CarParticulars scan(String car) throws Exception {
		MipcaActivityCapture m = start(MipcaActivityCapture.class);
		int w = m.size.width, h = m.size.height, s = Math.min(w, h);
		// The code is square, as large as the shorter side of the preview, and drawn from the
		// top-left corner.
		BitMatrix q = new QRCodeWriter().encode("https://phone.app.example/car?id=" + car, BarcodeFormat.QR_CODE, s, s);
		// NV21 is a w×h luma plane followed by half as many interleaved chroma bytes, e.g. 640×480
		// gives 460800 bytes.
		byte[] nv21 = new byte[w * h * 3 / 2];
		// 128 is neutral chroma, so the frame is grey-scale.
		Arrays.fill(nv21, (byte) 128);
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++)
				nv21[y * w + x] = (byte) (x < s && y < s && q.get(x, y) ? 0 : 255);
		shadowOf(m.camera).invokePreviewCallback(nv21);
		return follow(m, CarParticulars.class);
	}

	/** "开始用车" and its confirmation; waits until the order's answer has moved the screen on. */
	private static void rent(CarParticulars c) {
		click(c, R.id.btn_yongche);
		tapDialog(R.id.tv_payphone_pay);
		await(() -> c.isFinishing());
	}

	/** Confirms the payment dialog (WeChat, the default); the trade the app handed to WeChat. */
	private static String pay() {
		int before = server.log().size();
		tapDialog(R.id.btn_paymoney_pay);
		// Waits for a "pay request " entry logged after this tap, not an earlier one.
		await(() -> server.log().subList(before, server.log().size()).stream().anyMatch(l -> l.startsWith("pay request ")));
		return lastTrade("pay request ");
	}

	/** What a car reports of itself (battery, position). */
	private static void report(String query) throws Exception {
		read(server.base() + "/api/car/report?" + query);
	}

	/** The row of a car list (or trip list) showing this plate. */
	private static View row(ListView l, String plate) {
		ListAdapter a = l.getAdapter();
		for (int p = 0; p < a.getCount(); p++)
			if (a.getItem(p) instanceof Map && plate.equals(((Map<?, ?>) a.getItem(p)).get("car_no")))
				return a.getView(p, null, l);
		// A missing plate fails the test here.
		fail(plate);
		return null;
	}

	private static String state(VehicleList v) {
		return textOf(row(v.lv_car, "湘AD1003").findViewById(R.id.tv_carzt));
	}

	/** Taps the return site with this title. */
	private static void pick(TheCarAlso t, String title) {
		ListView l = t.lv_caralso_hc;
		for (int p = 0; p < l.getAdapter().getCount(); p++)
			if (title.equals(((Map<?, ?>) l.getAdapter().getItem(p)).get("title"))) {
				clickRow(l, p);
				return;
			}
		fail(title);
	}
}

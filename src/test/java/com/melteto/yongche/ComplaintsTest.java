/*
 * Drives the complaint screens end to end against the replacement server. Each test signs in a new
 * member, reaches Activity_complaints through a site's VehicleList, and checks what the screens
 * show and toast as the server answers. The site id chooses the server's data: "1" is a site with
 * cars and categories, and "99" is one the server does not know. Both the complaint screen and the
 * damage screen keep a static map, which the tests expect to be empty after a successful send.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melteto.yongche.added.Activity_CarDamage;
import com.melteto.yongche.added.Activity_complaints;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 意见反馈（站点问题分类）与车辆损坏（选车、损坏部位） */
public class ComplaintsTest extends AppTest {

	/** The site's car list (VehicleList, opened from a site on the map), then its 吐槽 button. */
	static Activity_complaints complaints(String site) {
		// Drains every start request queued so far, so the screen read after the 吐槽 click is the
		// complaint screen and not one opened by signing in.
		while (next() != null) {
			// 登录后打开的地图页不在本测试里
		}
		Intent i = new Intent(RuntimeEnvironment.getApplication(), VehicleList.class);
		// The extras mirror a site picked on the map; only id varies between tests, and the other
		// values are fixed.
		for (String[] kv : new String[][] { { "id", site }, { "zy_pic", "" }, { "title", "五一广场站" }, { "address", "五一大道" },
				{ "distance", "130" }, { "lat", "28.2105" }, { "lng", "112.9812" }, { "describe", "" }, { "phone", "" } })
			i.putExtra(kv[0], kv[1]);
		VehicleList v = start(VehicleList.class, i);
		// Waiting until the count label is filled ensures the car list reply has arrived before
		// the button is clicked.
		await(() -> text(v, R.id.tv_vehiclelist_num).startsWith("车辆"));
		click(v, R.id.iv_vehicelist_complaints);
		return follow(v, Activity_complaints.class);
	}

	static GridView grid(android.app.Activity a, int id, int count) {
		GridView g = (GridView) a.findViewById(id);
		// count is the number of cells the server's reply should give; polling the adapter until
		// it has that many ties the check to the reply, and await fails after 10 s otherwise.
		await(() -> g.getAdapter() != null && g.getAdapter().getCount() == count);
		return g;
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void siteFeedbackByCategory() {
		signIn();
		Activity_complaints c = complaints("1");
		assertEquals("意见反馈", text(c, R.id.tv_newhand));
		GridView g = grid(c, R.id.gv_complaints_cjwt, 4);
		assertEquals("车位被占", texts(g.getAdapter().getView(1, null, g)).get(0));
		// Picking position 1 should recolour that cell's text to login_white, which is read back
		// by building the cell's view again.
		g.performItemClick(null, 1, 1);
		TextView picked = (TextView) g.getAdapter().getView(1, null, g).findViewById(R.id.tv_adapter_tc);
		assertEquals(c.getResources().getColor(R.color.login_white), picked.getCurrentTextColor());
		type(c, R.id.et_complaints_tc, "车位被燃油车占了");
		// The counter shows the typed length over the limit: the eight characters of 车位被燃油车占了 give
		// 8/1000.
		assertEquals("8/1000", text(c, R.id.tv_complaints_num));
		click(c, R.id.btn_complaints_tj);
		await(() -> "吐槽成功".equals(toast()));
		assertEquals(0, Activity_complaints.map.size());
	}

	@Test
	public void carDamageForAChosenCar() {
		signIn();
		Activity_complaints c = complaints("1");
		click(c, R.id.ll_complaints_car);
		Activity_CarDamage d = follow(c, Activity_CarDamage.class);
		GridView parts = grid(d, R.id.gv_cardamage_shbw, 4);
		// Submitting before a car is chosen is refused locally with 请选择车辆.
		click(d, R.id.btn_cardamage_tj);
		assertEquals("请选择车辆", toast());
		click(d, R.id.ll_cardamage_car);
		ListView cars = (ListView) d.findViewById(R.id.lv_cardamage_car);
		assertEquals(View.VISIBLE, cars.getVisibility());
		// Site 1 offers two cars; choosing row 1 fills in the name and plate and hides the list
		// again.
		assertEquals(2, cars.getAdapter().getCount());
		cars.performItemClick(null, 1, 1);
		assertEquals("北汽EU5", text(d, R.id.tv_cardamage_name));
		assertEquals("湘AD1002", text(d, R.id.tv_cardamage_car_no));
		assertEquals(View.GONE, cars.getVisibility());
		type(d, R.id.ed_cardamage_text, "左后门有划痕");
		click(d, R.id.btn_cardamage_tj);
		assertEquals("请选择损坏部位并说明", toast());
		// A damaged part is needed as well as a note; picking part 0 lets the third submit go
		// through, after which the note box is cleared.
		parts.performItemClick(null, 0, 0);
		click(d, R.id.btn_cardamage_tj);
		await(() -> "吐槽成功".equals(toast()));
		assertEquals("", text(d, R.id.ed_cardamage_text));
		assertEquals(0, Activity_CarDamage.map.size());
	}

	/** A site the server does not know: no cars to pick, an empty note is refused here, a note there. */
	@Test
	public void complaintsRefuseEmptyNotesAndUnknownSites() {
		signIn();
		Activity_complaints c = complaints("99");
		click(c, R.id.ll_complaints_car);
		assertEquals("该站点没有车辆", toast());
		// With no cars, the car picker only toasts and opens no screen.
		assertEquals(null, shadowOf(c).getNextStartedActivity());
		click(c, R.id.btn_complaints_tj);
		assertEquals("请说明吐槽原因", toast());
		type(c, R.id.et_complaints_tc, "找不到这个站点");
		click(c, R.id.btn_complaints_tj);
		await(() -> "站点不存在".equals(toast()));
	}

	/** The categories did not come, yet a typed note is sent. */
	@Test
	public void aNoteIsSentWithoutCategories() {
		signIn();
		// The categories request fails this once, yet the note alone is still accepted.
		server.breakNext("complaints-type/get");
		Activity_complaints c = complaints("1");
		type(c, R.id.et_complaints_tc, "网络不好也能吐槽");
		click(c, R.id.btn_complaints_tj);
		await(() -> "吐槽成功".equals(toast()));
	}
}

/*
 * Robolectric test for the trip list and the trip detail screens. A member with no trips first
 * sees the empty panel. After verifying identity and paying the deposit, the test makes one
 * cancelled trip and one completed, unpaid-then-paid trip through the server API. The list then
 * shows three rows, newest first: the completed trip, the cancelled trip and the end-of-list line.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.melteto.yongche.adapter.HistoryAdatper;
import com.melteto.yongche.sidepull.History;
import com.melteto.yongche.sidepull.HistoryIndent;
import com.melteto.yongche.sidepull.MyHistoryIndent;
import com.melteto.yongche.sidepull.Offences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The trip list (issue 7 J6) and the unopened trip detail (J12); the rides are made through the server's own calls. */
public class TripsTest extends MemberSteps {

	@Test
	public void historyListsTheTripsAndOpensTheirDetailAndTheOffences() throws Exception {
		String phone = signIn();
		History none = start(History.class);
		waitFor(() -> shown(none, R.id.ll_xcdd));
		assertTrue(shown(none, R.id.ll_xcdd));
		verifyIdentity(phone);
		payDeposit();
		// The sequence is add, cancel, add again, return at site 3, then pay 0 with coupon 0. Each
		// step must report status "1".
		assertEquals("1", api("orders/add?car_id=5&lat=28.195&lng=112.963").get("status"));
		assertEquals("1", api("orders/cancel").get("status"));
		api("orders/add?car_id=5&lat=28.195&lng=112.963");
		assertEquals("1", api("orders/back?site_id=3").get("status"));
		assertEquals("1", api("orders/pay?pay_money=0&pay_type=1&coupon_id=0").get("status"));

		History history = start(History.class);
		ListView list = (ListView) history.findViewById(R.id.lv_history);
		waitFor(() -> list.getCount() == 3);
		assertEquals(3, list.getCount());
		String done = row(list, 0);
		assertTrue(done, done.contains("已完成") && done.contains("比亚迪e5") && done.contains("橘子洲站") && done.contains("￥0"));
		assertTrue(row(list, 1), row(list, 1).contains("已取消"));
		assertEquals("[这是全部订单了哦~]", row(list, 2));
		// Calls getView directly to reach the row's details link. The link opens HistoryIndent
		// with "if" set to "no".
		View first = list.getAdapter().getView(0, null, list);
		first.findViewById(R.id.tv_ckxq).performClick();
		Intent detail = shadowOf(history).getNextStartedActivity();
		assertEquals(HistoryIndent.class.getName(), detail.getComponent().getClassName());
		assertEquals("no", detail.getStringExtra("if"));
		click(history, R.id.tv_hand_right);
		assertEquals(Offences.class.getName(), opened(history));
		@SuppressWarnings("unchecked")
		Map<String, String> other = new HashMap<String, String>((Map<String, String>) list.getAdapter().getItem(0));
		other.put("status", "0");// a status the list does not know: its details link opens nothing
		new HistoryAdatper(new ArrayList<Map<String, String>>(List.of(other)), history).getView(0, null, list)
				.findViewById(R.id.tv_ckxq).performClick();
		assertNull(opened(history));

		// MyHistoryIndent, opened with the same id, shows the car, the plate and the end site.
		MyHistoryIndent old = start(MyHistoryIndent.class, new Intent(RuntimeEnvironment.getApplication(), MyHistoryIndent.class)
				.putExtra("id", detail.getStringExtra("id")));
		expect("比亚迪e5", old, R.id.tv_name);
		expect("  湘AD1005  ", old, R.id.tv_chepai);
		expect("橘子洲站", old, R.id.tv_history_endsite);
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> orders = (List<Map<String, Object>>) api("orders/get").get("result");
		// The first order from orders/get has the id the details link passed.
		assertEquals(orders.get(0).get("id"), detail.getStringExtra("id"));
	}
}

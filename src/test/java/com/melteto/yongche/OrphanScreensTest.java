/*
 * Launches screens directly, with start() or inside a bare fragment host, and checks that each one
 * loads the server's data or its fixed text. It also checks where each one sends the user next.
 * Data the screen needs, such as a top-up or a withdrawal, is put on the server first through the
 * app's own endpoints. Where a screen asks for another, only the recorded start intent is read;
 * that screen is never built.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.melteto.yongche.fragment.Fragment_Consume;
import com.melteto.yongche.fragment.Fragment_Recharge;
import com.melteto.yongche.sidepull.MoneyGet;
import com.melteto.yongche.sidepull.RemainingSum;
import com.melteto.yongche.sidepull.TextActivity;
import com.melteto.yongche.sidepull.WithdrawGet;
import com.melteto.yongche.sidepull.ZhanDianImager;
import com.melteto.yongche.wxapi.Recharge;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The issue 7 screens nothing opens (J10-J15, the two static fragments), each working when launched. */
public class OrphanScreensTest extends MemberSteps {

	@Test
	public void moneyGetListsTheRecharges() throws Exception {
		signIn();
		// Before any top-up, the record list is hidden; a second start() after the top-up builds a
		// new screen that loads the paid record.
		assertFalse(shown(start(MoneyGet.class), R.id.ll_moneyget));
		recharge("50");
		MoneyGet records = start(MoneyGet.class);
		ListView list = (ListView) records.findViewById(R.id.ll_moneyget);
		// The adapter is set only when the reply arrives; waitFor does not fail, so a missing list
		// shows up in the row assertion.
		waitFor(() -> list.getAdapter() != null);
		// The middle of the row is not checked; only the record type and the +50 amount are
		// matched.
		assertTrue(row(list, 0), row(list, 0).startsWith("[余额充值, ") && row(list, 0).endsWith(", ￥+50]"));
	}

	@Test
	public void withdrawGetListsTheWithdrawals() throws Exception {
		signIn();
		payDeposit();
		// A paid deposit, then a refund request; its record is expected as 退款中 for -￥500.
		api("base-withdraw/apply");
		WithdrawGet records = start(WithdrawGet.class);
		expect("交易明细", records, R.id.tv_hand);
		ListView list = (ListView) records.findViewById(R.id.ll_withdrawget);
		waitFor(() -> list.getAdapter() != null);
		assertTrue(row(list, 0), row(list, 0).startsWith("[退款中, ") && row(list, 0).endsWith(", -￥500]"));
	}

	@Test
	public void remainingSumOpensRechargeAndCloses() {
		// Needs no sign-in: only the header and the two buttons are exercised.
		RemainingSum sum = start(RemainingSum.class);
		expect("余额", sum, R.id.tv_hand);
		click(sum, R.id.btn_cz);
		// opened() reads the recorded start request only, so Recharge itself never runs.
		assertEquals(Recharge.class.getName(), opened(sum));
		click(sum, R.id.iv_back);
		assertTrue(sum.isFinishing());
	}

	@Test
	public void textActivityShowsItsTextAndLeavesForTheMap() {
		TextActivity page = start(TextActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtra("URL", "租用期间请爱护车辆"));
		expect("共享汽车", page, R.id.tv_hand);
		expect("租用期间请爱护车辆", page, R.id.tv_cont);
		click(page, R.id.ll_hand_back);
		// Back both asks for the map and finishes the page.
		assertEquals(Location.class.getName(), opened(page));
		assertTrue(page.isFinishing());
	}

	@Test
	public void zhanDianImagerListsTheSitesAndOpensAnOpenOne() {
		ZhanDianImager sites = start(ZhanDianImager.class,
				new Intent(RuntimeEnvironment.getApplication(), ZhanDianImager.class).putExtra("jd", "112.98").putExtra("wd", "28.21"));
		ListView list = (ListView) sites.findViewById(R.id.lv_zhandian_imager);
		// Six rows are expected, the last being the footer text.
		waitFor(() -> list.getCount() == 6);
		assertEquals(6, list.getCount());
		// The distance 130.0M depends on the point passed in; the text after 车辆 is not checked.
		assertTrue(row(list, 0), row(list, 0).startsWith("[五一广场站, 芙蓉区五一大道与黄兴中路交汇处, 130.0M,   车辆"));
		assertEquals("[站点努力建设中···]", row(list, 5));
		clickRow(list, 0);
		Intent cars = shadowOf(sites).getNextStartedActivity();
		assertEquals(VehicleList.class.getName(), cars.getComponent().getClassName());
		// The tapped site's id and title go to VehicleList as extras.
		assertEquals("1", cars.getStringExtra("id"));
		assertEquals("五一广场站", cars.getStringExtra("title"));
		// Row 3 is a site not yet open: it gives a toast instead of a new screen.
		clickRow(list, 3);
		expectToast("站点即将开放，敬请期待~");
		clickRow(list, 5);// the footer, all sites shown: opens nothing
		assertNull(shadowOf(sites).getNextStartedActivity());
	}

	@Test
	public void staticFragmentsShowInAPlainHost() {
		for (Fragment f : new Fragment[] { Fragment_Consume.getInstance(), Fragment_Recharge.getInstance() }) {
			// A new host for each fragment; commitNow adds the fragment at once, so its view
			// exists right after.
			FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
			host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
			assertTrue(f.getView().isShown());
			// The two fragments are told apart by identity, so getInstance() must return the same
			// object on each call.
			assertEquals(f == Fragment_Consume.getInstance() ? "[消费明细]" : "[充值明细]", texts(f.getView()).toString());
		}
	}
}

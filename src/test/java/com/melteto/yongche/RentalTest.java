/*
 * Robolectric tests of the short-rental screen: the masked renter details and price text, start
 * and end dates picked on its calendar, the total, payment through the payment dialog, and the
 * locked state once paid. A second test checks the order in which its input checks fire. pick()
 * opens a date row, moves the calendar to the day's month and taps the day through tap(), a
 * depth-first search for a clickable TextView showing the day's number.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melteto.yongche.activity.ShortRentalActivity;
import com.melteto.yongche.calendar.DataView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Short rental: the offer and its price tiers, dates picked on the calendar, the order, its payment and the lock. */
public class RentalTest extends MemberSteps {

	/** Taps a date row, then the day in the calendar (shown at that day's month). */
	static void pick(ShortRentalActivity a, int row, LocalDate day) {
		click(a, row);
		DataView calendar = (DataView) a.findViewById(R.id.week);
		// getData receives the day in LocalDate's yyyy-MM-dd form.
		calendar.getData(day.toString());
		// Only the day of month is matched, for example "9", so the calendar must already show the
		// right month for the right cell to be tapped.
		tap(calendar, String.valueOf(day.getDayOfMonth()));
		settle();
	}

	static boolean tap(View v, String text) {
		// Requiring a click listener skips labels that show the same number but do nothing; the
		// first match in depth-first order is clicked and the search stops there.
		if (v instanceof TextView && v.hasOnClickListeners() && ((TextView) v).getText().toString().equals(text)) {
			return v.performClick();
		}
		// The instanceof test in the condition ends the loop at once for views that are not
		// groups.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			if (tap(((ViewGroup) v).getChildAt(i), text)) {
				return true;
			}
		}
		// Nothing matched; pick ignores this result, so a missing day shows up only in later
		// asserts.
		return false;
	}

	@Test
	public void aRentalIsPricedOrderedPaidAndThenLocked() throws Exception {
		String phone = signIn();
		verifyIdentity(phone, "李四");
		ActivityController<ShortRentalActivity> c = open(ShortRentalActivity.class);
		ShortRentalActivity a = c.get();
		assertEquals("李**", text(a, R.id.tv_short_name));
		// Keeps the first three digits and those from index 7 on, for example 13812345678 becomes
		// 138****5678.
		assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(a, R.id.tv_short_phone));
		assertTrue(text(a, R.id.tv_short_idcard).startsWith("430102****"));
		assertTrue(text(a, R.id.tv_short_price).contains("租用7天,100元/天"));
		LocalDate from = LocalDate.now().plusDays(1);
		pick(a, R.id.ll_short_start, from);
		assertEquals(View.GONE, a.findViewById(R.id.ll_week).getVisibility());
		pick(a, R.id.ll_short_end, from.plusDays(7));
		assertEquals("1200.0元", text(a, R.id.tv_short_money));
		// Log entries before this mark are ignored when the pay request is looked up.
		int mark = server.log().size();
		click(a, R.id.btn_short_pay);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_paymoney_pay).performClick();
		settle();
		String trade = payRequest(mark, "1200");
		awayAndBack(c);
		// Coming back before the payment notice leaves the order unpaid.
		assertEquals("支付", text(a, R.id.btn_short_pay));
		notifyPaid(trade);
		awayAndBack(c);
		assertEquals("已支付", text(a, R.id.tv_short_status));
		assertEquals("客服电话  4001234567", text(a, R.id.btn_short_pay));
		assertEquals(from.plusDays(7).toString(), text(a, R.id.tv_short_end));
		// Once paid, the start row no longer opens the calendar.
		click(a, R.id.ll_short_start);
		assertEquals(View.GONE, a.findViewById(R.id.ll_week).getVisibility());
		click(a, R.id.tv_short_gz);
		Intent rules = shadowOf(a).getNextStartedActivity();
		assertEquals(XYWebView.class.getName(), rules.getComponent().getClassName());
		assertEquals(server.base() + "/html/rent", rules.getStringExtra("URL"));
	}

	@Test
	public void datesMustBePickedInOrderAndTheRenterVerified() {
		signIn();
		ShortRentalActivity a = start(ShortRentalActivity.class);
		click(a, R.id.ll_short_end);
		// The checks fire in this order: end before start, pay before dates, a past start, under
		// three days, and an end not after the start.
		assertEquals("请先选择租车时间", toast());
		click(a, R.id.btn_short_pay);
		assertEquals("请确认好起始日期", toast());
		pick(a, R.id.ll_short_start, LocalDate.now().minusDays(1));
		assertEquals("只能选择今天及以后的日期", toast());
		LocalDate from = LocalDate.now().plusDays(1);
		pick(a, R.id.ll_short_start, from);
		pick(a, R.id.ll_short_end, from.plusDays(2));
		assertEquals("租车时间不能小于3天", toast());
		pick(a, R.id.ll_short_end, from);
		assertEquals("请选择正确的还车时间", toast());
		pick(a, R.id.ll_short_end, from.plusDays(3));
		assertEquals("860.0元", text(a, R.id.tv_short_money));
		click(a, R.id.btn_short_pay);
		// Dates and price are accepted, but this member signed in without identity verification.
		assertEquals("请先完成实名认证", toast());
	}
}

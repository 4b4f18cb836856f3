/*
 * Robolectric tests drive the invoice screens from start to finish, using helpers inherited from
 * MemberSteps to sign in, top up or ride, and to start and follow screens. Each flow picks rows on
 * a list, checks the count and total shown under it, fills in the application form, confirms in a
 * dialog and lands on the success screen. The results are then checked afterwards: the list left
 * to invoice, the history tab, one invoice's details and its included records. The last test feeds
 * entries straight into both lists to check how the totals are added.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.melteto.yongche.activity.Invoice;
import com.melteto.yongche.activity.Invoice_Balance;
import com.melteto.yongche.activity.Invoice_History;
import com.melteto.yongche.activity.Invoice_History_Details;
import com.melteto.yongche.activity.Invoice_Include;
import com.melteto.yongche.activity.Invoice_Journey;
import com.melteto.yongche.activity.Invoice_Start;
import com.melteto.yongche.activity.Invoice_Win;
import com.melteto.yongche.entity.Car;
import com.melteto.yongche.fragment.Invoice_Journey_Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Invoices: top-ups and trips chosen, counted and applied for; the history, one invoice and its records. */
public class InvoiceTest extends MemberSteps {

	/** Ticks or unticks the checkbox of row i, as a tap does. */
	static void tick(ListView lv, int i, int box) {
		// getChildAt only returns rows that are laid out, so the row must exist before the click;
		// the click goes to the row's checkbox, not to the row itself.
		later(100);
		lv.getChildAt(i).findViewById(box).performClick();
		settle();
	}

	/** Fills in the form, confirms in the dialog and lands on the success page. */
	static void apply(Invoice_Start form, String name, String taxNo) {
		type(form, R.id.et_invoice_start_name, name);
		type(form, R.id.et_invoice_start_no, taxNo);
		type(form, R.id.et_invoice_start_emila, "a@b.cn");
		click(form, R.id.btn_invoice_start);
		// The confirm dialog is taken as the latest one shown after the submit click, and it has
		// to echo the entered email before it is confirmed.
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(texts(d.getWindow().getDecorView()).contains("a@b.cn"));
		// The application is only sent when the dialog's confirm button is pressed; submitting the
		// form alone is not enough.
		d.findViewById(R.id.btn_dialog_invoice_qr).performClick();
		settle();
	}

	@Test
	public void topUpsAreChosenCountedAndInvoicedToACompany() throws Exception {
		signIn();
		// Two top-ups give the balance list exactly two rows, which is what the select-all total
		// of 300.0 below relies on.
		recharge("100");
		recharge("200");
		Invoice hub = start(Invoice.class);
		click(hub, R.id.ll_invoice_yue);
		Invoice_Balance list = follow(hub, Invoice_Balance.class);
		ListView lv = (ListView) list.findViewById(R.id.lv_invoice_balance_);
		tick(lv, 0, R.id.rb_adapter_invoice_);
		assertEquals(2, lv.getChildCount());
		List<String> first = texts(lv.getChildAt(0)), second = texts(lv.getChildAt(1));
		assertEquals("余额充值", first.get(0));
		// The expected total comes from the row's own amount, with its first character dropped and
		// the rest parsed as a double; a row showing one leading character then 100 gives "100.0",
		// the format the footer uses.
		String chosen = Double.parseDouble(first.get(2).substring(1)) + "";
		assertEquals("1", text(list, R.id.tv_invoice_balance_num));
		assertEquals(chosen, text(list, R.id.tv_invoice_balance_money));
		// Select-all ticks both rows, so the footer shows 100 + 200 = "300.0".
		click(list, R.id.cb_invoice_balance_);
		assertEquals("300.0", text(list, R.id.tv_invoice_balance_money));
		// unticking one row of all keeps the others
		tick(lv, 1, R.id.rb_adapter_invoice_);
		assertEquals("1", text(list, R.id.tv_invoice_balance_num));
		assertEquals(chosen, text(list, R.id.tv_invoice_balance_money));
		click(list, R.id.btn_invoice_balance_next);
		Invoice_Start form = follow(list, Invoice_Start.class);
		assertEquals("按余额充值开票", text(form, R.id.tv_hand));
		assertEquals(chosen, text(form, R.id.tv_invoice_start_money));
		// A personal invoice hides the bank-details row, and a company invoice shows it again.
		click(form, R.id.rb_invoice_gr);
		assertEquals(View.GONE, form.findViewById(R.id.ll_invoice_start_khh).getVisibility());
		click(form, R.id.rb_invoice_qy);
		assertEquals(View.VISIBLE, form.findViewById(R.id.ll_invoice_start_khh).getVisibility());
		apply(form, "某某科技有限公司", "91430100MA4L000000");
		follow(form, Invoice_Win.class);
		// only the other top-up is left to invoice
		Invoice_Balance again = start(Invoice_Balance.class);
		later(100);
		ListView left = (ListView) again.findViewById(R.id.lv_invoice_balance_);
		assertEquals(1, left.getChildCount());
		assertEquals(second, texts(left.getChildAt(0)));
	}

	@Test
	public void aTripIsInvoicedToAPersonAndShownInTheHistory() throws Exception {
		// The finished ride is the single trip that the trip list has to offer.
		ride(signIn());
		Invoice hub = start(Invoice.class);
		click(hub, R.id.ll_invoice_xc);
		Invoice_Journey trips = follow(hub, Invoice_Journey.class);
		later(100);
		ListView lv = (ListView) trips.findViewById(R.id.lv_invoice_journey_);
		assertEquals(1, lv.getChildCount());
		List<String> row = texts(lv.getChildAt(0));
		click(trips, R.id.cb_invoice_journey_);
		assertEquals("1", text(trips, R.id.tv_invoice_journey_num));
		click(trips, R.id.btn_invoice_journey_next);
		Invoice_Start form = follow(trips, Invoice_Start.class);
		assertEquals("按行程开票", text(form, R.id.tv_hand));
		click(form, R.id.rb_invoice_gr);
		// A personal invoice with an empty tax number is accepted, unlike the company cases
		// refused in the third test.
		apply(form, "王五", "");
		follow(form, Invoice_Win.class);

		// The history is reached from the hub's header right button, not from the invoice just
		// made.
		click(hub, R.id.tv_hand_right);
		Invoice_History history = follow(hub, Invoice_History.class);
		click(history, R.id.tv_invoice_history_consume);
		later(100);
		settle();
		later(100);
		// The trip tab's list is read through the fragment's static getInstance, since the history
		// activity does not expose it; the extra later and settle calls come first so its rows are
		// in place.
		ListView mine = (ListView) Invoice_Journey_Fragment.getInstance().getView().findViewById(R.id.lv_crowdfunding_hot);
		assertEquals(1, mine.getChildCount());
		mine.performItemClick(mine.getChildAt(0), 0, 0);
		Invoice_History_Details details = follow(history, Invoice_History_Details.class);
		// One invoice covering one trip, with the person's name as buyer.
		assertEquals("1张发票,含1个行程", text(details, R.id.tv_invoice_history_details_num));
		assertEquals("王五", text(details, R.id.tv_invoice_history_details_gmf));
		assertEquals(View.GONE, details.findViewById(R.id.ll_invoice_history_details_bank).getVisibility());
		click(details, R.id.btn_invoice_history_details_);
		// The PDF button starts an ACTION_VIEW intent; the document at its data string is read
		// back and must contain the buyer's name.
		Intent pdf = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, pdf.getAction());
		assertTrue(read(pdf.getDataString()).contains("王五"));
		click(details, R.id.ll_invoice_history_details_jl);
		Invoice_Include records = follow(details, Invoice_Include.class);
		later(100);
		assertEquals("包含行程", text(records, R.id.tv_hand));
		ListView included = (ListView) records.findViewById(R.id.lv_invoice_include);
		// The included records must start with the same trip, compared by the first text of the
		// row captured at the start.
		assertEquals(row.get(0), texts(included.getChildAt(0)).get(0));
	}

	@Test
	public void nothingChosenAndAnIncompleteCompanyAreRefused() throws Exception {
		signIn();
		recharge("50");
		Invoice_Balance list = start(Invoice_Balance.class);
		// With no row ticked, the next step only shows a toast and starts no screen.
		click(list, R.id.btn_invoice_balance_next);
		assertEquals("请选择需要开票的记录", toast());
		assertNull(shadowOf(list).getNextStartedActivity());
		tick((ListView) list.findViewById(R.id.lv_invoice_balance_), 0, R.id.rb_adapter_invoice_);
		click(list, R.id.btn_invoice_balance_next);
		Invoice_Start form = follow(list, Invoice_Start.class);
		// Two incomplete company cases are tried, one without a name and one without a tax number;
		// each must be refused while the form stays open.
		for (String[] company : new String[][] { { "", "91430100MA4L000000" }, { "某某科技有限公司", "" } }) {
			// The toast is reset before each case so that each refusal is checked on its own.
			ShadowToast.reset();
			apply(form, company[0], company[1]);
			assertEquals("请填写完整的发票信息", toast());
			assertFalse(form.isFinishing());
		}
	}

	/** Amounts in tenths add up to a proper money total on both lists. */
	@Test
	public void tenthsAddUpToAnExactTotal() {
		signIn();
		Invoice_Balance b = start(Invoice_Balance.class);
		Invoice_Journey j = start(Invoice_Journey.class);
		// Adding 0.1 and 0.2 as plain doubles gives 0.30000000000000004, so "0.3" on both lists
		// shows that their totals avoid a raw double sum; each entry's id is its amount, which
		// keeps the two entries distinct.
		for (String m : new String[] { "0.1", "0.2" }) {
			Car c = new Car();
			c.id = m;
			c.money = m;
			b.add(c);
			j.add(c);
		}
		assertEquals("0.3", text(b, R.id.tv_invoice_balance_money));
		assertEquals("0.3", text(j, R.id.tv_invoice_journey_money));
	}
}

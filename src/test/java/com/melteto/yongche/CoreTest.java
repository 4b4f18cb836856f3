/*
 * Checks the shared plumbing under the screens. HttpRts calls through OkHttpClientManager must
 * deliver parsed replies or errors on the main thread, and APP_loct must build the signed query
 * string. The base screens must set their status bar and back button, and MyApplication must make
 * AccountDao usable. The callback tests record into the three instance fields and poll with await
 * until one of them is set.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.melteto.yongche.activity.Invoice;
import com.melteto.yongche.activity.Invoice_Balance;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarTable;
import com.melteto.yongche.db.SecureUtil;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.sliding.BaseActivityNoCloc;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The shared base: the HTTP client, the signed query, the base screen and the local session store. */
public class CoreTest extends AppTest {
	/**
	 * Whatever the callback received; reply and error are polled from the test thread while the
	 * main looper runs.
	 */
	Object reply;
	Exception error;
	/**
	 * True when the callback ran on the main looper.
	 */
	boolean onMain;

	@Test
	public void repliesAreParsedIntoTheCallbackTypeOnTheMainThread() {
		// The site list call, given an empty first argument and these coordinates, should still
		// answer with at least one site carrying an id.
		HttpRts.GetTable("", "112.98", "28.21", new OkHttpClientManager.ResultCallback<CarTable>() {
			@Override
			public void onError(Request request, Exception e) {
				error = e;
			}

			@Override
			public void onResponse(CarTable response) {
				onMain = Looper.myLooper() == Looper.getMainLooper();
				reply = response;
			}
		});
		await(() -> reply != null || error != null);
		assertNull(error);
		assertTrue(onMain);
		CarTable sites = (CarTable) reply;
		assertTrue(sites.getResult().size() > 0);
		assertNotNull(sites.getResult().get(0).get("id"));
	}

	@Test
	public void failuresReachOnError() {
		// A fresh client, used apart from HttpRts, hits both failure paths: an empty URL, and a
		// reply shaped unlike the callback type.
		OkHttpClientManager http = new OkHttpClientManager();
		OkHttpClientManager.ResultCallback<Map<String, String>> cb = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
			@Override
			public void onError(Request request, Exception e) {
				onMain = Looper.myLooper() == Looper.getMainLooper();
				error = e;
			}

			@Override
			public void onResponse(Map<String, String> response) {
				reply = response;
			}
		};
		// APP_loct answers "" when the keys and values differ in number
		http._getAsyn(HttpRts.APP_loct(new String[] { "a", "b" }, new String[] { "1" }, server.base() + "/api/site/get"), cb);
		await(() -> error != null);
		assertTrue(onMain);
		// a nested reply does not fit a flat map
		error = null;
		http._getAsyn(server.base() + "/api/site/get", cb);
		await(() -> error != null || reply != null);
		assertNull(reply);
		assertNotNull(error);
	}

	@Test
	public void theSignedQueryCarriesTheCallersPairsThenTheSharedOnes() {
		String json = "%7B%22trade_no%22%3A%221%22%7D";
		String url = HttpRts.APP_loct(new String[] { "laravel_session", "order_info" }, new String[] { "tok", json }, "U");
		// Expected layout: the caller's pairs in order, then agent, version and app_id, each pair
		// ending in &. Then comes sign, the MD5 of that pair string with the fixed token appended.
		String pairs = "laravel_session=tok&order_info=" + json + "&agent=android&version=1.6.9&app_id=1&";
		assertEquals("U?" + pairs + "sign=" + SecureUtil.md5(pairs + "API_TOKEN_PLACEHOLDER"), url);
		// One key and no values: the mismatch yields an empty string, not a URL.
		assertEquals("", HttpRts.APP_loct(new String[] { "a" }, new String[] {}, "U"));
	}

	@Test
	public void aBaseScreenBuildsItselfAndGoesForwardAndBack() {
		Invoice invoice = start(Invoice.class);
		assertEquals("发票与报销", text(invoice, R.id.tv_hand));
		// The base screen paints the status bar blue and shows its title in tv_hand.
		assertEquals(invoice.getResources().getColor(R.color.blue), invoice.getWindow().getStatusBarColor());
		click(invoice, R.id.ll_invoice_yue);
		follow(invoice, Invoice_Balance.class);
		// Opening the balance page leaves the invoice screen running; only the back button
		// finishes it.
		assertFalse(invoice.isFinishing());
		click(invoice, R.id.ll_hand_back);
		assertTrue(invoice.isFinishing());
		// the plain base screen's status bar tint turns black
		BaseActivityNoCloc plain = Robolectric.buildActivity(BaseActivityNoCloc.class).setup().get();
		// setTint adds its view last in the decor, so the last child is the one read; 0xFF000000
		// is opaque black.
		plain.setTint();
		ViewGroup decor = (ViewGroup) plain.getWindow().getDecorView();
		View tint = decor.getChildAt(decor.getChildCount() - 1);
		assertEquals(0xFF000000, ((ColorDrawable) tint.getBackground()).getColor());
	}

	@Test
	public void theApplicationOpensTheSessionStore() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		// addCity stores the city and a status, and the same values read back through the select
		// methods.
		AccountDao.addToken("t1");
		AccountDao.addCity("长沙市", "1");
		assertEquals("t1", AccountDao.selectToken());
		assertEquals("长沙市", AccountDao.selectCity());
		assertEquals("1", AccountDao.selectStatus());
	}
}

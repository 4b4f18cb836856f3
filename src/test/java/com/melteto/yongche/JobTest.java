package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarLineJsonInfo;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.squareup.okhttp.Request;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Steps shared by the invoice, rental and group-buy tests: waiting for one of the app's own calls, getting the
 * signed-in member verified or through a ride, the trade a payment request named, a screen kept for resuming.
 */
public abstract class JobTest extends AppTest {
	private static int serial = 500;

	/** One reply of an app call; make it as an anonymous subclass, so that the reply type is known. */
	static abstract class Got<T> extends OkHttpClientManager.ResultCallback<T> {
		T reply;
		boolean done;

		@Override
		public void onError(Request request, Exception e) {
			done = true;
		}

		@Override
		public void onResponse(T response) {
			reply = response;
			done = true;
		}

		T get() {
			await(() -> done);
			return reply;
		}
	}

	/** AppTest's sign-in, forgetting the screens it opened (the map comes up after the first one of a run). */
	protected static String signIn() {
		String phone = AppTest.signIn();
		while (next() != null) {
		}
		return phone;
	}

	/** Verifies the signed-in member with an ID number no other member has (valid check digit). */
	static void verify(String name) {
		String id = "43010219850101" + serial++;
		int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int s = 0;
		for (int i = 0; i < 17; i++) {
			s += (id.charAt(i) - '0') * w[i];
		}
		Got<CarLineJsonInfo> got = new Got<CarLineJsonInfo>() {};
		HttpRts.identity(AccountDao.selectToken(), id + "10X98765432".charAt(s % 11), name, got);
		assertEquals("1", got.get().getStatus());
	}

	/** One finished ride of the signed-in member: verified, deposit paid, a free car taken and returned at its site. */
	static void ride() throws Exception {
		verify("王五");
		String token = AccountDao.selectToken();
		Got<Map<String, String>> deposit = new Got<Map<String, String>>() {};
		HttpRts.addBaseMoney(token, "500", deposit);
		notifyPaid(deposit.get().get("trade_no"));
		String site = null;
		for (String[] car : new String[][] { { "1", "1" }, { "5", "3" }, { "2", "1" } }) {
			Got<CarLineJsonInfo> take = new Got<CarLineJsonInfo>() {};
			HttpRts.createOrder(token, car[0], 28.21, 112.98, take);
			if ("1".equals(take.get().getStatus())) {
				site = car[1];
				break;
			}
		}
		Got<Map<String, String>> back = new Got<Map<String, String>>() {};
		HttpRts.backCar(token, site, back);
		assertEquals("1", back.get().get("status"));
		Got<Map<String, String>> pay = new Got<Map<String, String>>() {};
		HttpRts.ordersPay(token, "0", "2", "", pay);
		if (!pay.get().get("order_sn").isEmpty()) {
			notifyPaid(pay.get().get("order_sn"));
		}
	}

	/** The trade of the first payment request for fee logged from line `from` on. */
	static String payRequest(int from, String fee) {
		List<String> log = server.log();
		Pattern p = Pattern.compile("pay request (\\S+) via \\w+: " + fee + " ");
		for (int i = from; i < log.size(); i++) {
			Matcher m = p.matcher(log.get(i));
			if (m.find()) {
				return m.group(1);
			}
		}
		throw new AssertionError("no payment request for " + fee);
	}

	/** Builds the screen `from` asked for, which must be cls, keeping its controller (to come back to it later). */
	static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertNotNull(i);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
		settle();
		return c;
	}

	/** The user leaves the screen (say for the payment app) and comes back. */
	static void comeBack(ActivityController<?> c) {
		c.pause().resume();
		settle();
	}
}

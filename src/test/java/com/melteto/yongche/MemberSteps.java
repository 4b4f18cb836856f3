package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.wxapi.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Map;

/**
 * Steps the wallet, identity and points tests share: signing in as a given member, the server's own endpoints (as
 * the app calls them) to put a member into a state, and screens kept with their controllers so that a test can send
 * one away and back (as a payment app does).
 */
abstract class MemberSteps extends AppTest {
	/** Seed member 4: points, a deposit frozen for an unhandled traffic offence, three offence records. */
	static final String ZHANG = "13900000004";

	static void signInAs(String phone) {
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.et_login_phone, phone);
		int sent = server.log().size();
		click(login, R.id.btn_login_code);
		await(() -> server.log().subList(sent, server.log().size()).stream().anyMatch(l -> l.startsWith("SMS code for " + phone)));
		type(login, R.id.et_login_code, server.lastCode(phone));
		click(login, R.id.btn_login);
		await(() -> login.isFinishing());
		assertEquals(phone, AccountDao.selectAllAccount());
	}

	/** GET /api/path (path holds its query) as the signed-in member; the JSON reply as a map. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> api(String path) throws Exception {
		String url = server.base() + "/api/" + path + (path.contains("?") ? "&" : "?") + "laravel_session=" + AccountDao.selectToken();
		try (InputStream in = new URL(url).openStream()) {
			return new Gson().fromJson(new String(in.readAllBytes(), "UTF-8"), Map.class);
		}
	}

	/** Identity verified, with an ID number of this member's own. */
	static void verifyIdentity(String phone) throws Exception {
		assertEquals("1", api("member/identity?name=" + java.net.URLEncoder.encode("测试", "UTF-8") + "&idcard=" + idFor(phone)).get("status"));
	}

	/** Deposit paid: the order the app asks for, then the payment provider's notify. */
	static void payDeposit() throws Exception {
		notifyPaid((String) api("base-order/order").get("trade_no"));
	}

	/** An 18-digit ID number with a valid check digit, taken from the phone so that each member has its own. */
	static String idFor(String phone) {
		String s = "4301021990" + String.format("%02d%02d", Integer.parseInt(phone.substring(5, 7)) % 12 + 1,
				Integer.parseInt(phone.substring(7, 9)) % 28 + 1) + phone.substring(8);
		int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int sum = 0;
		for (int i = 0; i < 17; i++)
			sum += (s.charAt(i) - '0') * w[i];
		return s + "10X98765432".charAt(sum % 11);
	}

	/** The trade number in the server's last log line that starts with prefix ("pay request ", a refund line). */
	static String lastTrade(String prefix) {
		String no = null;
		for (String line : server.log())
			if (line.startsWith(prefix))
				no = line.substring(prefix.length()).split("[ :]")[0];
		return no;
	}

	/** Opens the screen `from` asked for (which must be cls), keeping its controller. */
	static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen opened from " + from.getClass().getSimpleName(), i);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
		settle();
		return c;
	}

	/** The screen goes to the background and comes back (a payment app opened and closed over it). */
	static void awayAndBack(ActivityController<?> c) {
		c.pause().stop().restart().start().resume();
		settle();
	}

	/** The class of the next screen `from` asked for. */
	static String opened(Activity from) {
		Intent i = shadowOf(from).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	/** The view shows this text, once the server's reply has come (at most 10 s). */
	static void expect(String want, Activity a, int id) {
		waitFor(() -> want.equals(text(a, id)));
		assertEquals(want, text(a, id));
	}

	static void expectToast(String want) {
		waitFor(() -> want.equals(toast()));
		assertEquals(want, toast());
	}

	/** Like await, without failing: the assertion that follows tells what is wrong. */
	static void waitFor(java.util.function.BooleanSupplier cond) {
		try {
			await(cond);
		} catch (AssertionError e) {
			// the caller's assertion reports it
		}
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Taps a view of the latest dialog. */
	static void tapDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		settle();
	}

	/** The text of view id in the latest shown dialog that has one (a loading dialog may have come after it). */
	static String dialogText(int id) {
		java.util.List<android.app.Dialog> l = ShadowDialog.getShownDialogs();
		for (int i = l.size() - 1; i >= 0; i--)
			if (l.get(i).findViewById(id) != null)
				return textOf(l.get(i).findViewById(id));
		return null;
	}

	static void clickRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		settle();
	}

	/** The texts of one row of a list. */
	static String row(ListView list, int position) {
		return texts(list.getAdapter().getView(position, null, list)).toString();
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static String textOf(View v) {
		return ((TextView) v).getText().toString();
	}
}

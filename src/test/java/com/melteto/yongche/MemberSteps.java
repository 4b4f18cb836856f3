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
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.wxapi.LoginActivity;
import com.squareup.okhttp.Request;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Steps the job tests share: signing in (a new member or a given one), the server's own endpoints (as the app calls
 * them) to put a member into a state, and screens kept with their controllers so that a test can send one away and
 * back (as a payment app does), take a screen's result or close it.
 */
abstract class MemberSteps extends AppTest {
	/** Seed member 4: points, a deposit frozen for an unhandled traffic offence, three offence records. */
	static final String ZHANG = "13900000004";

	/** Screens open() built, oldest first (CrowdFundingBase closes them after each test). */
	static final List<ActivityController<?>> screens = new ArrayList<ActivityController<?>>();

	/** One reply of an app call; make it as an anonymous subclass, so that the reply type is known. */
	static abstract class Got<T> extends OkHttpClientManager.ResultCallback<T> {
		T reply;
		boolean done;

		@Override
		public void onError(Request request, Exception e) {
			// No reply is set here, so get() returns null after an error.
			done = true;
		}

		@Override
		public void onResponse(T response) {
			reply = response;
			done = true;
		}

		T get() {
			// This waits until either callback has run.
			await(() -> done);
			return reply;
		}
	}

	@After
	public void forgetScreens() {
		// The list is static, so without this the next test would see controllers of screens from
		// this one.
		screens.clear();
	}

	/** AppTest's sign-in of a new member, forgetting the screens it opened (the map comes up after the first one of a run). */
	protected static String signIn() {
		String phone = AppTest.signIn();
		forgetStarted();
		return phone;
	}

	static void forgetStarted() {
		// This drains every screen start recorded so far, so that later checks see only new ones.
		while (next() != null)
			;
	}

	/** Signs in through LoginActivity as a member the server has (a seed member), forgetting the screens it opened. */
	static void signInAs(String phone) {
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.et_login_phone, phone);
		// Only log lines after this point count. An SMS line left from an earlier sign-in of the
		// same phone would otherwise match at once.
		int sent = server.log().size();
		click(login, R.id.btn_login_code);
		await(() -> server.log().subList(sent, server.log().size()).stream().anyMatch(l -> l.startsWith("SMS code for " + phone)));
		type(login, R.id.et_login_code, server.lastCode(phone));
		click(login, R.id.btn_login);
		// The login screen finishing is the sign that the sign-in reply has come.
		await(() -> login.isFinishing());
		assertEquals(phone, AccountDao.selectAllAccount());
		forgetStarted();
	}

	static String read(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/** GET /api/path (path holds its query) as the signed-in member; the JSON reply as a map. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> api(String path) throws Exception {
		// The session goes as a query parameter. For example, "orders/back?site_id=3" becomes
		// ".../api/orders/back?site_id=3&laravel_session=<token>".
		String url = server.base() + "/api/" + path + (path.contains("?") ? "&" : "?") + "laravel_session=" + AccountDao.selectToken();
		// Gson reads untyped JSON numbers as Double, so comparing status with "1" holds only where
		// the server sends it as a string.
		return new Gson().fromJson(read(url), Map.class);
	}

	/** Identity verified, with an ID number of this member's own. */
	static void verifyIdentity(String phone) throws Exception {
		verifyIdentity(phone, "测试");
	}

	static void verifyIdentity(String phone, String name) throws Exception {
		// The name is URL-encoded because it is Chinese. The ID number is digits and X, so it
		// needs no encoding.
		assertEquals("1", api("member/identity?name=" + java.net.URLEncoder.encode(name, "UTF-8") + "&idcard=" + idFor(phone)).get("status"));
	}

	/** Deposit paid: the order the app asks for, then the payment provider's notify. */
	static void payDeposit() throws Exception {
		notifyPaid((String) api("base-order/order").get("trade_no"));
	}

	/** A paid top-up: the order the app asks for, then the payment provider's notify. */
	static void recharge(String money) throws Exception {
		notifyPaid((String) api("money-order/order?money=" + money).get("trade_no"));
	}

	/** One finished ride of the signed-in member: verified, deposit paid, a free car taken, returned at its site and paid. */
	static void ride(String phone) throws Exception {
		verifyIdentity(phone);
		payDeposit();
		String site = null;// a free car and its site
		// Pairs are {car_id, site_id}, tried in order. The first car the server lets this member
		// take gives the site it is returned to.
		for (String[] car : new String[][] { { "1", "1" }, { "5", "3" }, { "2", "1" }, { "6", "5" } })
			if ("1".equals(api("orders/add?car_id=" + car[0] + "&lat=28.21&lng=112.98").get("status"))) {
				site = car[1];
				break;
			}
		assertEquals("1", api("orders/back?site_id=" + site).get("status"));
		// An empty order_sn means the ride leaves nothing to pay, so there is no notify to send.
		String due = (String) api("orders/pay?pay_money=0&pay_type=1&coupon_id=0").get("order_sn");
		if (!due.isEmpty())
			notifyPaid(due);
	}

	/** An 18-digit ID number with a valid check digit, taken from the phone so that each member has its own. */
	static String idFor(String phone) {
		if (!ids.containsKey(phone)) {
			// one number a member, unique in the run (the server lets an ID verify one member only)
			int n = ids.size() + 100;
			// Month and day stay in 1-12 and 1-28, so every date is valid. The scheme gives 12 *
			// 28 * 1000 = 336000 distinct numbers. For n = 100 the result is "4301021990" + "01" +
			// "01" + "100" = "43010219900101100".
			String s = String.format("4301021990%02d%02d%03d", n / 28000 % 12 + 1, n / 1000 % 28 + 1, n % 1000);
			// There is one weight for each of the first 17 digits.
			int[] w = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
			int sum = 0;
			for (int i = 0; i < 17; i++)
				sum += (s.charAt(i) - '0') * w[i];
			// For the example number the weighted sum is 155, and 155 % 11 = 1, so the check
			// character is '0' and the ID is "430102199001011000".
			ids.put(phone, s + "10X98765432".charAt(sum % 11));
		}
		return ids.get(phone);
	}

	/**
	 * The map is never cleared, so each member keeps one number and numbers stay unique for the
	 * whole run.
	 */
	static final java.util.Map<String, String> ids = new java.util.HashMap<String, String>();

	/** The trade number in the server's last log line that starts with prefix ("pay request ", a refund line). */
	static String lastTrade(String prefix) {
		String no = null;
		for (String line : server.log())
			if (line.startsWith(prefix))
				no = line.substring(prefix.length()).split("[ :]")[0];
		return no;
	}

	/** The trade of the first payment request for fee logged from line `from` on. */
	static String payRequest(int from, String fee) {
		List<String> log = server.log();
		// This matches, for example, "pay request T42 via x: 300 ", where group 1 is "T42". The
		// space after the fee keeps "300" from matching "3000".
		Pattern p = Pattern.compile("pay request (\\S+) via \\w+: " + fee + " ");
		for (int i = from; i < log.size(); i++) {
			Matcher m = p.matcher(log.get(i));
			if (m.find())
				return m.group(1);
		}
		throw new AssertionError("no payment request for " + fee);
	}

	/** Builds a screen, keeping its controller (to send it away and back, give it a result or close it). */
	static <T extends Activity> ActivityController<T> open(Class<T> cls) {
		return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent i) {
		// setup() takes the screen through create, start and resume.
		ActivityController<T> c = Robolectric.buildActivity(cls, i).setup();
		screens.add(c);
		// This lets the screen's first server replies arrive before the caller reads its views.
		draw();
		return c;
	}

	/** Opens the screen `from` asked for (which must be cls; also one asked for a result), keeping its controller. */
	static <T extends Activity> ActivityController<T> open(Activity from, Class<T> cls) {
		// This drops the for-result record of the same start, so it is not left queued for a later
		// lookup. The intent itself is read from the plain queue below.
		shadowOf(from).getNextStartedActivityForResult();// one asked for a result is kept there too
		Intent i = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen opened from " + from.getClass().getSimpleName(), i);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return open(cls, i);
	}

	/** Lets layouts and lists be drawn and the server's replies arrive. */
	static void draw() {
		// There are three rounds, because a reply can set off a further layout or request.
		for (int i = 0; i < 3; i++) {
			later(50);
			settle();
		}
	}

	/** The screen goes to the background and comes back (a payment app opened and closed over it). */
	static void awayAndBack(ActivityController<?> c) {
		// These are the lifecycle calls, in the order Android makes them when a covered screen
		// returns.
		c.pause().stop().restart().start().resume();
		settle();
	}

	/** child has finished: its result goes back to from, which opened it. */
	static void returnTo(Activity from, Activity child) {
		// Robolectric finds the request code by the intent the child was started with, so the
		// child must have been built from an intent that from asked for.
		shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		draw();
	}

	/** The class of the next screen `from` asked for. */
	static String opened(Activity from) {
		// This takes the intent off the queue, so a second call looks at the next one, or returns
		// null.
		Intent i = shadowOf(from).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	/** The view shows this text, once the server's reply has come (at most 10 s). */
	static void expect(String want, Activity a, int id) {
		waitFor(() -> want.equals(text(a, id)));
		// Asserting after the wait makes a timeout report the text actually shown.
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
		// This uses the latest dialog whether or not it is still showing.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		settle();
	}

	/** The text of view id in the latest shown dialog that has one (a loading dialog may have come after it). */
	static String dialogText(int id) {
		java.util.List<android.app.Dialog> l = ShadowDialog.getShownDialogs();
		// The search goes newest first, so a later loading dialog without this view is skipped.
		for (int i = l.size() - 1; i >= 0; i--)
			if (l.get(i).findViewById(id) != null)
				return textOf(l.get(i).findViewById(id));
		return null;
	}

	static void clickRow(ListView list, int position) {
		// This builds a fresh row view, not the one on screen, and passes the position as the row
		// id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		settle();
	}

	/** The texts of one row of a list. */
	static String row(ListView list, int position) {
		return texts(list.getAdapter().getView(position, null, list)).toString();
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the app sees no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static String textOf(View v) {
		return ((TextView) v).getText().toString();
	}
}

package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.wxapi.LoginActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.ReplacementServer;

/**
 * Base of the app's tests: the replacement server (stubs/server) runs on this machine and the app is pointed at it
 * through the yongche.server setting before any screen loads InterfaceKey.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Started once in the static block below, so every test class in the JVM shares this server
	 * and its log.
	 */
	protected static ReplacementServer server;
	private static int phones = 0;

	static {
		try {
			server = ReplacementServer.start(0);
		} catch (Exception e) {
			// A failed start fails class initialisation, so every test errors instead of running
			// against no server.
			throw new RuntimeException(e);
		}
		System.setProperty("yongche.server", server.base());
	}

	/** Runs the main looper (server replies, posted work) until cond holds, for at most 10 s. */
	protected static void await(BooleanSupplier cond) {
		// The deadline uses the wall clock, not the looper's clock, because server replies arrive
		// on real threads.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs the posted work first, so a condition that posted callbacks make true is seen
			// on the same pass.
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return;
			}
			// Checked only after a failed try, so a reply that lands just before the deadline
			// still counts.
			assertTrue("timed out", System.currentTimeMillis() < end);
			sleep(20);
		}
	}

	/** Lets the server's replies arrive and their callbacks run. */
	protected static void settle() {
		// A fixed wait of about 15 × 20 ms = 300 ms with no condition. Slower replies can land
		// after it; use await for those.
		for (int i = 0; i < 15; i++) {
			sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Moves the main looper's clock on, running what falls due. */
	protected static void later(long ms) {
		// Moves the looper's clock without real waiting, for delayed posts such as countdowns.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	protected static <T extends Activity> T start(Class<T> cls) {
		return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
	}

	protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
		T a = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return a;
	}

	/** The screen the app asked to open next, or null. */
	protected static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the screen the given one asked for, which must be cls. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
		// Reading the next started intent consumes it, so a second call sees the one after.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen opened from " + from.getClass().getSimpleName(), i);
		assertEquals(cls.getName(), i.getComponent().getClassName());
		return start(cls, i);
	}

	protected static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	protected static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle();
	}

	protected static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A new phone number, so that each test signs in as a new member. */
	protected static String newPhone() {
		// Example: nanoTime/1000 = 1234567890123 with counter 0 gives 1234567890123 % 10^8 =
		// 67890123, so the phone is "13767890123". %08d pads the number so it always has 11
		// digits. The counter separates two calls within one microsecond.
		return String.format("137%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
	}

	/** Signs in through LoginActivity with the code the server wrote to its log; returns the phone. */
	protected static String signIn() {
		String phone = newPhone();
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.et_login_phone, phone);
		click(login, R.id.btn_login_code);
		// The server writes the code to its log asynchronously, so the test waits for it before
		// reading it.
		await(() -> server.lastCode(phone) != null);
		type(login, R.id.et_login_code, server.lastCode(phone));
		click(login, R.id.btn_login);
		await(() -> login.isFinishing());
		assertEquals(phone, AccountDao.selectAllAccount());
		return phone;
	}

	/** Calls the replacement server as the payment provider would (only tests do). */
	protected static String notifyPaid(String tradeNo) throws Exception {
		try (InputStream in = new URL(server.base() + "/api/pay/notify?trade_no=" + tradeNo).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/** Every text a screen shows, in view order. */
	protected static List<String> texts(View v) {
		List<String> out = new ArrayList<String>();
		// INVISIBLE and GONE views are skipped together with all their children.
		if (v.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}
}

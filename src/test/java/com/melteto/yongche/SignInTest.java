/*
 * Robolectric tests for the splash screen and the login screen, run against the test server the
 * base classes provide. The splash tests set the "yongche.province" and "yongche.city" system
 * properties before starting the splash, and those values decide which city and status the splash
 * stores. They pause the Choreographer so the splash's animation only moves when later() advances
 * the clock, and they clear both properties in finally so later tests start without them. The
 * login test goes through each refusal in order: no phone, no code, a wrong code, then no network
 * with the right code.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.show.MainActivity;
import com.melteto.yongche.wxapi.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;


/** The splash (show.MainActivity) and signing in (wxapi.LoginActivity). */
public class SignInTest extends MapSteps {

	@Test
	public void signedInTheSplashStoresTheRegionAndOpensTheMapAlone() {
		// signIn returns the phone it registered. Right after sign-in, the app's next screen is
		// Location, and the account table already holds a mid.
		String phone = AppTest.signIn();
		assertEquals(Location.class.getName(), next().getComponent().getClassName());
		assertFalse(AccountDao.selectMid().isEmpty());
		// the next start, in Henan
		System.setProperty("yongche.province", "河南省");
		System.setProperty("yongche.city", "郑州市");
		try {
			ShadowChoreographer.setPaused(true);// the splash's drop restarts itself: frames only as the clock moves
			MainActivity splash = start(MainActivity.class);
			// The no-city panel shows as soon as the splash starts. It stays until the clock
			// moves, and the status and city are already stored at this point.
			assertEquals(View.VISIBLE, splash.findViewById(R.id.ll_main_nocity).getVisibility());
			assertEquals("郑州市", AccountDao.selectCity());
			assertEquals("2", AccountDao.selectStatus());
			// With frames paused, later(2000) is what runs the first animation: the panel hides
			// and the icon becomes R.drawable.wanli. One more later(1000), 3000 ms in all, brings
			// the request for the map.
			later(2000);
			assertEquals(View.GONE, splash.findViewById(R.id.ll_main_nocity).getVisibility());
			assertEquals(R.drawable.wanli, shadowOf(((ImageView) splash.findViewById(R.id.iv_main_icon)).getDrawable()).getCreatedFromResId());
			later(1000);
			Intent map = screen();
			assertEquals(Location.class.getName(), map.getComponent().getClassName());
			// NEW_TASK together with CLEAR_TASK leaves nothing behind the map, which matches the
			// splash finishing below.
			assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, map.getFlags());
			// screen() skips intents that have no component, so null here means the app asked for
			// no second screen of its own.
			assertNull("no guide over the map", screen());
			assertEquals("1", InterfaceKey.status);
			assertTrue(splash.isFinishing());
			assertEquals(phone, AccountDao.selectAllAccount());
		} finally {
			System.clearProperty("yongche.province");
			System.clearProperty("yongche.city");
		}
	}

	@Test
	public void aFixWithoutAnAddressStoresNoCityAndTheMapStillOpens() {
		// Empty province and city give no stored city and status "1". The same 3000 ms still opens
		// the map, and it shows the signed-out label.
		System.setProperty("yongche.province", "");
		System.setProperty("yongche.city", "");
		try {
			ShadowChoreographer.setPaused(true);
			start(MainActivity.class);
			assertNull(AccountDao.selectCity());
			assertEquals("1", AccountDao.selectStatus());
			later(3000);
			Location map = start(Location.class, screen());
			assertEquals("未登录", text(map, R.id.tv_location_phone));
		} finally {
			System.clearProperty("yongche.province");
			System.clearProperty("yongche.city");
		}
	}

	/** The next screen of the app's own that was asked for (the camera permission prompt is the system's). */
	static Intent screen() {
		// Drains next(), throwing away implicit intents such as the system's permission request,
		// until it reaches an explicit one or the queue is empty.
		Intent i;
		while ((i = next()) != null && i.getComponent() == null)
			;
		return i;
	}

	@Test
	public void signInRefusesAnEmptyPhoneAnEmptyOrWrongCodeAndNoNetwork() {
		LoginActivity login = start(LoginActivity.class);
		// Pressing the code button before typing a phone gives the phone toast. Logging in with a
		// phone but no code gives the code toast. Both checks run before any server call.
		click(login, R.id.btn_login_code);
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		String phone = newPhone();
		type(login, R.id.et_login_phone, phone);
		click(login, R.id.btn_login);
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		click(login, R.id.btn_login_code);
		await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		// After the code is sent, the code button stays disabled.
		assertFalse(login.findViewById(R.id.btn_login_code).isEnabled());
		String code = server.lastCode(phone);
		// Builds a wrong code by replacing the last digit with "0", or with "1" when it already
		// ends in "0": "482710" becomes "482711" and "482715" becomes "482710". This always
		// differs from the real code.
		type(login, R.id.et_login_code, code.substring(0, code.length() - 1) + (code.endsWith("0") ? "1" : "0"));
		click(login, R.id.btn_login);
		await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		// After the wrong code is refused, no account has been stored.
		assertEquals("", AccountDao.selectAllAccount());
		// With the network cut, even the correct code only gives the network toast, and the login
		// screen stays open.
		unreachable(true);
		type(login, R.id.et_login_code, code);
		click(login, R.id.btn_login);
		await(() -> "登录失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
	}
}

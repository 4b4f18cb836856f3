/*
 * Robolectric tests of the settings page: the version, the agreement and FAQ web pages, about-us,
 * drive help, invoice and sign-out. setting() starts Setting with the two extras the side menu
 * passes, is_real and isdjb, after emptying the queue of started activities. page() taps a row and
 * returns the URL that the opened XYWebView loaded. The wanli parameter and which about page opens
 * depend on the city stored through AccountDao.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.melteto.yongche.activity.Invoice;
import com.melteto.yongche.fragment.Activity_AboutUs;
import com.melteto.yongche.fragment.Activity_AboutUs_wl;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.show.Activity_Driving_Help;
import com.melteto.yongche.show.Setting;
import com.melteto.yongche.wxapi.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 设置页：版本号、协议与常见问题网页、关于我们、代驾帮、开发票、退出登录 */
public class SettingTest extends AppTest {

	/** The extras Location's side menu puts. */
	static Setting setting(boolean isReal, boolean isdjb) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), Setting.class);
		i.putExtra("is_real", isReal);
		i.putExtra("isdjb", isdjb);
		// Emptying the queue first makes follow() and getNextStartedActivity() see only what
		// Setting starts.
		while (next() != null) {
			// 登录后打开的地图页不在本测试里
		}
		return start(Setting.class, i);
	}

	static String page(Setting s, int row) {
		click(s, row);
		XYWebView web = follow(s, XYWebView.class);
		// The URL is read from Robolectric's shadow of the WebView, which records the last URL
		// loaded into it.
		return shadowOf((WebView) web.findViewById(R.id.wv_xy)).getLastLoadedUrl();
	}

	@Test
	public void settingShowsVersionAndOpensItsPages() {
		signIn();
		Setting s = setting(true, true);
		assertEquals("版本号:V1.6.9", text(s, R.id.tv_setting_banben));
		// With isdjb true the status reads 已获得.
		assertEquals("已获得", text(s, R.id.tv_mysetting_status));
		assertEquals("http://m.example/#/agreement/service?agreement=1&wanli=0", page(s, R.id.ll_setting_fwxy));
		assertEquals("http://m.example/#/agreement/lease?agreement=1&wanli=0", page(s, R.id.ll_setting_gxqc));
		assertEquals("http://m.example/#/agreement/question?agreement=1&wanli=0", page(s, R.id.ll_setting_cjwt));
		click(s, R.id.ll_setting_gywm);
		assertEquals("位位用车 v1.6.9", text(follow(s, Activity_AboutUs.class), R.id.tv_aboutus_v));
		click(s, R.id.ll_setting_djb);
		Activity_Driving_Help help = follow(s, Activity_Driving_Help.class);
		// The drive-help page shows its own status, 未获得, whatever isdjb was passed to Setting.
		assertEquals("未获得", text(help, R.id.tv_driving_shenhe));
		click(s, R.id.ll_setting_invoice);
		assertFalse(follow(s, Invoice.class).isFinishing());
	}

	@Test
	public void signOutClearsTheAccountAndOpensLogin() {
		signIn();
		Setting s = setting(true, false);
		// With isdjb false the status label is empty.
		assertEquals("", text(s, R.id.tv_mysetting_status));
		click(s, R.id.btn_finish);
		Dialog exit = ShadowDialog.getLatestDialog();
		assertTrue(exit.isShowing());
		assertTrue(texts(exit.getWindow().getDecorView()).contains("退出应用"));
		// Confirming clears the stored account and token, starts LoginActivity and finishes
		// Setting.
		exit.findViewById(R.id.tv_payphone_pay).performClick();
		assertEquals("", AccountDao.selectAllAccount());
		assertEquals("", AccountDao.selectToken());
		assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
		assertTrue(s.isFinishing());
	}

	/** 河南省 (address status "2") gives the 万里 pages; without identity 代驾帮 asks to verify first. */
	@Test
	public void wanliPagesAndUnverifiedDriveHelp() {
		signIn();
		// Stores a city with status "2", which switches wanli to 1 and the about page to its 万里
		// form.
		AccountDao.addCity("郑州市", "2");
		Setting s = setting(false, false);
		assertEquals("http://m.example/#/agreement/service?agreement=1&wanli=1", page(s, R.id.ll_setting_fwxy));
		click(s, R.id.ll_setting_gywm);
		assertEquals("万里位位 v1.6.9", text(follow(s, Activity_AboutUs_wl.class), R.id.tv_aboutus_wl_v));
		click(s, R.id.ll_setting_djb);
		// With is_real false, drive help starts nothing and shows a dialog offering 去认证.
		assertEquals(null, shadowOf(s).getNextStartedActivity());
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("去认证"));
	}
}

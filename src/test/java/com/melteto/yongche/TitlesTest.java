/*
 * Robolectric tests for the title screens, each started with an "is_real" extra. title() drains
 * intents left over from sign-in before starting a screen. photo() answers the upload dialog
 * either from the gallery (result 1004 carrying an ImageItem list) or from the camera (a file at
 * the EXTRA_OUTPUT path, then RESULT_OK), then waits for the loading dialog that follows to close.
 * picture() writes a 40×30 PNG, so a shown bitmap 40 wide proves the screen loaded that file. The
 * tests cover the BBT signup page, the credit-score authorisation round trip, the student and
 * goddess submissions, the driving-help application, a screen recreated during the camera, and
 * each refusal.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.imagepicker.ImageGridActivity;
import com.melteto.yongche.imagepicker.ImageItem;
import com.melteto.yongche.processing.IdUpload;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.show.Activity_BBT;
import com.melteto.yongche.show.Activity_Driving_Help;
import com.melteto.yongche.show.NvShen;
import com.melteto.yongche.show.OldDriver;
import com.melteto.yongche.show.Setting;
import com.melteto.yongche.show.Students;
import com.melteto.yongche.wxapi.LoginActivity;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 头衔：BBT、老司机（芝麻信用分）、学生（两张照片）、女神（四张照片）、代驾帮 */
public class TitlesTest extends AppTest {

	/** A title screen with the is_real extra Location's icon row puts. */
	static <T extends Activity> T title(Class<T> cls, boolean isReal) {
		while (next() != null) {
			// 登录后打开的地图页不在本测试里
		}
		return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("is_real", isReal));
	}

	/** Answers UpPhotoDialog with a new picture: from the gallery (ImageGridActivity's 1004 result) or the camera. */
	static void photo(Activity a, boolean gallery) throws Exception {
		// Picks the gallery or camera option in the latest dialog, which callers have just opened
		// by tapping a photo slot.
		ShadowDialog.getLatestDialog().findViewById(gallery ? R.id.tv_upphoto_photo : R.id.tv_upphoto_pz).performClick();
		IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		if (gallery) {
			assertEquals(ImageGridActivity.class.getName(), r.intent.getComponent().getClassName());
			ImageItem item = new ImageItem();
			// The nanoTime file name keeps every gallery picture a new file in the cache
			// directory.
			item.path = picture(new File(a.getCacheDir(), "p" + System.nanoTime() + ".png"));
			ArrayList<ImageItem> items = new ArrayList<ImageItem>();
			items.add(item);
			// Hands the result back as result code 1004, with the one-item list under
			// "extra_result_items".
			shadowOf(a).receiveResult(r.intent, 1004, new Intent().putExtra("extra_result_items", items));
		} else {
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, r.intent.getAction());
			// The camera result carries no data, so the picture is written to the path the capture
			// intent named before RESULT_OK is delivered.
			picture(new File(((Uri) r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
			shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, null);
		}
		// Takes the dialog shown right after the result once, so the wait watches that loading
		// dialog and not one opened later.
		final Dialog loading = ShadowDialog.getLatestDialog();
		await(() -> !loading.isShowing());
	}

	/** The camera's photo comes back to a photo screen made again meanwhile (short of memory): it goes into its place and up. */
	@Test
	public void aPhotoTakenWhileTheScreenIsRecreatedIsUploaded() throws Exception {
		signIn();
		// These three arrays line up by index: the screen class, the view that opens its photo
		// dialog, and the view where the photo appears.
		Class<?>[] screens = { Students.class, NvShen.class, IdUpload.class };
		int[] opens = { R.id.iv_students_xsz, R.id.ll_ns_pt_choice, R.id.iv_idupload_zm };
		int[] shows = { R.id.iv_students_xsz, R.id.iv_ns_pt_1, R.id.iv_idupload_zm };
		for (int k = 0; k < screens.length; k++) {
			// Built through Robolectric rather than start() because the controller is needed to
			// recreate the screen.
			ActivityController<? extends Activity> c = Robolectric.buildActivity(screens[k].asSubclass(Activity.class),
					new Intent().putExtra("is_real", true)).setup();
			settle();
			click(c.get(), opens[k]);
			ShadowDialog.getLatestDialog().findViewById(R.id.tv_upphoto_pz).performClick();
			IntentForResult r = shadowOf(c.get()).getNextStartedActivityForResult();
			picture(new File(((Uri) r.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
			// The screen is recreated after the camera has its output path but before the result.
			// Request 102 is then delivered to the new instance, which must still find, show and
			// upload the photo.
			c.recreate();
			settle();
			shadowOf(c.get()).callOnActivityResult(102, Activity.RESULT_OK, null);
			final Dialog loading = ShadowDialog.getLatestDialog();
			await(() -> !loading.isShowing());
			assertEquals(40, ((BitmapDrawable) ((ImageView) c.get().findViewById(shows[k])).getDrawable()).getBitmap().getWidth());
		}
	}

	static String picture(File f) throws Exception {
		// Width 40 is the value the recreation test checks. The magenta fill just gives the PNG
		// content.
		Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.MAGENTA);
		// Camera output paths may point into directories that do not exist yet.
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f.getPath();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Reads a whole HTTP response as UTF-8. The credit-score test uses it to fetch the
	 * authorisation page that the web view would load.
	 */
	static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	@Test
	public void bbtOpensTheSignUpPage() {
		signIn();
		Activity_BBT bbt = title(Activity_BBT.class, true);
		// The padded label is the not-yet-obtained state. Applying opens XYWebView on the signup
		// URL.
		assertEquals("   未获得   ", text(bbt, R.id.tv_bbt_status));
		click(bbt, R.id.tv_bbt_shenqing);
		XYWebView web = follow(bbt, XYWebView.class);
		assertEquals("http://signup.example/k/page", shadowOf((WebView) web.findViewById(R.id.wv_xy)).getLastLoadedUrl());
	}

	@Test
	public void oldDriverGetsTheCreditScore() throws Exception {
		signIn();
		// Drains leftover intents by hand, because this test needs a controller of its own rather
		// than title().
		while (next() != null) {
		}
		Intent i = new Intent(RuntimeEnvironment.getApplication(), OldDriver.class).putExtra("is_real", true);
		// The controller is kept so that pause().resume() can make OldDriver load again after
		// authorisation.
		ActivityController<OldDriver> c = Robolectric.buildActivity(OldDriver.class, i).setup();
		OldDriver od = c.get();
		// Waits for the score label to be filled before the other fields are read.
		await(() -> text(od, R.id.tv_olddriver_xyf).length() > 0);
		assertEquals("0", text(od, R.id.tv_olddriver_laosiji));
		assertEquals("已完成", text(od, R.id.tv_olddriver_illegal));
		assertEquals("", text(od, R.id.tv_olddriver_biyao));
		click(od, R.id.tv_olddriver_xq);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();

		assertEquals("  获取信用分  ", text(od, R.id.tv_olddriver_xyf));
		click(od, R.id.tv_olddriver_xyf);
		ZMXYWebView zmxy = follow(od, ZMXYWebView.class);
		WebView wv = (WebView) zmxy.findViewById(R.id.wv_xy);
		// the member agrees on the authorisation page; the server then sends the page to the back address
		Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(get(shadowOf(wv).getLastLoadedUrl()));
		assertTrue(m.find());
		HttpURLConnection agree = (HttpURLConnection) new URL(server.base() + m.group(1).replace("&amp;", "&")).openConnection();
		// With redirects off, the redirect's Location header, the back address, can be read
		// instead of followed.
		agree.setInstanceFollowRedirects(false);
		String back = agree.getHeaderField("Location");
		// Passing the back address to the WebViewClient acts as the web view reaching it, which
		// makes ZMXYWebView finish.
		shadowOf(wv).getWebViewClient().onPageStarted(wv, back, null);
		assertTrue(zmxy.isFinishing());
		// Only after OldDriver pauses and resumes does the label become the 650 score.
		c.pause().resume();
		await(() -> text(od, R.id.tv_olddriver_xyf).equals("650分"));
	}

	@Test
	public void studentSendsTwoPhotos() throws Exception {
		signIn();
		Students st = title(Students.class, true);
		assertEquals("未认证", text(st, R.id.tv_students_shenhe));
		// One photo from the gallery and one from the camera. After submitting, the status turns
		// to in-review, the submit button hides, and a new Students screen reads the same status.
		click(st, R.id.iv_students_xsz);
		photo(st, true);
		click(st, R.id.iv_students_sfz);
		photo(st, false);
		click(st, R.id.btn_students_tijiao);
		await(() -> text(st, R.id.tv_students_shenhe).equals("审核中"));
		assertEquals(View.GONE, st.findViewById(R.id.btn_students_tijiao).getVisibility());
		assertEquals("审核中", text(title(Students.class, true), R.id.tv_students_shenhe));
	}

	@Test
	public void goddessSendsFourPhotos() throws Exception {
		signIn();
		NvShen ns = title(NvShen.class, true);
		assertEquals("已认证", text(ns, R.id.tv_ns_issex));
		// Four gallery photos fill every slot, and the choice label changes to the submit text.
		for (int k = 1; k <= 4; k++) {
			click(ns, R.id.ll_ns_pt_choice);
			photo(ns, true);
		}
		assertEquals("提交", text(ns, R.id.tv_ns_choice));
		// Deleting slot 2 hides it and sets the label to 3/4. A camera photo then fills slot 2
		// again, and the next tap on the choice row submits.
		click(ns, R.id.ll_ns_sc_2);
		assertEquals("选择照片3/4", text(ns, R.id.tv_ns_choice));
		assertEquals(View.GONE, ns.findViewById(R.id.rl_ns_pt_2).getVisibility());
		click(ns, R.id.ll_ns_pt_choice);
		photo(ns, false);
		assertEquals(View.VISIBLE, ns.findViewById(R.id.rl_ns_pt_2).getVisibility());
		click(ns, R.id.ll_ns_pt_choice);
		await(() -> text(ns, R.id.tv_ns_err).equals("(审核中)"));
		assertEquals(View.GONE, ns.findViewById(R.id.ll_ns_pt_1).getVisibility());
		// A freshly started NvShen shows the in-review mark, so the state comes from the server.
		assertEquals("(审核中)", text(title(NvShen.class, true), R.id.tv_ns_err));
	}

	@Test
	public void driveHelpFromSettingApplies() throws Exception {
		signIn();
		Setting s = SettingTest.setting(true, false);
		click(s, R.id.ll_setting_djb);
		Activity_Driving_Help help = follow(s, Activity_Driving_Help.class);
		click(help, R.id.btn_driving_tijiao);
		assertEquals("请输入驾驶证号", toast());
		// The toasts come in order: no licence number first, then no licence photo.
		type(help, R.id.et_driving_no, "430102199001010016");
		click(help, R.id.btn_driving_tijiao);
		assertEquals("请先上传驾驶证照片", toast());
		click(help, R.id.iv_driving_pic);
		photo(help, true);
		click(help, R.id.btn_driving_tijiao);
		await(() -> text(help, R.id.tv_driving_shenhe).equals("审核中"));
		// the title list Location reads now holds 代驾帮 (type 5) in review
		final List<Map<String, String>> titles = new ArrayList<Map<String, String>>();
		// Reads the title list straight from the server with the stored token. onError adds
		// nothing, so on failure the size check below is never met.
		HttpRts.TitleGet(AccountDao.selectToken(), new OkHttpClientManager.ResultCallback<User>() {
			@Override
			public void onResponse(User response) {
				titles.addAll(response.result);
			}

			@Override
			public void onError(Request request, Exception e) {
			}
		});
		// Exactly five titles are expected; the fifth is the one this test applied for.
		await(() -> titles.size() == 5);
		assertEquals("代驾帮", titles.get(4).get("title"));
		assertEquals("2", titles.get(4).get("status"));
	}

	/** Unverified members get the verify prompt; empty submissions, a gallery with no answer, a man, no network. */
	@Test
	public void titlesRefuseWhatTheyCannotTake() throws Exception {
		signIn();
		// Started with is_real false, every one of the five title screens shows a dialog whose
		// text contains the verify prompt.
		for (Class<? extends Activity> cls : new Class[] { Activity_BBT.class, OldDriver.class, Students.class, NvShen.class,
				Activity_Driving_Help.class }) {
			title(cls, false);
			assertTrue(cls.getSimpleName(), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("去认证"));
		}
		Students unverified = title(Students.class, false);// past the prompt, a photo still goes up
		ShadowDialog.getLatestDialog().dismiss();
		click(unverified, R.id.iv_students_xsz);
		photo(unverified, true);
		Students st = title(Students.class, true);
		click(st, R.id.btn_students_tijiao);
		// Submitting with no photo gives the select-photo toast.
		assertEquals("请先选择照片！", toast());
		click(st, R.id.iv_students_xsz);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_upphoto_photo).performClick();
		// A 1004 result with no data intent gives the no-data toast.
		shadowOf(st).receiveResult(shadowOf(st).getNextStartedActivityForResult().intent, 1004, null);
		assertEquals("没有数据", toast());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, just opening NvShen gives the network toast.
		shadowOf(cm).setActiveNetworkInfo(null);
		title(NvShen.class, true);
		assertEquals("请检查网络", toast());
	}

	/** Seed member 1 is a man: the goddess title is not for him. */
	@Test
	public void goddessTitleIsNotForMen() {
		LoginActivity login = start(LoginActivity.class);
		type(login, R.id.et_login_phone, "13900000001");
		// n marks the log size before the code request, so only lines written after it are
		// searched for this phone's SMS.
		int n = server.log().size();
		click(login, R.id.btn_login_code);
		await(() -> server.log().subList(n, server.log().size()).stream().anyMatch(l -> l.startsWith("SMS code for 13900000001")));
		type(login, R.id.et_login_code, server.lastCode("13900000001"));
		click(login, R.id.btn_login);
		await(() -> login.isFinishing());
		NvShen ns = title(NvShen.class, true);
		// For this member, the goddess screen shows the not-eligible label and hides the photo
		// row.
		assertEquals("不符合", text(ns, R.id.tv_ns_issex));
		assertEquals(View.GONE, ns.findViewById(R.id.ll_ns_pt_1).getVisibility());
	}
}

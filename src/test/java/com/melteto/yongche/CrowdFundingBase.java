/*
 * Gives the crowdfunding tests a tall screen, a fixed location, and helpers for lists, touch
 * scrolling and the old-driver title. Before each test the static Location fields are saved and
 * overridden. After each test they are restored, and every screen in screens is closed, because
 * the two list fragments are singletons whose rows would otherwise carry into the next test. The
 * list helpers read only laid-out children, which is why the 1200dp height is set: rows below the
 * bottom would not be children. The other helpers call HttpRts directly and read the replies
 * through Got, so the server's state changes before the screens look at it.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.melteto.yongche.activity.CrowdFunding;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.fragment.CrowdFunding_Hot;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.imagepicker.ImageItem;
import com.melteto.yongche.service.AccountDao;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 众筹页面测试的共同帮手：高一些的屏幕（列表行都画出来）、长沙的位置、关掉页面、老司机、选图片。 */
@Config(qualifiers = "h1200dp")
public abstract class CrowdFundingBase extends MemberSteps {
	/**
	 * Province, city and district as they were before the test, put back in closeScreens.
	 */
	private String[] place;

	@Before
	public void inChangsha() {
		place = new String[] { Location.province, Location.city, Location.district };
		Location.province = "湖南省";
		Location.city = "长沙市";
		Location.district = "岳麓区";
	}

	/** 众筹首页的两个列表页是单例：每个测试结束时关掉打开过的页面，下一个测试才从头加载；位置也放回原样 */
	@After
	public void closeScreens() {
		// Pausing, stopping and destroying in that order runs each screen's teardown as the system
		// would.
		for (ActivityController<?> c : screens)
			c.pause().stop().destroy();
		Location.province = place[0];
		Location.city = place[1];
		Location.district = place[2];
	}

	/**
	 * isolddriver goes through the intent as "1" or "0", the value isOldDriver computes.
	 */
	static CrowdFunding crowdFunding(String isolddriver) {
		return open(CrowdFunding.class, new Intent(RuntimeEnvironment.getApplication(), CrowdFunding.class)
				.putExtra("isolddriver", isolddriver)).get();
	}

	static ListView hotList() {
		return (ListView) CrowdFunding_Hot.getInstance().getView().findViewById(R.id.lv_crowdfunding_hot);
	}

	/** 列表里各行某个字段的文字（页脚等没有这个字段的行不算） */
	static List<String> column(ListView lv, int id) {
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < lv.getChildCount(); i++) {
			// Footer rows lack the view, so findViewById returns null and they are skipped; hidden
			// views are skipped too.
			View v = lv.getChildAt(i).findViewById(id);
			if (v != null && v.getVisibility() == View.VISIBLE)
				l.add(((TextView) v).getText().toString());
		}
		return l;
	}

	/** 列表里第一个含 text 的行 */
	static View row(ListView lv, String text) {
		for (int i = 0; i < lv.getChildCount(); i++)
			if (texts(lv.getChildAt(i)).contains(text))
				return lv.getChildAt(i);
		// The message lists every visible text of the list, to show what was there instead.
		throw new AssertionError(text + " not in " + texts(lv));
	}

	/** 手指在列表上往上一划再松开：列表停下时看是否到了页脚 */
	static void swipe(ListView lv) {
		// A drag up from the middle: five moves 30 px apart, 10 ms apart, then a release 150 px
		// above the start at 60 ms, after which draw() is called.
		long t = SystemClock.uptimeMillis();
		float x = lv.getWidth() / 2f, y = lv.getHeight() / 2f;
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++)
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 150, 0));
		draw();
	}

	/** 同上，手指按在最后一行（页脚）上：列表只有页脚、没有占满时用 */
	static void swipeFooter(ListView lv) {
		// Starting on the last child means the drag begins on a row even when the rows stop short
		// of the list's middle.
		View last = lv.getChildAt(lv.getChildCount() - 1);
		long t = SystemClock.uptimeMillis();
		float x = lv.getWidth() / 2f, y = last.getTop() + last.getHeight() / 2f;
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++)
			lv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 150, 0));
		draw();
	}

	/** Location 的 titlecallback 怎样从头衔算出 isolddriver，这里就怎样算 */
	static String isOldDriver() {
		Got<User> g = new Got<User>() {
		};
		// The first title whose type is "1" decides: status "1" gives "1", and any other status
		// gives "0". With no such title the result is "0".
		HttpRts.TitleGet(AccountDao.selectToken(), g);
		for (Map<String, String> m : g.get().result)
			if ("1".equals(m.get("type")))
				return "1".equals(m.get("status")) ? "1" : "0";
		return "0";
	}

	/** 让刚登录的会员得到老司机头衔：实名认证、交押金、一次用车后当场还车付清（ride），再在芝麻信用授权页点“同意授权”。 */
	static void becomeOldDriver() throws Exception {
		ride(AccountDao.selectAllAccount());
		Got<Map<String, String>> zmxy = new Got<Map<String, String>>() {
		};
		HttpRts.ZMXY(AccountDao.selectToken(), "", zmxy);
		// The authorisation page is fetched from the URL in the ZMXY reply, and its first href is
		// taken as the agree link.
		Matcher agree = Pattern.compile("href=\"([^\"]+)\"").matcher(read(zmxy.get().get("url")));
		assertTrue(agree.find());
		// The link is relative and HTML-escaped, so &amp; is turned back into & and the server
		// base is put in front; following it must grant the title.
		read(server.base() + agree.group(1).replace("&amp;", "&"));
		assertEquals("1", isOldDriver());
	}

	/** 老司机用 app 的发起众筹调用直接建一个站点众筹（别的页面要用到自己发起的众筹时） */
	static void sponsor(String siteName) {
		Got<BaseEntity<List<Address>>> g = new Got<BaseEntity<List<Address>>>() {
		};
		// The region matches the one inChangsha sets; status "1" is the accepted reply.
		HttpRts.StartCrowdfunding("湖南省", "长沙市", "岳麓区", "30", siteName, "岳麓区测试路1号", "", "112.95", "28.22",
				"这里上下班用车的人很多，希望在这里建一个站点，方便大家。", ",,", g);
		assertEquals("1", g.get().status);
	}

	/** 在“选图片”返回一张真的图片：拍照/相册对话框选相册，再把图片交回请求它的页面 */
	static void pickPicture(Activity a, int imageView) throws Exception {
		click(a, imageView);
		// tv_upphoto_photo is the album choice in the photo dialog; clicking it queues a
		// start-for-result, whose intent is kept so it can be answered.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_upphoto_photo).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		File f = File.createTempFile("site", ".png");
		try (FileOutputStream out = new FileOutputStream(f)) {
			// Compressing an 8x8 bitmap to PNG gives a real image file the page can load.
			Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		ImageItem item = new ImageItem();
		item.path = f.getPath();
		ArrayList<ImageItem> items = new ArrayList<ImageItem>();
		items.add(item);
		// The answer goes back under code 1004, carrying one ImageItem whose path is the temp
		// file.
		shadowOf(a).receiveResult(pick.intent, 1004, new Intent().putExtra("extra_result_items", items));
		settle();
	}
}

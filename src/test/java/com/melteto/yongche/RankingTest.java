/*
 * Robolectric tests of the goddess ranking screens against the test server: the list and its
 * paging, the search panel, the rules dialog, another member's profile with votes and messages,
 * and the member's own profile. ranking() opens the list and returns only once rows have arrived.
 * header(), in() and message() then read and drive a profile's header, which sits inside the
 * profile's message ListView. Paging is exercised by calling the list's scroll listener directly,
 * read out of AbsListView by reflection, and failures are injected with server.breakNext on the
 * ranking-list path. Each test signs in first, and the asserted names, counts and messages depend
 * on the server's data.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.show.ImageActivity;
import com.melteto.yongche.show.MyPersonal_Activity;
import com.melteto.yongche.show.Personal_Activity;
import com.melteto.yongche.show.RankingList_Activity;
import com.squareup.okhttp.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;

/** 女神榜：排行（翻页）、发现女神与按编号查找、规则、她的主页（投票、留言）、我的主页（宣言、隐藏、留言） */
public class RankingTest extends AppTest {

	static RankingList_Activity ranking() {
		// Draining next() until it returns null empties the queue of started activities, so a
		// later next() or follow() sees only what this screen starts.
		while (next() != null) {
			// 登录后打开的地图页不在本测试里
		}
		RankingList_Activity r = start(RankingList_Activity.class);
		// Waits until the adapter has at least one row, so callers can index rows without waiting
		// themselves.
		await(() -> rows(r).getAdapter().getCount() > 0);
		return r;
	}

	static ListView rows(RankingList_Activity r) {
		return (ListView) r.findViewById(R.id.lv_rankinglist);
	}

	/** The profile's header (the ListView's header view). */
	static View header(Activity a) {
		ListView lv = (ListView) a.findViewById(R.id.lv_personal_ly);
		// When a ListView has a header it wraps its adapter in a HeaderViewListAdapter, which
		// returns the header view itself for position 0 rather than inflating a new one. A View
		// taken once therefore keeps showing later updates, and the await calls on a stored header
		// rely on this.
		return lv.getAdapter().getView(0, null, lv);
	}

	static String in(View v, int id) {
		// Looks the id up inside the given view, not the whole activity, so header fields can be
		// read; it throws a ClassCastException if the id is not a TextView.
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** Writes a message through the profile's message dialog. */
	static void message(Activity a, String words) {
		click(a, R.id.ll_personal_liuyan);
		// The click's dialog is taken as the latest one; if the click only shows a toast, an older
		// dialog would be picked up, which is why the daily-limit check taps the button directly.
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_dialog_ly)).setText(words);
		d.findViewById(R.id.btn_dialog_ly).performClick();
		// Lets the send request and its reply run before the caller checks the count.
		settle();
	}

	@Test
	public void rankingPagesSearchesAndShowsRules() throws Exception {
		signIn();
		RankingList_Activity r = ranking();
		ListView lv = rows(r);
		// The server's list has two members, and the first row is 小美.
		assertEquals(2, lv.getAdapter().getCount());
		assertTrue(texts(lv.getAdapter().getView(0, null, lv)).contains("小美"));
		// The entry to the member's own page stays hidden here; the last test shows it once a
		// goddess application succeeds.
		assertEquals(View.GONE, r.findViewById(R.id.tv_rankinglist_myzy).getVisibility());
		// the list stops at its last row: the next page (empty) is asked for and nothing repeats
		Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
		f.setAccessible(true);
		AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) f.get(lv);
		// With first visible 0, 2 visible and 2 in total, the last row is on screen, so the idle
		// state that follows asks for the next page.
		scroll.onScroll(lv, 0, 2, 2);
		scroll.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle();
		// Still two rows after the reply: the next page was empty and no row was added twice.
		assertEquals(2, lv.getAdapter().getCount());

		click(r, R.id.tv_hand_right);
		// texts() is turned into one string so the rule can match inside a longer line of the
		// dialog.
		assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("每人每天最多留言五次"));
		ShadowDialog.getLatestDialog().dismiss();

		click(r, R.id.tv_rankinglist_fxns_chose);
		assertEquals(View.VISIBLE, r.findViewById(R.id.ll_rankinglist_ss).getVisibility());
		// The discovery grid holds three entries.
		assertEquals(3, ((GridView) r.findViewById(R.id.gv_rankinglist_look)).getAdapter().getCount());
		click(r, R.id.ll_rankinglist_seek);
		// An empty number gives a prompt, an unknown one a not-found toast, and number 1 opens a
		// dialog for 小美.
		assertEquals("请输入编号", ShadowToast.getTextOfLatestToast());
		type(r, R.id.et_rankinglist_seek, "999");
		click(r, R.id.ll_rankinglist_seek);
		assertEquals("未找到该用户", ShadowToast.getTextOfLatestToast());
		type(r, R.id.et_rankinglist_seek, "1");
		click(r, R.id.ll_rankinglist_seek);
		Dialog found = ShadowDialog.getLatestDialog();
		assertEquals("小美", ((TextView) found.findViewById(R.id.tv_dialog_ranking_name)).getText().toString());
		found.findViewById(R.id.btn_dialog_ranking_gr).performClick();
		Personal_Activity p = follow(r, Personal_Activity.class);
		assertEquals("NO.1", in(header(p), R.id.tv_personal_view_no));
		assertEquals("一起绿色出行", in(header(p), R.id.tv_personal_qm));
		// her one photo opens large; the places with no photo do nothing
		while (next() != null) {
		}
		// Slots 2 and 4 have no photo, so tapping them starts nothing, as assertNull(next()) shows
		// after the queue was emptied; slot 1 opens ImageActivity.
		header(p).findViewById(R.id.iv_personal_view_2).performClick();
		header(p).findViewById(R.id.iv_personal_view_4).performClick();
		assertNull(next());
		header(p).findViewById(R.id.iv_personal_view_1).performClick();
		assertEquals(ImageActivity.class.getName(), next().getComponent().getClassName());
	}

	/** A ranking page is asked for once while it loads, again after it failed, and never past the last. */
	@Test
	public void rankingPagesDoNotOverlapAndAFailedPageComesAgain() throws Exception {
		signIn();
		RankingList_Activity r = ranking();
		// Both the list and the grid have finished loading before the next ranking-list request is
		// set to fail.
		await(() -> ((GridView) r.findViewById(R.id.gv_rankinglist_look)).getAdapter().getCount() > 0);
		ListView lv = rows(r);
		int n = lv.getAdapter().getCount();
		Field f = AbsListView.class.getDeclaredField("mOnScrollListener");
		f.setAccessible(true);
		AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) f.get(lv);
		// page is a private field of RankingList_Activity, read by reflection to see which page
		// was asked for.
		Field page = RankingList_Activity.class.getDeclaredField("page");
		page.setAccessible(true);
		// Marks the last of the n rows as visible, so each idle event below may ask for the next
		// page.
		scroll.onScroll(lv, 0, n, n);
		server.breakNext("goddess-ranking/ranking-list");
		scroll.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		scroll.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Two idle events before any reply leave page at 2: the second did not advance it while
		// the first request was pending.
		assertEquals(2, page.getInt(r));
		settle();
		assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
		// After the failure the same page is asked for again, and page stays 2 instead of moving
		// on.
		scroll.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(2, page.getInt(r));
		settle();
		scroll.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		settle();
		// Once page 2 came back empty, another idle event asks for nothing further: page stays 2
		// and the row count stays n.
		assertEquals(2, page.getInt(r));
		assertEquals(n, lv.getAdapter().getCount());
	}

	@Test
	public void herProfileTakesAVoteAndMessages() {
		signIn();
		RankingList_Activity r = ranking();
		ListView lv = rows(r);
		// Row 1 is the second member; its profile button opens her page.
		lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_rankinglist_gr).performClick();
		Personal_Activity p = follow(r, Personal_Activity.class);
		View h = header(p);
		assertEquals(View.VISIBLE, h.findViewById(R.id.iv_personal_view_mc).getVisibility());
		// The vote count arrives later, so it is awaited before parsing.
		await(() -> text(p, R.id.tv_personal_zan_num).length() > 0);
		int votes = Integer.parseInt(text(p, R.id.tv_personal_zan_num));
		// The message count is read from the header label by dropping every non-digit, for example
		// "留言区 (3)" gives 3.
		int msgs = Integer.parseInt(in(h, R.id.tv_personal_view_num).replaceAll("\\D", ""));
		click(p, R.id.ll_personal_zan);
		// One vote raises the count by one; a second vote the same day gives the already-voted
		// toast.
		await(() -> text(p, R.id.tv_personal_zan_num).equals(votes + 1 + ""));
		click(p, R.id.ll_personal_zan);
		assertEquals("今天已经点过赞了", ShadowToast.getTextOfLatestToast());

		message(p, "");
		assertEquals("留言不能为空", ShadowToast.getTextOfLatestToast());
		message(p, "女神早上好");
		await(() -> in(h, R.id.tv_personal_view_num).equals("留言区 (" + (msgs + 1) + ")"));
		ListView ly = (ListView) p.findViewById(R.id.lv_personal_ly);
		// Position 0 is the header, so with msgs older messages at 1 to msgs, the new one is at
		// msgs + 1; with msgs = 2 it is item 3.
		assertEquals("女神早上好", ((Map<?, ?>) ly.getAdapter().getItem(msgs + 1)).get("content"));
		// Four more messages, k = 2 to 5, make five for today; n is copied into a final local so
		// the lambda can use it.
		for (int k = 2; k <= 5; k++) {
			message(p, "第" + k + "条");
			final int n = msgs + k;
			await(() -> in(h, R.id.tv_personal_view_num).equals("留言区 (" + n + ")"));
		}
		// A sixth try is refused at the button with a toast and opens no dialog, so message() is
		// not used here.
		click(p, R.id.ll_personal_liuyan);
		assertEquals("一天只能留言五次", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myProfileKeepsItsManifestoAndMessages() {
		signIn();
		// a goddess title application (as NvShen sends it) gives the member her own page
		final String[] status = { null };
		String pic = server.base() + "/files/goddess1.png";
		// Applies with the signed-in token, "3" and four photo URLs joined by commas; the list is
		// opened only after the reply's status is "1".
		HttpRts.detailAdd(AccountDao.selectToken(), "3", pic + "," + pic + "," + pic + "," + pic, new OkHttpClientManager.ResultCallback<User>() {
			@Override
			public void onResponse(User response) {
				status[0] = response.status;
			}

			@Override
			public void onError(Request request, Exception e) {
			}
		});
		await(() -> "1".equals(status[0]));
		RankingList_Activity r = ranking();
		await(() -> r.findViewById(R.id.tv_rankinglist_myzy).getVisibility() == View.VISIBLE);
		click(r, R.id.tv_rankinglist_myzy);
		MyPersonal_Activity m = follow(r, MyPersonal_Activity.class);
		View h = header(m);
		// The header's right label reads 隐藏主页 while the page is public; a tap hides it and the
		// label becomes 公开主页.
		await(() -> in(h, R.id.tv_hand_right).equals("隐藏主页"));
		assertEquals("写下你的女神宣言吧", in(h, R.id.tv_personal_view));
		assertEquals(View.VISIBLE, h.findViewById(R.id.tv_personal_view_mc).getVisibility());
		// A new page has no rank yet and shows 第0名.
		assertEquals("第0名", in(h, R.id.tv_personal_view_mc));

		h.findViewById(R.id.tv_hand_right).performClick();
		await(() -> in(h, R.id.tv_hand_right).equals("公开主页"));
		h.findViewById(R.id.ll_personal_qm).performClick();
		Dialog qm = ShadowDialog.getLatestDialog();
		qm.findViewById(R.id.btn_mypersonal_bc).performClick();
		// Saving an empty signature gives a prompt; the counter then shows 7 of 16 for the
		// seven-character text.
		assertEquals("请输入签名", ShadowToast.getTextOfLatestToast());
		((EditText) qm.findViewById(R.id.et_mypersonal_context)).setText("周末一起去兜风");
		assertEquals("7/16", ((TextView) qm.findViewById(R.id.tv_mypersonal_num)).getText().toString());
		qm.findViewById(R.id.btn_mypersonal_bc).performClick();
		assertEquals("周末一起去兜风", in(h, R.id.tv_personal_view));
		click(m, R.id.ll_personal_zan);
		// Voting on her own page shows 1.
		assertEquals("1", text(m, R.id.tv_personal_zan_num));
		message(m, "欢迎来看我");
		await(() -> in(h, R.id.tv_personal_view_num).equals("留言区 (1)"));
		settle();

		// the server kept all of it
		MyPersonal_Activity again = start(MyPersonal_Activity.class);
		// A fresh instance reads everything back from the server: the hidden state, the signature,
		// the vote and the message count.
		View h2 = header(again);
		await(() -> in(h2, R.id.tv_hand_right).equals("公开主页"));
		assertEquals("周末一起去兜风", in(h2, R.id.tv_personal_view));
		assertEquals("1", text(again, R.id.tv_personal_zan_num));
		assertEquals("留言区 (1)", in(h2, R.id.tv_personal_view_num));

		// the page did not load: a tap on the vote or the messages asks to check the network
		server.breakNext("goddess-ranking/ranking-list");
		// With the ranking-list request broken, this page does not load, and both taps answer with
		// a check-network toast.
		MyPersonal_Activity failed = start(MyPersonal_Activity.class);
		click(failed, R.id.ll_personal_zan);
		assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
		click(failed, R.id.ll_personal_liuyan);
		assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
	}
}

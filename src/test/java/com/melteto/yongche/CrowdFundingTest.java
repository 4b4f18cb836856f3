/*
 * Exercises the crowdfunding home screen opened with an isolddriver flag: its banner, the hot and
 * newest lists with paging on swipe, the rules dialog, my-crowdfunding and search. It also covers
 * the old-driver path, which starts a new crowdfunding through StartCrwdFunding and Manifesto. The
 * hot and newest fragments are singletons reached through getInstance, so the tests read their
 * lists there rather than through the activity.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.widget.ListView;

import com.melteto.yongche.activity.CrowdFunding;
import com.melteto.yongche.activity.CrowdFunding_Seek;
import com.melteto.yongche.activity.Manifesto;
import com.melteto.yongche.activity.My_CrowdFunding;
import com.melteto.yongche.activity.StartCrwdFunding;
import com.melteto.yongche.fragment.CrowdFunding_Hot;
import com.melteto.yongche.fragment.CrowdFunding_New;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** 站点众筹首页（从 Location 的图标进入，带 isolddriver）：轮播、热门/最新分页、规则、搜索、我的众筹、老司机发起众筹。 */
public class CrowdFundingTest extends CrowdFundingBase {

	/**
	 * The newest fragment's layout reuses the hot list's id.
	 */
	static ListView newestList() {
		return (ListView) CrowdFunding_New.getInstance().getView().findViewById(R.id.lv_crowdfunding_hot);
	}

	@Test
	public void homeShowsBannerHotAndNewestPagesRulesAndSearch() {
		signIn();
		// Empty region fields stand for a member not yet located, so all regions are listed.
		Location.province = Location.city = Location.district = "";// 还没定位：全部地区
		server.breakNext("site-crowdfunding/get");// 两个列表有一个第一页没有送到：提示，划到页脚时再要这一页
		CrowdFunding c = crowdFunding("0");
		assertEquals("网络错误", toast());
		// Only one of the two first pages fails; the list left holding just its footer, one row,
		// is the failed one.
		ListView failed = hotList().getAdapter().getCount() == 1 ? hotList() : newestList();
		assertEquals(1, failed.getAdapter().getCount());
		// Dragging from the footer asks for the missing page again, after which rows appear.
		swipeFooter(failed);
		assertTrue(failed.getAdapter().getCount() > 1);
		// 两页的视图重建（单例页面还在）：第一页的行不会再接一遍
		int hotRows = hotList().getCount(), newRows = newestList().getCount();
		// Detaching and attaching both fragments rebuilds their views while the fragments survive.
		// The row counts must stay the same, so a rebuilt view must not append page one a second
		// time.
		for (android.support.v4.app.Fragment f : new android.support.v4.app.Fragment[] { CrowdFunding_Hot.getInstance(), CrowdFunding_New.getInstance() }) {
			c.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
			c.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
		}
		draw();
		assertEquals(hotRows, hotList().getCount());
		assertEquals(newRows, newestList().getCount());
		// The banner holds two pages.
		assertEquals(2, ((com.melteto.yongche.viewpage.AutoSwitchView) c.findViewById(R.id.crowdfunding_vp)).getAdapter().getCount());
		List<String> hot = column(hotList(), R.id.tv_adapter_crowdfunding_dz);
		// The hot list is ordered by participants, so the site with the most joins comes first.
		assertEquals("长沙火车站站", hot.get(0));// 参与人数最多的在前
		assertTrue(texts(hotList()).contains("已有15人参加众筹"));
		// Reaching the footer asks for page 2, which comes back empty, and the footer then reports
		// there is no more.
		swipe(hotList());// 到了页脚：请求第 2 页，没有了
		assertTrue(texts(hotList()).contains("没有更多数据了···"));
		click(c, R.id.tv_crowdfunding_zx);
		draw();
		List<String> newest = column(newestList(), R.id.tv_adapter_crowdfunding_dz);
		int rows = newestList().getCount();
		// Both lists hold the same sites in a different order; the newest list puts the earliest
		// started site last.
		assertEquals(hot.size(), newest.size());
		assertEquals("麓谷企业广场站", newest.get(newest.size() - 1));// 最早发起的在最后
		assertTrue(newest.indexOf("郑州东站站") < newest.indexOf("长沙火车站站"));

		click(c, R.id.tv_crowdfunding_gz);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		click(c, R.id.ll_crowdfunding_my);
		// next() reads the start request directly, so My_CrowdFunding is only asked for and never
		// opened.
		assertEquals(My_CrowdFunding.class.getName(), next().getComponent().getClassName());

		click(c, R.id.iv_crowdfunding_seek);
		CrowdFunding_Seek seek = follow(c, CrowdFunding_Seek.class);
		type(seek, R.id.et_crowdfunding_seek, "火车站");
		click(seek, R.id.tv_crowdfunding_seek_ss);
		draw();
		// Searching for 火车站 matches exactly one site.
		assertEquals(List.of("长沙火车站站"), column((ListView) seek.findViewById(R.id.lv_crowdfunding_seek), R.id.tv_adapter_crowdfunding_dz));

		// 第二次进来：列表从第一页重新加载，不会把上次的行再接一遍
		screens.remove(0).pause().stop().destroy();
		// The first home screen has just been closed while the singleton fragments remain; the
		// newest list of the new screen must show the same rows, not twice as many.
		click(crowdFunding("0"), R.id.tv_crowdfunding_zx);
		draw();
		assertEquals(rows, newestList().getCount());
		assertEquals(newest, column(newestList(), R.id.tv_adapter_crowdfunding_dz));
	}

	@Test
	public void oldDriverStartsACrowdfunding() throws Exception {
		signIn();
		becomeOldDriver();
		CrowdFunding c = crowdFunding(isOldDriver());
		click(c, R.id.ll_crowdfunding_start);
		StartCrwdFunding s = follow(c, StartCrwdFunding.class);
		// A name unique to this run, so the search below finds only this one.
		String name = "测试站" + System.nanoTime() % 100000;
		type(s, R.id.et_start_name, name);
		type(s, R.id.et_start_address, "岳麓区测试路2号");
		type(s, R.id.et_start_days, "30");
		pickPicture(s, R.id.iv_start_img);
		click(s, R.id.btn_start_next);
		Manifesto m = (Manifesto) open(s, Manifesto.class).get();
		type(m, R.id.et_manifesto_xy, "这里离地铁站很远，上下班用车的人很多，希望建一个站点。");
		click(m, R.id.btn_manifesto_end);
		assertTrue(m.isFinishing());
		// A manifesto long enough to pass finishes Manifesto; after returnTo(s, m) the start page
		// shows the success toast and finishes.
		returnTo(s, m);
		assertEquals("众筹发起成功", toast());
		assertTrue(s.isFinishing());

		click(c, R.id.iv_crowdfunding_seek);
		CrowdFunding_Seek seek = follow(c, CrowdFunding_Seek.class);
		type(seek, R.id.et_crowdfunding_seek, name);
		click(seek, R.id.tv_crowdfunding_seek_ss);
		draw();
		ListView found = (ListView) seek.findViewById(R.id.lv_crowdfunding_seek);
		assertEquals(List.of(name), column(found, R.id.tv_adapter_crowdfunding_dz));
		// A new crowdfunding has no participants yet.
		assertTrue(texts(found).contains("已有0人参加众筹"));
	}

	/** 没有老司机头衔不能发起；宣言要写、要够 20 字；服务器拒绝（众筹天数超出）时留在宣言页并提示 */
	@Test
	public void startNeedsTheTitleAndAManifestoTheServerAccepts() throws Exception {
		signIn();
		CrowdFunding c = crowdFunding(isOldDriver());
		click(c, R.id.ll_crowdfunding_start);
		// With isolddriver "0", the start button only toasts and opens nothing.
		assertEquals("只有老司机才能发起众筹哦", toast());
		assertNull(shadowOf(c).getNextStartedActivity());

		becomeOldDriver();
		// The home screen is opened again so it carries the new flag.
		c = crowdFunding(isOldDriver());
		click(c, R.id.ll_crowdfunding_start);
		StartCrwdFunding s = follow(c, StartCrwdFunding.class);
		type(s, R.id.et_start_name, "太久的站");
		type(s, R.id.et_start_address, "岳麓区测试路3号");
		// 90 days passes the local checks, but the server refuses it, since the accepted range is
		// 1 to 60 days.
		type(s, R.id.et_start_days, "90");
		pickPicture(s, R.id.iv_start_img);
		click(s, R.id.btn_start_next);
		ActivityController<Manifesto> mc = open(s, Manifesto.class);
		Manifesto m = mc.get();
		click(m, R.id.btn_manifesto_end);
		// An empty manifesto, and then one under 20 characters (希望建站 has 4), are refused before
		// anything is sent.
		assertEquals("请输入宣言", toast());
		type(m, R.id.et_manifesto_xy, "希望建站");
		click(m, R.id.btn_manifesto_end);
		assertEquals("宣言不能少于20字哦", toast());
		type(m, R.id.et_manifesto_xy, "这里离地铁站很远，上下班用车的人很多，希望建一个站点。");
		click(m, R.id.btn_manifesto_end);
		assertEquals("众筹天数应在1到60天之间", toast());
		// The refused page stays open so the member can change the entry.
		assertFalse(m.isFinishing());
		// 拍照时宣言页被重建：回来照样上传这张照片
		click(m, R.id.iv_manifesto_img1);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_upphoto_pz).performClick();
		// Three bytes are written at filename.jpg in external storage. The page is then rebuilt
		// and handed the camera result: code 102, RESULT_OK, no data.
		Files.write(new File(Environment.getExternalStorageDirectory(), "filename.jpg").toPath(), new byte[] { 1, 2, 3 });
		mc.recreate();
		shadowOf(mc.get()).callOnActivityResult(102, Activity.RESULT_OK, null);
		draw();
		// The test passes when the rebuilt page's latest dialog is no longer showing after the
		// result.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}

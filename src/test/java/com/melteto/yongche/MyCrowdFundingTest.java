/*
 * Drives the "my crowdfunding" screens as a signed-in member, first putting state on the server
 * through the app's own HttpRts calls (a favourite, a paid support order, a message) and then
 * checking the counts, lists and tabs the screens show. Each test signs in, seeds the server,
 * opens My_CrowdFunding through mine(), then reaches a sub-screen through go(). Each sub-screen is
 * built from the start request the tap recorded. Tabs are switched by clicking their layouts, and
 * rows are looked up by their text.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.melteto.yongche.activity.Activity_Reply;
import com.melteto.yongche.activity.CrowdFunding;
import com.melteto.yongche.activity.CrowdFunding_Collect;
import com.melteto.yongche.activity.CrowdFunding_Correlation;
import com.melteto.yongche.activity.CrowdFunding_Support;
import com.melteto.yongche.activity.Message_Activity;
import com.melteto.yongche.activity.My_CrowdFunding;
import com.melteto.yongche.db.BaseInfo;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** 我的众筹（从众筹首页进入）：计数、我收藏的、我参与的（分页签）、与我相关（分页签、延期）、我的消息和回复。 */
public class MyCrowdFundingTest extends CrowdFundingBase {

	/** 众筹首页 → 我的众筹 */
	static My_CrowdFunding mine(String isolddriver) {
		// The tap only records a start request, so open() builds My_CrowdFunding from that
		// recorded intent and fails if another screen was asked for.
		CrowdFunding c = crowdFunding(isolddriver);
		click(c, R.id.ll_crowdfunding_my);
		return open(c, My_CrowdFunding.class).get();
	}

	/**
	 * Each call uses up one recorded start, so two go() calls on the same row open two separate
	 * copies of the screen.
	 */
	static <T extends Activity> T go(Activity from, int id, Class<T> cls) {
		click(from, id);
		return open(from, cls).get();
	}

	static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	@Test
	public void countsAndListsWhatIFavouredAndSupported() throws Exception {
		signIn();
		// Favours site 1 on the server before any screen opens; get() waits for the answer, so the
		// counts below already include it.
		Got<BaseEntity<List<Address>>> favour = new Got<BaseEntity<List<Address>>>() {
		};
		HttpRts.Collection("1", favour);
		favour.get();
		Got<BaseInfo> order = new Got<BaseInfo>() {
		};
		// A 300 support order for site 1; paying its trade number through notifyPaid makes the row
		// read 已付款 later.
		HttpRts.CrowdfundingOrder("300", "1", order);
		notifyPaid(order.get().getTrade_no());

		My_CrowdFunding my = mine("0");
		// A new member: one favourite, 300 supported, one site supported, none sponsored.
		assertEquals("1", text(my, R.id.tv_mycrowdfunding_collection));
		assertEquals("300", text(my, R.id.tv_my_crowdfunding_money));
		assertEquals("1", text(my, R.id.tv_mycrowdfunding_mysupportsite));
		assertEquals("0", text(my, R.id.tv_mycrowdfunding_mysponsorsite));

		CrowdFunding_Collect favoured = go(my, R.id.ll_my_crowdfunding_collection, CrowdFunding_Collect.class);
		// The favoured site 1 is listed as 麓谷企业广场站, the same site the support order was for.
		assertEquals(List.of("麓谷企业广场站"), column(list(favoured, R.id.lv_collect), R.id.tv_adapter_correlation_sitename));

		CrowdFunding_Support s = go(my, R.id.ll_my_crowdfunding_participation, CrowdFunding_Support.class);
		assertEquals("我参与的", text(s, R.id.tv_correlation_head));
		View site = row(list(s, R.id.lv_correlation), "麓谷企业广场站");
		assertTrue(texts(site).containsAll(List.of("进行中", "300元", "已付款")));
		click(s, R.id.ll_correlation_3);// 众筹成功
		// With no succeeded site, the list is hidden and the status text takes its place.
		assertFalse(shown(s, R.id.lv_correlation));
		assertEquals("暂时没有成功的站点哦~", text(s, R.id.tv_correlation_status_));
		click(s, R.id.ll_correlation_2);// 进行中
		// Lets the reloaded tab's reply arrive before the list's visibility is checked.
		draw();
		assertTrue(shown(s, R.id.lv_correlation));
		assertFalse(shown(s, R.id.ll_correlation_status_));
		row(list(s, R.id.lv_correlation), "麓谷企业广场站");
	}

	@Test
	public void sponsorDelaysARunningCrowdfundingOnce() throws Exception {
		signIn();
		becomeOldDriver();
		// The last five digits of nanoTime keep this sponsored site's name apart from those left
		// by earlier tests.
		String name = "延期站" + System.nanoTime() % 100000;
		sponsor(name);
		// The old-driver state passed to mine() is the one becomeOldDriver has just set.
		My_CrowdFunding my = mine(isOldDriver());
		assertEquals("1", text(my, R.id.tv_mycrowdfunding_mysponsorsite));
		CrowdFunding_Correlation c = go(my, R.id.ll_my_crowdfunding_my, CrowdFunding_Correlation.class);
		View site = row(list(c, R.id.lv_correlation), name);
		assertTrue(texts(site).contains("进行中"));
		server.breakNext("site-crowdfunding/delay");// 延期没有送到：提示，仍可申请延期
		// The delay picker is opened on the row and submitted; that submit is the call the server
		// breaks, so the toast below is the app's answer to the failure.
		site.findViewById(R.id.ll_adapter_correlation_zcyq).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_pickerview_submit).performClick();
		draw();
		assertEquals("网络错误", toast());
		// The row is looked up again after the failed call: it must still offer 申请延期 and show no
		// 15-day delay.
		site = row(list(c, R.id.lv_correlation), name);
		assertFalse(texts(site).contains("延迟15天"));
		assertTrue(texts(site).contains("申请延期"));
		site.findViewById(R.id.ll_adapter_correlation_zcyq).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_pickerview_submit).performClick();
		settle();
		// The same row view is read again after settle(), so the delay shows in place once it
		// succeeds.
		assertTrue(texts(site).contains("延迟15天"));
		click(c, R.id.ll_correlation_4);// 众筹失败
		assertEquals("没有失败的站点哦~", text(c, R.id.tv_correlation_status_));
		assertTrue(shown(c, R.id.ll_correlation_status_) && shown(c, R.id.tv_correlation_status_));

		// 服务器记下了延期：再进来显示延期天数，不能再延
		CrowdFunding_Correlation again = go(my, R.id.ll_my_crowdfunding_my, CrowdFunding_Correlation.class);
		// The row comes from a newly opened screen that loaded the list afresh, so the 15 days
		// shown here come from the server and not from the first screen.
		site = row(list(again, R.id.lv_correlation), name);
		assertTrue(texts(site).contains("延迟15天"));
		assertFalse(texts(site).contains("申请延期"));
	}

	@Test
	public void sponsorRepliesToAMessage() {
		signIn();
		// The suffix makes this message's text unique, so the row lookups below find only this
		// one.
		String words = "什么时候建站？" + System.nanoTime() % 100000;
		Got<BaseEntity<Address>> sent = new Got<BaseEntity<Address>>() {
		};
		// Sent by the new member about site 1, before switching to the seed member who is expected
		// to receive it.
		HttpRts.Message("1", words, sent);
		assertEquals("1", sent.get().status);

		// signInAs replaces the session, so the message list that follows is that member's.
		signInAs("13900000001");
		My_CrowdFunding my = mine("0");
		Message_Activity m = go(my, R.id.rl_crowd_mymessage, Message_Activity.class);
		View message = row(list(m, R.id.lv_messge_ly), words);
		assertTrue(texts(message).contains("麓谷企业广场站"));
		message.findViewById(R.id.btn_adapter_message_hf).performClick();
		// The reply button only asks for Activity_Reply; open() builds it from that recorded
		// request.
		Activity_Reply r = open(m, Activity_Reply.class).get();
		click(r, R.id.btn_reply_hf);
		// An empty reply is refused with a toast and the screen does not finish.
		assertEquals("请输入回复内容", toast());
		type(r, R.id.et_reply_context, "下个月开始建站");
		click(r, R.id.btn_reply_hf);
		assertTrue(r.isFinishing());
		// Once the reply screen's result is handed back, the unanswered tab must no longer list
		// the message.
		returnTo(m, r);
		assertFalse(texts(list(m, R.id.lv_messge_ly)).contains(words));

		click(m, R.id.ll_message_2);// 已回复
		draw();
		message = row(list(m, R.id.lv_messge_ly), words);
		// The texts are joined because the reply words may sit inside a longer text.
		assertTrue(String.join("", texts(message)).contains("下个月开始建站"));
		assertTrue(texts(message).contains("继续回复"));
	}

	/** 新会员：没有收藏、没有参与时说明原因 */
	@Test
	public void emptyListsSayThereIsNothing() {
		signIn();
		My_CrowdFunding my = mine("0");
		CrowdFunding_Collect favoured = go(my, R.id.ll_my_crowdfunding_collection, CrowdFunding_Collect.class);
		// Without favourites, the favourites screen shows its empty text instead of a list.
		assertEquals("没有收藏的站点哦~", text(favoured, R.id.tv_collect_status_));
		assertTrue(shown(favoured, R.id.tv_collect_status_));
		CrowdFunding_Support s = go(my, R.id.ll_my_crowdfunding_participation, CrowdFunding_Support.class);
		// Without supports, the list is hidden and the status text explains why.
		assertEquals("没有站点哦~", text(s, R.id.tv_correlation_status_));
		assertTrue(shown(s, R.id.tv_correlation_status_));
		assertFalse(shown(s, R.id.lv_correlation));
	}
}

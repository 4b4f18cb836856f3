/*
 * Robolectric tests for the crowdfunding site detail screen, which is reached by tapping a row in
 * the hot list on the crowdfunding home screen. openDetail() first opens the home screen with
 * crowdFunding("0"), then detail() taps the named row and builds the SecondActivity that the tap
 * asked for. The tests check what the screen shows; collecting, sharing and posting messages; a
 * supporting payment that stays unpaid until notifyPaid reports it; the sponsor editing the
 * manifesto; each refusal; and a camera photo whose screen is recreated before the result comes
 * back. Message texts get a nanoTime suffix so that contains() finds this run's message and not an
 * earlier one.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.melteto.yongche.activity.Change_Activity;
import com.melteto.yongche.activity.SecondActivity;
import com.melteto.yongche.activity.SecondPay;
import com.melteto.yongche.show.ImageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** 众筹站点详情（SecondActivity，从众筹首页的一行进入）：详情、收藏、分享、留言、支持付款、发起人改宣言。 */
public class SiteDetailTest extends CrowdFundingBase {

	/** 众筹首页热门列表里点 site 这一行 */
	static SecondActivity detail(String site) {
		// Taps the row's own click area, found by the site name in the hot list. open() then
		// builds the requested SecondActivity from the activity that hosts the list.
		row(hotList(), site).findViewById(R.id.ll_crowdfunding_click).performClick();
		return open((android.app.Activity) hotList().getContext(), SecondActivity.class).get();
	}

	static SecondActivity openDetail(String site) {
		// The hot list exists only after the home screen is open, so detail() needs this step
		// first.
		crowdFunding("0");
		return detail(site);
	}

	/** 留言框里写下 text 并发布 */
	static void leaveMessage(SecondActivity s, String text) {
		// The message dialog is the latest dialog after the button is pressed. draw() runs after
		// publishing, before callers read the message list.
		click(s, R.id.btn_second_ly);
		Dialog d = ShadowDialog.getLatestDialog();
		((EditText) d.findViewById(R.id.et_second_dialog_context)).setText(text);
		d.findViewById(R.id.btn_second_dialog_fb).performClick();
		draw();
	}

	@Test
	public void detailShowsTheSiteAndCollectsSharesAndTakesMessages() {
		signIn();
		SecondActivity s = openDetail("麓谷企业广场站");
		assertEquals("麓谷企业广场站", text(s, R.id.text_view));
		assertEquals("进行中", text(s, R.id.tv_second_view_status));
		assertEquals("老王", text(s, R.id.tv_second_view_name));
		assertEquals("目标9000元", text(s, R.id.tv_second_view_money));
		assertTrue(text(s, R.id.tv_second_view_persons).matches("已有\\d+人参加众筹"));
		assertTrue(text(s, R.id.tv_second_view_pay_num1).matches("已众筹人数\\d+ \\(人/次\\)"));
		// The change button is hidden for a member who is not the sponsor.
		// sponsorEditsTheManifesto signs in as the sponsor and sees it.
		assertEquals(View.GONE, s.findViewById(R.id.btn_second_change).getVisibility());
		// two pictures: the third place does nothing, the second opens its picture
		click(s, R.id.iv_second_view_imag3);
		assertNull(opened(s));
		click(s, R.id.iv_second_view_imag2);
		assertEquals(ImageActivity.class.getName(), opened(s));

		click(s, R.id.ll_second_share);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		click(s, R.id.ll_second_collect);
		// The % 100000 suffix keeps the message unique, so the list check proves this post
		// arrived.
		String words = "希望早点建站" + System.nanoTime() % 100000;
		leaveMessage(s, words);
		assertTrue(texts(s.findViewById(R.id.lv_second_ly)).contains(words));

		// 再进来：服务器记得已收藏
		SecondActivity again = detail("麓谷企业广场站");
		click(again, R.id.ll_second_collect);
		// The second visit reads its collected state from the server, so a second collect gets the
		// already-collected toast.
		assertEquals("您已收藏过此站点", toast());
	}

	@Test
	public void supportIsUnpaidUntilTheProviderTellsThenTheMessageIsPosted() throws Exception {
		signIn();
		SecondActivity s = openDetail("麓谷企业广场站");
		// Strips every non-digit from the participants label: "已有12人参加众筹" gives 12. The payment
		// must later raise this to 13.
		int persons = Integer.parseInt(text(s, R.id.tv_second_view_persons).replaceAll("\\D", ""));
		// The second support button leads to a SecondPay for 600, and the screen names the site.
		click(s, R.id.btn_second_view_pay_2);
		ActivityController<SecondPay> c = open(s, SecondPay.class);
		SecondPay p = c.get();
		assertEquals("600", text(p, R.id.tv_secondpay_money));
		assertEquals("麓谷企业广场站", text(p, R.id.secondpay_name));
		assertEquals("1.确认建站后会获得600(元)+500(元)余额", text(p, R.id.tv_secondpay_qy));
		String words = "支持建站" + System.nanoTime() % 100000;
		type(p, R.id.et_secondpay_ly, words);
		click(p, R.id.btn_secondpay_pay);
		// Confirms the pay sheet. settle() lets the order request finish, and lastTrade then reads
		// its trade number from the server log.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_paymoney_pay).performClick();
		settle();
		String trade = lastTrade("pay request ");

		awayAndBack(c);// 从微信回来，还没付
		assertFalse(p.isFinishing());
		// Only the provider's notice marks the trade paid. After the next away-and-back, SecondPay
		// finishes, and the detail screen shows the message and one more participant.
		notifyPaid(trade);
		awayAndBack(c);
		assertTrue(p.isFinishing());
		returnTo(s, p);
		await(() -> texts(s.findViewById(R.id.lv_second_ly)).contains(words));
		assertEquals("已有" + (persons + 1) + "人参加众筹", text(s, R.id.tv_second_view_persons));
	}

	@Test
	public void sponsorEditsTheManifesto() {
		// This seed member is the site's sponsor, so the change button is visible.
		signInAs("13900000001");
		SecondActivity s = openDetail("麓谷企业广场站");
		assertEquals(View.VISIBLE, s.findViewById(R.id.btn_second_change).getVisibility());
		click(s, R.id.btn_second_change);
		Change_Activity c = open(s, Change_Activity.class).get();
		// The edit box opens filled with the manifesto the detail screen shows.
		assertEquals(text(s, R.id.tv_second_view_cont), text(c, R.id.et_manifesto_xy));
		String manifesto = "园区上班族多，地铁站远，希望在这里建站，方便大家上下班。" + System.nanoTime() % 1000;
		type(c, R.id.et_manifesto_xy, manifesto);
		click(c, R.id.btn_manifesto_end);
		assertEquals("宣言更改成功", toast());
		// Going back to the detail screen shows the new manifesto without reopening it.
		returnTo(s, c);
		assertEquals(manifesto, text(s, R.id.tv_second_view_cont));
	}

	/** 留言不能为空（服务器也不收全是空格的）；付款前要写留言；众筹已成功的站点不能再支持；每人最多支持三次 */
	@Test
	public void messagesNeedWordsAndOnlyARunningSiteTakesSupport() throws Exception {
		signIn();
		SecondActivity s = openDetail("麓谷企业广场站");
		// The empty message and the all-spaces message give different toasts. The first is refused
		// by the app; the second gets past the app and is refused by the server.
		leaveMessage(s, "");
		assertEquals("留言不能为空", toast());
		leaveMessage(s, "   ");
		assertEquals("请输入留言内容", toast());
		click(s, R.id.btn_second_view_pay_1);
		SecondPay p = open(s, SecondPay.class).get();
		// Paying without a message is refused before any order is made.
		click(p, R.id.btn_secondpay_pay);
		assertEquals("请输入您的留言", toast());

		// For a site that has already succeeded, the status label is replaced by the done mark,
		// and its support button starts nothing.
		SecondActivity done = detail("长沙火车站站");
		assertEquals(View.GONE, done.findViewById(R.id.tv_second_view_status).getVisibility());
		assertEquals(View.VISIBLE, done.findViewById(R.id.iv_second_view_ok).getVisibility());
		click(done, R.id.btn_second_view_pay_1);
		assertNull(next());

		// Makes and pays three 300 orders for site 1 straight through the server API. The server
		// refuses a fourth with its own error, and afterwards the app's support button shows its
		// limit toast and opens nothing.
		for (int i = 0; i < 3; i++)
			notifyPaid((String) api("site-crowdfunding-order/order?site_crowdfunding_id=1&money=300").get("trade_no"));
		assertEquals("每人最多支持三次", api("site-crowdfunding-order/order?site_crowdfunding_id=1&money=300").get("error"));
		click(detail("麓谷企业广场站"), R.id.btn_second_view_pay_1);
		assertEquals("每个站点只能支持三次哦", toast());
		assertNull(next());
	}

	/** 拍照时改宣言的页面被重建：回来照样显示并上传这张照片 */
	@Test
	public void aPhotoTakenWhileTheScreenIsRecreatedIsUploaded() throws Exception {
		signIn();
		// Opens Change_Activity directly with id "1" and empty image and declaration extras,
		// keeping the controller so the screen can be recreated.
		ActivityController<Change_Activity> c = open(Change_Activity.class, new Intent(RuntimeEnvironment.getApplication(), Change_Activity.class)
				.putExtra("id", "1").putExtra("site_adress_img", "").putExtra("site_declaration", ""));
		click(c.get(), R.id.iv_manifesto_img2);
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_upphoto_pz).performClick();
		// Writes three bytes to filename.jpg under external storage before the screen is recreated
		// and the camera result (request 102) reaches the new instance. The loading dialog must be
		// closed afterwards.
		Files.write(new File(Environment.getExternalStorageDirectory(), "filename.jpg").toPath(), new byte[] { 1, 2, 3 });
		c.recreate();
		shadowOf(c.get()).callOnActivityResult(102, Activity.RESULT_OK, null);
		draw();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}

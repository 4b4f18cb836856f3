/*
 * Runs the points shop as seed member ZHANG: reads the points in the wallet, exchanges the first
 * good through Activity_GoodsDetail, hands the result back to the shop and checks that the points
 * drop by the price. It then opens the points detail screen, whose two tabs are fragments reached
 * through their static getInstance(). It checks that both tabs record the exchange, even after a
 * failed first page and a rebuilt view. Two shorter tests check that a good is refused when points
 * are short and that a red-packet code is claimed only once.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.ListView;

import com.melteto.yongche.activity.Activity_GoodsDetail;
import com.melteto.yongche.activity.Activity_Point_mx;
import com.melteto.yongche.fragment.Point_consume;
import com.melteto.yongche.fragment.Point_exchange;
import com.melteto.yongche.show.MyNewWallet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Points and red packets (issue 7): the points shop, its exchange and detail tabs, red packets by code. */
public class PointsTest extends MemberSteps {

	@Test
	public void goodIsExchangedForPointsAndShowsInBothDetailTabs() {
		signInAs(ZHANG);
		MyNewWallet wallet = start(MyNewWallet.class);
		// The wallet's figure is the baseline for every later count, so the test holds whatever
		// points ZHANG has kept from earlier tests.
		int points = Integer.parseInt(text(wallet, R.id.tv_newwallet_integral));
		click(wallet, R.id.rl_newwallet_integral);
		Integral integral = follow(wallet, Integral.class);
		expect(String.valueOf(points), integral, R.id.tv_integral_point);
		GridView shop = (GridView) integral.findViewById(R.id.gv_integral);
		waitFor(() -> shop.getCount() == 3);
		assertEquals(3, shop.getCount());
		// Good 0 costs 100 points, the amount the later checks subtract.
		assertEquals("[ HOT , 5元用车券, 100, 积分]", texts(shop.getAdapter().getView(0, null, shop)).toString());
		// A null view is passed: the grid's item listener is expected to work from the position
		// alone.
		shop.performItemClick(null, 0, 0);
		// The shop asks for the detail with request code 1; building the detail from that intent
		// lets its result go back through returnTo.
		ShadowActivity.IntentForResult asked = shadowOf(integral).getNextStartedActivityForResult();
		assertEquals(1, asked.requestCode);
		Activity_GoodsDetail goods = start(Activity_GoodsDetail.class, asked.intent);
		expect("30天", goods, R.id.tv_goodsdetail_expiry);
		// Enabled because ZHANG has enough points, unlike the new member in goodNeedsEnoughPoints.
		assertTrue(goods.findViewById(R.id.btn_goodsdetail_dh).isEnabled());
		click(goods, R.id.btn_goodsdetail_dh);
		assertEquals("确认兑换该商品？", textOf(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payphone_cont)));
		// Confirming sends the exchange; the screen should finish with RESULT_OK once the server
		// answers.
		tapDialog(R.id.tv_payphone_pay);
		waitFor(goods::isFinishing);
		assertTrue(goods.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(goods).getResultCode());
		// Handing the result back makes the shop show its confirmation dialog; dialogText looks
		// past any loading dialog shown after it.
		returnTo(integral, goods);
		assertEquals("已使用100积分，兑换后请在“个人中心-我的钱包-红包领取”中查看。",
				dialogText(R.id.tv_point_dialog_text));
		expect(String.valueOf(points - 100), integral, R.id.tv_integral_point);

		click(integral, R.id.tv_hand_right);
		server.breakNext("point-exchange/get-point-detail");// the first page of the spent points does not come
		// The exchange tab loads first and hits the broken page, so a toast appears; the tab must
		// still fill with more than one row afterwards.
		Activity_Point_mx detail = follow(integral, Activity_Point_mx.class);
		expectToast("网络错误");
		waitFor(() -> list(Point_exchange.getInstance()).getCount() > 1);
		assertTrue(list(Point_exchange.getInstance()).getCount() > 1);
		assertEquals("[5元用车券, 100]", row(list(Point_exchange.getInstance()), 0));
		click(detail, R.id.tv_point_consume);
		// later(1000) lets the tab switch finish before the swipe asks for the consume page again.
		later(1000);
		CrowdFundingBase.swipeFooter(list(Point_consume.getInstance()));// down to the footer: that page is asked again
		waitFor(() -> list(Point_consume.getInstance()).getCount() > 1);
		// Index 1 of the pager is the consume tab.
		assertEquals(1, ((android.support.v4.view.ViewPager) detail.findViewById(R.id.vp_point_mx_vpager)).getCurrentItem());
		String spent = row(list(Point_consume.getInstance()), 0);
		assertTrue(spent, spent.startsWith("[兑换5元用车券, ") && spent.endsWith(", -100积分]"));
		// the tab's view is made again (the fragment stays): the records show once
		int rows = list(Point_consume.getInstance()).getCount();
		// Detaching and then attaching rebuilds the fragment's view but keeps the fragment; the
		// same count afterwards shows that no records were appended twice.
		detail.getSupportFragmentManager().beginTransaction().detach(Point_consume.getInstance()).commitNow();
		detail.getSupportFragmentManager().beginTransaction().attach(Point_consume.getInstance()).commitNow();
		later(1000);
		settle();
		assertEquals(rows, list(Point_consume.getInstance()).getCount());
	}

	/**
	 * Both tabs' lists use this id; f must already have a view, or getView() returns null.
	 */
	static ListView list(Fragment f) {
		return (ListView) f.getView().findViewById(R.id.lv_crowdfunding_hot);
	}

	@Test
	public void goodNeedsEnoughPoints() {
		signIn();
		Activity_GoodsDetail goods = start(Activity_GoodsDetail.class,
				new Intent(RuntimeEnvironment.getApplication(), Activity_GoodsDetail.class).putExtra("id", "1"));
		// A new member has no points, so good 1's button reads 积分不足 and cannot be pressed.
		expect("积分不足", goods, R.id.btn_goodsdetail_dh);
		assertFalse(goods.findViewById(R.id.btn_goodsdetail_dh).isEnabled());
	}

	@Test
	public void redPacketIsClaimedByCodeOnce() {
		signIn();
		MyNewWallet wallet = start(MyNewWallet.class);
		click(wallet, R.id.rl_newwallet_red);
		Information red = follow(wallet, Information.class);
		ListView list = (ListView) red.findViewById(R.id.lv_information);
		// A new member starts with the empty text shown.
		assertTrue(shown(red, R.id.tv_information_no));
		click(red, R.id.btn_information_get);
		expectToast("请输入兑换码");
		type(red, R.id.et_information_code, "没有这个口令");
		click(red, R.id.btn_information_get);
		// An empty code and an unknown code each give only a toast; no packet is added.
		expectToast("口令无效");
		type(red, R.id.et_information_code, "新人专享");
		click(red, R.id.btn_information_get);
		expectToast("领取成功");
		waitFor(() -> list.getCount() == 1);
		assertEquals(1, list.getCount());
		// After the claim, the single packet replaces the empty text.
		assertFalse(shown(red, R.id.tv_information_no));
		assertTrue(row(list, 0), row(list, 0).startsWith("[￥, 5, 新人5元用车券, 全部站点可用, 有效期 "));
		type(red, R.id.et_information_code, "新人专享");
		click(red, R.id.btn_information_get);
		// Claiming the same code a second time is refused as already claimed.
		expectToast("已领取过");
		click(red, R.id.tv_information_old);
		// tv_information_old switches to the other packet list, which is empty for this member.
		waitFor(() -> list.getCount() == 0);
		assertEquals(0, list.getCount());
	}
}

/*
 * Robolectric tests for the wallet screens: the balance and points rows, top-up, card codes,
 * paying and withdrawing the deposit, a frozen deposit leading to traffic records, and a session
 * token the server no longer knows. Each payment test follows the same pattern. It saves the last
 * "pay request " trade, confirms the pay sheet, waits for a new trade in the server log, and goes
 * away and back, which changes nothing until notifyPaid marks that trade paid. Only after a second
 * away-and-back do the balance and screens change.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.melteto.yongche.fragment.Activity_Detail;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.show.Accident;
import com.melteto.yongche.show.MyNewWallet;
import com.melteto.yongche.show.OutLine;
import com.melteto.yongche.show.Qualification;
import com.melteto.yongche.show.Violate;
import com.melteto.yongche.sidepull.MyWallet;
import com.melteto.yongche.sidepull.Offences;
import com.melteto.yongche.sidepull.WithdrawDeposit;
import com.melteto.yongche.wxapi.PreTelBills;
import com.melteto.yongche.wxapi.Recharge;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The wallet (issue 7): balance, top-up, card code, deposit, withdrawal, traffic records. */
public class WalletTest extends MemberSteps {

	@Test
	public void walletShowsBalanceAndPointsAndOpensItsRows() {
		signIn();
		MyNewWallet wallet = start(MyNewWallet.class);
		expect("￥0", wallet, R.id.tv_newwallet_money);
		expect("0", wallet, R.id.tv_newwallet_integral);
		click(wallet, R.id.rl_newwallet_balance);
		assertEquals(Recharge.class.getName(), opened(wallet));
		click(wallet, R.id.rl_newwallet_cz);
		assertEquals(CardMoney.class.getName(), opened(wallet));
		click(wallet, R.id.rl_newwallet_red);
		assertEquals(Information.class.getName(), opened(wallet));
		click(wallet, R.id.rl_newwallet_integral);
		Intent i = shadowOf(wallet).getNextStartedActivity();
		assertEquals(Integral.class.getName(), i.getComponent().getClassName());
		// Integral receives the point count as a "point" extra, here "0".
		assertEquals("0", i.getStringExtra("point"));
	}

	@Test
	public void rechargeIsPaidOnlyWhenTheProviderSaysSoAndShowsInTheDetails() throws Exception {
		signIn();
		MyNewWallet wallet = start(MyNewWallet.class);
		click(wallet, R.id.rl_newwallet_balance);
		ActivityController<Recharge> c = open(wallet, Recharge.class);
		Recharge recharge = c.get();
		GridView grid = (GridView) recharge.findViewById(R.id.gv_recharge_cz);
		// The grid has four amounts. Position 1 is 100 with a 10 bonus, so the balance later
		// becomes 110.
		assertEquals(4, grid.getCount());
		assertEquals("[100元, 赠送10元]", texts(grid.getAdapter().getView(1, null, grid)).toString());
		grid.performItemClick(null, 1, 1);
		click(recharge, R.id.btn_chongzhi);
		assertEquals("余额充值不能提现,确认充值？", textOf(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payphone_cont)));
		tapDialog(R.id.tv_payphone_pay);
		Dialog sheet = ShadowDialog.getLatestDialog();
		// Saving the earlier trade makes the wait below stop only on a trade number different from
		// it. The null check covers an empty log.
		String before = lastTrade("pay request ");
		tapDialog(R.id.btn_paymoney_pay);
		await(() -> lastTrade("pay request ") != null && !lastTrade("pay request ").equals(before));
		awayAndBack(c);
		// Coming back before the provider's notice leaves the balance at 0 and the pay sheet open.
		expect("0", recharge, R.id.tv_money);
		assertTrue(sheet.isShowing());
		notifyPaid(lastTrade("pay request "));
		awayAndBack(c);
		// After the notice the balance is 100 + 10 = 110, and the sheet closes.
		expect("110", recharge, R.id.tv_money);
		assertFalse(sheet.isShowing());

		click(recharge, R.id.tv_hand_right);
		Activity_Detail detail = follow(recharge, Activity_Detail.class);
		// The first tab is empty. btn2 shows the other list, whose first row is the +110 top-up.
		expect("没有消费记录哦~", detail, R.id.tv_detail_no);
		click(detail, R.id.btn2);
		ListView list = (ListView) detail.findViewById(R.id.lv_activity_detail);
		waitFor(() -> list.getCount() > 1);
		assertTrue(shown(detail, R.id.lv_activity_detail));
		assertTrue(row(list, 0), row(list, 0).contains("余额充值") && row(list, 0).contains("￥+110"));
	}

	@Test
	public void rechargeNeedsAnAmountAndTheNetwork() {
		signIn();
		Recharge recharge = start(Recharge.class);
		click(recharge, R.id.btn_chongzhi);
		// A missing amount is refused first. Once offline(), the same tap gives the network toast.
		expectToast("请输入正确的金额");
		offline();
		click(recharge, R.id.btn_chongzhi);
		expectToast("请检查网络");
	}

	@Test
	public void cardCodeAddsItsValueToTheBalanceOnce() {
		signIn();
		MyNewWallet wallet = start(MyNewWallet.class);
		click(wallet, R.id.rl_newwallet_cz);
		CardMoney card = follow(wallet, CardMoney.class);
		click(card, R.id.btn_cardmoney);
		expectToast("请输入充值卡卡号");
		type(card, R.id.et_cardmoney_code, "YC0000XX");
		click(card, R.id.btn_cardmoney);
		// An unknown code is refused. A valid code finishes the screen and raises the balance to
		// 50, and reusing it gets the already-used toast.
		expectToast("兑换码无效");
		type(card, R.id.et_cardmoney_code, "YC0050A1");
		click(card, R.id.btn_cardmoney);
		expectToast("充值成功");
		assertTrue(card.isFinishing());
		expect("￥50", start(MyNewWallet.class), R.id.tv_newwallet_money);
		CardMoney again = start(CardMoney.class);
		type(again, R.id.et_cardmoney_code, "YC0050A1");
		click(again, R.id.btn_cardmoney);
		expectToast("该充值卡已使用");
	}

	/** J4, J4c, J3: the deposit screen sends a member who owes it to PreTelBills, which waits for the payment. */
	@Test
	public void depositIsPaidFromTheDepositScreen() throws Exception {
		signIn();
		Qualification hub = start(Qualification.class);
		click(hub, R.id.rl_qualification_money);
		ActivityController<MyWallet> w = open(hub, MyWallet.class);
		MyWallet wallet = w.get();
		expect("0", wallet, R.id.tv_wallet_money);
		expect("    去提现    ", wallet, R.id.btn_sqtx);
		click(wallet, R.id.btn_wallet_jbzj);
		ActivityController<PreTelBills> c = open(wallet, PreTelBills.class);
		PreTelBills bills = c.get();
		// PreTelBills shows the deposit as "500.0", and MyWallet later shows "500".
		expect("500.0", bills, R.id.tv_base_money);
		click(bills, R.id.btn_base_money);
		String before = lastTrade("pay request ");
		tapDialog(R.id.btn_paymoney_pay);
		await(() -> lastTrade("pay request ") != null && !lastTrade("pay request ").equals(before));
		awayAndBack(c);
		assertFalse(bills.isFinishing());
		notifyPaid(lastTrade("pay request "));
		awayAndBack(c);
		expectToast("支付成功");
		// Payment success finishes PreTelBills and opens Location. The wallet shows the deposit
		// only after it goes away and back.
		assertTrue(bills.isFinishing());
		assertEquals(Location.class.getName(), opened(bills));
		awayAndBack(w);
		expect("500", wallet, R.id.tv_wallet_money);
	}

	/** J4a, J5: withdrawing the deposit, then the provider's refund finishes the timeline. */
	@Test
	public void depositWithdrawalShowsItsTimeline() throws Exception {
		signIn();
		payDeposit();
		MyWallet wallet = start(MyWallet.class);
		click(wallet, R.id.btn_sqtx);
		assertEquals("确认提现暂时不能用车，是否去提现？", textOf(ShadowDialog.getLatestDialog().findViewById(R.id.tv_payphone_cont)));
		tapDialog(R.id.tv_payphone_pay);
		ActivityController<WithdrawDeposit> c = open(wallet, WithdrawDeposit.class);
		expect("退款中", c.get(), R.id.tv_withdraw_status);
		// Once the withdrawal is confirmed, the server already shows base_money "0" while the
		// screen shows refunding. The provider's notice for the refund trade turns the screen to
		// success.
		assertEquals("0", api("member/get").get("base_money"));
		notifyPaid(lastTrade("deposit refund requested: trade "));
		awayAndBack(c);
		expect("提现成功", c.get(), R.id.tv_withdraw_status);
		assertEquals(text(c.get(), R.id.updatetime), text(c.get(), R.id.endtime));// 提现到账 at the refund's time
	}

	/** J4b, J8, show J1-J3: a deposit frozen for an offence leads to the records, each opening its own detail. */
	@Test
	public void frozenDepositLeadsToTheOffencesAndTheirDetails() {
		signInAs(ZHANG);
		MyWallet wallet = start(MyWallet.class);
		expect("冻结中", wallet, R.id.tv_wallet_money);
		click(wallet, R.id.btn_sqtx);
		Offences offences = follow(wallet, Offences.class);
		ListView list = (ListView) offences.findViewById(R.id.lv_offences);
		// This member's records come back as three rows, each opening its own screen. Row i passes
		// id 3 - i, so row 0 passes "3" and row 2 passes "1".
		waitFor(() -> list.getCount() == 3);
		assertEquals(3, list.getCount());
		String[] kinds = { "违规行为", "交通事故", "交通违章" };
		Class<?>[] screens = { OutLine.class, Accident.class, Violate.class };
		for (int i = 0; i < 3; i++) {
			assertTrue(row(list, i), row(list, i).contains(kinds[i]));
			clickRow(list, i);
			Intent it = shadowOf(offences).getNextStartedActivity();
			assertEquals(screens[i].getName(), it.getComponent().getClassName());
			assertEquals(String.valueOf(3 - i), it.getStringExtra("id"));
		}
		Violate v = start(Violate.class, new Intent(offences, Violate.class).putExtra("id", "1"));
		expect("未处理", v, R.id.tv_violate_biaoji);
		// Gives the full text order of the violation screen, from the back button to the pay
		// button.
		assertEquals("[返回, 违章详情, 未处理, 车牌号, 湘AD1001, 时间, 2026-11-02 08:15:00, 地点, 芙蓉区五一大道与黄兴中路交汇处, 类型, 违反交通信号灯, "
				+ "行为, 闯红灯, 说明, 罚款200元，记6分, 数据来源, 长沙市公安局交通警察支队, 发现方式, 电子警察, 立即缴费]", texts(v.getWindow().getDecorView()).toString());
		expect("已处理", start(Accident.class, new Intent(offences, Accident.class).putExtra("id", "2")), R.id.tv_accident_biaoji);
		expect("违规还车", start(OutLine.class, new Intent(offences, OutLine.class).putExtra("id", "3")), R.id.tv_outline_name);
		offline();
		// Offline, tapping a record gives the network toast instead of opening it.
		clickRow(list, 0);
		expectToast("请检查网络");
	}

	/** The deposit screen with a session the server no longer knows (10001: keep its new one, bind it), then offline. */
	@Test
	public void depositScreenRebindsAnUnknownSessionAndNeedsTheNetwork() {
		signIn();
		AccountDao.deleteToken();
		// With a token the server does not know, opening MyWallet replaces it with a new one.
		// After the next away-and-back, the balance reads 0.
		AccountDao.addToken("stale");
		ActivityController<MyWallet> c = open(MyWallet.class);
		assertFalse(AccountDao.selectToken().equals("stale"));
		awayAndBack(c);
		expect("0", c.get(), R.id.tv_wallet_money);
		offline();
		click(c.get(), R.id.btn_wallet_jbzj);
		expectToast("请检查网络");
	}
}

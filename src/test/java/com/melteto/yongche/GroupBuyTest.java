/*
 * Walks a member through group buying against the replacement server: signing up on
 * Pay_Car_Activity, paying through the dialog, and the provider's notification, which the test
 * sends itself. It then checks the results on Car_Activity_Page and in the home page marquee.
 * Payment is checked in two steps: until notifyPaid runs, the order stays unpaid even when the
 * screen resumes, and after it the next resume moves on.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.melteto.yongche.activity.Activity_HomePage;
import com.melteto.yongche.activity.Car_Activity_Page;
import com.melteto.yongche.activity.Pay_Car_Activity;
import com.melteto.yongche.db.BaseInfo;
import com.melteto.yongche.dialog.Pay_dialog;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Pattern;

/** Group buy: the home page and its marquee, sign-up and payment, the status page and paying what is due there. */
public class GroupBuyTest extends MemberSteps {

	/** Confirms the payment dialog; the request goes to the provider, unpaid until it notifies. */
	static String pay(int mark) {
		// The pay button is in the latest dialog, which the sign-up or status page has just shown.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_paymoney_pay).performClick();
		settle();
		// mark is the server log size taken before the click, so the payment request is sought
		// among later entries; the trade number returned is what notifyPaid takes.
		return payRequest(mark, "300");
	}

	@Test
	public void aMemberSignsUpPaysAndIsListed() throws Exception {
		// masked keeps the first three and last four digits, e.g. 13712345678 becomes 137****5678.
		String phone = signIn(), masked = phone.substring(0, 3) + "****" + phone.substring(7);
		ActivityController<Activity_HomePage> home = open(Activity_HomePage.class);
		click(home.get(), R.id.iv_homepage);
		ActivityController<Pay_Car_Activity> c = open(home.get(), Pay_Car_Activity.class);
		Pay_Car_Activity signUp = c.get();
		assertEquals(masked, text(signUp, R.id.tv_pay_car_phone));
		type(signUp, R.id.et_pay_car_name, "赵六");
		type(signUp, R.id.et_pay_car_idcard, "430102199001010016");
		int mark = server.log().size();
		click(signUp, R.id.btn_pay_car_zhifu);
		String trade = pay(mark);
		// Resuming before the notification keeps the sign-up page open.
		awayAndBack(c);
		assertFalse(signUp.isFinishing());
		notifyPaid(trade);
		awayAndBack(c);
		assertTrue(signUp.isFinishing());
		Car_Activity_Page page = follow(signUp, Car_Activity_Page.class);
		assertEquals("赵六", text(page, R.id.tv_car_page_name));
		// The ID shows its first five and last two characters.
		assertEquals("43010****16", text(page, R.id.tv_car_page_idcard));
		assertEquals("已付款等待审核", text(page, R.id.tv_car_page_status));
		// listed once, however often the home page comes back
		awayAndBack(home);
		awayAndBack(home);
		// Splitting on the quoted phrase with limit -1 gives one more piece than there are
		// matches, so 2 means the member appears exactly once after two returns.
		assertEquals(2, text(home.get(), R.id.tv_homepage_user).split(Pattern.quote(masked + "  参与团购成功"), -1).length);
	}

	@Test
	public void whatIsDueIsPaidFromTheStatusPage() throws Exception {
		signIn();
		// The order is made directly, so the status page opens as awaiting payment.
		Got<BaseInfo> order = new Got<BaseInfo>() {};
		HttpRts.Group_Buy(AccountDao.selectToken(), "钱七", "11010519491231002X", order);
		assertEquals("1", order.get().getStatus());
		Activity_HomePage home = start(Activity_HomePage.class);
		click(home, R.id.tv_homepage_my);
		ActivityController<Car_Activity_Page> c = open(home, Car_Activity_Page.class);
		Car_Activity_Page page = c.get();
		assertEquals("等待付款", text(page, R.id.tv_car_page_status));
		assertEquals(View.VISIBLE, page.findViewById(R.id.btn_car_zhifu).getVisibility());
		int mark = server.log().size();
		click(page, R.id.btn_car_zhifu);
		notifyPaid(pay(mark));
		awayAndBack(c);
		assertEquals("已付款等待审核", text(page, R.id.tv_car_page_status));
	}

	@Test
	public void signUpNeedsANameAndAValidIdCheckedHereAndByTheServer() {
		signIn();
		Activity_HomePage home = start(Activity_HomePage.class);
		click(home, R.id.tv_homepage_my);
		assertEquals("您还未参加团购哦", toast());
		Pay_Car_Activity signUp = start(Pay_Car_Activity.class);
		// Each row holds a name, an ID and the expected toast; the third ID fails the local check.
		String[][] cases = { { "", "", "请输入名字" }, { "赵六", "", "请输入身份证" }, { "赵六", "430102199001010017", "请输入正确的身份证" } };
		for (String[] x : cases) {
			type(signUp, R.id.et_pay_car_name, x[0]);
			type(signUp, R.id.et_pay_car_idcard, x[1]);
			click(signUp, R.id.btn_pay_car_zhifu);
			assertEquals(x[2], toast());
		}
		// None of the refused attempts reached the payment dialog.
		assertFalse(ShadowDialog.getLatestDialog() instanceof Pay_dialog);
		// A name of only spaces passes the local check, but the server refuses the pair once
		// payment is confirmed.
		type(signUp, R.id.et_pay_car_name, "  ");
		type(signUp, R.id.et_pay_car_idcard, "430102199001010016");
		click(signUp, R.id.btn_pay_car_zhifu);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_paymoney_pay).performClick();
		settle();
		assertEquals("请填写正确的姓名和身份证号", toast());
	}
}

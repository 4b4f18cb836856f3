/*
 * Covers identity verification and the qualification hub against the replacement server.
 * Authentication checks the name and ID number, then the phone, in two steps, each with its own
 * spinner. Qualification reports the phone, the deposit and each certification, and routes each
 * row by its state. Activity_ChangePhone moves the account to a new number using a code. Each test
 * signs in a new member, so states such as a verified ID or a paid deposit are built up inside the
 * test, and failures are caused with breakNext on the named server path.
 */
package com.melteto.yongche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.melteto.yongche.processing.IdUpload;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.show.Activity_ChangePhone;
import com.melteto.yongche.show.Activity_aptitude;
import com.melteto.yongche.show.Qualification;
import com.melteto.yongche.sidepull.MyWallet;
import com.melteto.yongche.weixin.Authentication;
import com.melteto.yongche.weixin.DrivingLicense;
import com.melteto.yongche.wxapi.PreTelBills;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Identity and qualification (issue 7): the ID check, the qualification hub, changing the phone number. */
public class IdentityTest extends MemberSteps {

	@Test
	public void authenticationChecksTheIdThenThePhone() throws Exception {
		String phone = signIn();
		Qualification hub = start(Qualification.class);
		click(hub, R.id.rl_identity_shenfen);
		Authentication auth = follow(hub, Authentication.class);
		// The screen names the signed-in phone in full.
		expect("你当前绑定的手机号码是 " + phone, auth, R.id.tv_authentication_phone);
		type(auth, R.id.et_name, "王五");
		// The ID from idFor(phone) passes both checks, and the button turns into the finish
		// action.
		type(auth, R.id.et_idcard, idFor(phone));
		click(auth, R.id.btn_tijiao);
		expect("身份认证通过", auth, R.id.tv_idcard);
		expect("手机号校验通过", auth, R.id.tv_phone);
		expect("完成认证", auth, R.id.btn_tijiao);
		click(auth, R.id.btn_tijiao);
		assertTrue(auth.isFinishing());
		// The server now holds the real name, read back through the member API.
		assertEquals("王五", api("member/get").get("real_name"));
	}

	@Test
	public void authenticationRefusesMissingOrWrongInputAndSendsARefusalToManualReview() throws Exception {
		String first = signIn();
		// The first member takes this ID, so the second member's attempt with it fails at the
		// server.
		verifyIdentity(first);
		signIn();
		Authentication auth = start(Authentication.class);
		click(auth, R.id.btn_tijiao);
		// Submitting with both fields empty is refused locally.
		expectToast("请输入身份证和名字");
		type(auth, R.id.et_name, "李四");
		// This ID fails the local format check, so nothing is sent.
		type(auth, R.id.et_idcard, "430102199001010017");
		click(auth, R.id.btn_tijiao);
		expectToast("请输入正确的身份证号码");
		type(auth, R.id.et_idcard, idFor(first));
		click(auth, R.id.btn_tijiao);
		expect("身份认证未通过", auth, R.id.tv_idcard);
		expect("人工认证", auth, R.id.btn_tijiao);
		click(auth, R.id.btn_tijiao);
		// After a refusal the button offers manual review, which opens IdUpload and finishes the
		// screen.
		assertEquals(IdUpload.class.getName(), opened(auth));
		assertTrue(auth.isFinishing());
		Authentication back = start(Authentication.class);
		click(back, R.id.ll_hand_back);
		// The back button on the authentication screen leads to Location.
		assertEquals(Location.class.getName(), opened(back));
	}

	@Test
	public void aBrokenAnswerToEitherCheckEndsItsSpinnerAndOffersManualReview() throws Exception {
		String phone = signIn();
		Authentication auth = start(Authentication.class);
		type(auth, R.id.et_name, "赵六");
		type(auth, R.id.et_idcard, idFor(phone));
		// The identity check fails this once; its spinner must still stop and manual review be
		// offered.
		server.breakNext("member/identity");
		click(auth, R.id.btn_tijiao);
		expect("人工认证", auth, R.id.btn_tijiao);
		assertFalse(shown(auth, R.id.pb_probar_idcard));
		Authentication again = start(Authentication.class);
		type(again, R.id.et_name, "赵六");
		type(again, R.id.et_idcard, idFor(phone));
		// This time the identity check passes and the phone check fails, which must stop the
		// second spinner.
		server.breakNext("member/check-phone");
		click(again, R.id.btn_tijiao);
		expect("身份认证通过", again, R.id.tv_idcard);
		expect("人工认证", again, R.id.btn_tijiao);
		assertFalse(shown(again, R.id.pb_probar_phone));
	}

	/** show J12 for a new member: its states, each click, and a pending ID review (the mended "审核中"). */
	@Test
	public void qualificationOfANewMember() throws Exception {
		String phone = signIn();
		ActivityController<Qualification> c = open(Qualification.class);
		Qualification hub = c.get();
		// The hub masks the phone, keeping three leading and four trailing digits.
		expect(phone.substring(0, 3) + "****" + phone.substring(7), hub, R.id.tv_qualification_phone);
		// A new member still owes the 500 deposit.
		expect("还需缴纳500.0", hub, R.id.tv_qualification_money);
		expect("去认证", hub, R.id.tv_identity_shenfenzheng);
		expect("去认证", hub, R.id.tv_identity_jiazhao);
		expect("去认证", hub, R.id.tv_identity_zmxy);
		click(hub, R.id.tv_hand_right);
		assertEquals(Activity_aptitude.class.getName(), opened(hub));
		click(hub, R.id.rl_qualification_phone);
		expectToast("已绑定手机");
		click(hub, R.id.btn_qualification_change);
		Intent change = shadowOf(hub).getNextStartedActivity();
		assertEquals(Activity_ChangePhone.class.getName(), change.getComponent().getClassName());
		// attestation "0" tells the change screen that the ID is not verified.
		assertEquals("0", change.getStringExtra("attestation"));
		click(hub, R.id.rl_identity_shenfen);
		assertEquals(Authentication.class.getName(), opened(hub));
		click(hub, R.id.rl_qualification_money);
		assertEquals(MyWallet.class.getName(), opened(hub));
		click(hub, R.id.rl_identity_jiazhao);
		// The licence and credit rows require a verified ID first.
		expectToast("请先认证身份证");
		click(hub, R.id.rl_identity_zmxy);
		expectToast("请先认证身份证");

		// Sending ID images straight to the server leaves the ID pending review, which the hub
		// shows after resuming.
		api("indentity/add?card_img1=a.jpg&card_img2=b.jpg&real_name=x&idcard=" + idFor(phone));
		awayAndBack(c);
		expect("审核中", hub, R.id.tv_identity_shenfenzheng);
		click(hub, R.id.rl_identity_shenfen);
		expectToast("请耐心等待···");

		// Without the member info, the top-right action only toasts and opens nothing.
		server.breakNext("member/get");// the member's info does not come
		Qualification failed = start(Qualification.class);
		click(failed, R.id.tv_hand_right);
		expectToast("请检查网络");
		assertEquals(null, opened(failed));
	}

	/** show J12 once the ID is verified: the deposit, then the licence and the credit authorisation. */
	@Test
	public void qualificationOfAVerifiedMemberLeadsToLicenceAndCredit() throws Exception {
		verifyIdentity(signIn());
		ActivityController<Qualification> c = open(Qualification.class);
		Qualification hub = c.get();
		expect("已认证", hub, R.id.tv_identity_shenfenzheng);
		// A verified member who still owes the deposit is sent to PreTelBills, and the licence row
		// refuses until it is paid.
		click(hub, R.id.rl_qualification_money);// the deposit is still owed
		assertEquals(PreTelBills.class.getName(), opened(hub));
		click(hub, R.id.rl_identity_jiazhao);
		expectToast("请先缴纳保证金");
		payDeposit();
		awayAndBack(c);
		// Once the deposit is paid, the money row shows the amount, and the top-right action asks
		// for the deposit to be withdrawn first.
		expect("￥500", hub, R.id.tv_qualification_money);
		click(hub, R.id.tv_hand_right);
		expectToast("请先提现保证金");
		click(hub, R.id.rl_identity_jiazhao);
		assertEquals(DrivingLicense.class.getName(), opened(hub));
		click(hub, R.id.rl_identity_zmxy);
		Intent web = shadowOf(hub).getNextStartedActivity();
		assertEquals(ZMXYWebView.class.getName(), web.getComponent().getClassName());
		// The credit row opens ZMXYWebView with a URL on the replacement server's zmxy page.
		assertTrue(web.getStringExtra("URL"), web.getStringExtra("URL").startsWith(server.base() + "/html/zmxy?"));
	}

	/** show J13: a verified member gets a code for the new number and changes it. */
	@Test
	public void changePhoneWithCodeAndIdNumber() throws Exception {
		String phone = signIn();
		verifyIdentity(phone);
		Qualification hub = start(Qualification.class);
		click(hub, R.id.btn_qualification_change);
		Activity_ChangePhone change = follow(hub, Activity_ChangePhone.class);
		// A verified member's change screen shows the name 测试.
		expect("测试", change, R.id.tv_changephone_name);
		String to = newPhone();
		type(change, R.id.et_changephone_phone, to);
		click(change, R.id.btn_changephone_code);
		// Requesting a code starts a countdown, which reads 59 right after the click.
		expect("重新获取(59)", change, R.id.btn_changephone_code);
		type(change, R.id.et_changephone_idcard, idFor(phone));
		type(change, R.id.et_changephone_code, server.lastCode(to));
		click(change, R.id.btn_changephone_ok);
		expectToast("手机号已更换");
		assertTrue(change.isFinishing());
		// Both the local account and the server now hold the new number.
		assertEquals(to, AccountDao.selectAllAccount());
		assertEquals(to, api("member/get").get("phone"));
	}

	/** show J13's checks, and a change the server sends to manual review: the prompt to call support shows. */
	@Test
	public void changePhoneChecksItsFieldsAndGoesToManualReview() {
		signIn();
		// attestation "0" with an empty name opens the screen as for an unverified member, so the
		// ID row stays hidden.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), Activity_ChangePhone.class)
				.putExtra("attestation", "0").putExtra("name", "");
		Activity_ChangePhone change = start(Activity_ChangePhone.class, i);
		assertFalse(shown(change, R.id.ll_changephone_idcard));
		// Five digits are not a phone number, so no code is sent.
		type(change, R.id.et_changephone_phone, "12345");
		click(change, R.id.btn_changephone_code);
		expectToast("请输入正确的手机号码");
		click(change, R.id.btn_changephone_ok);
		expectToast("请输入验证码");
		type(change, R.id.et_changephone_code, "123456");
		click(change, R.id.btn_changephone_ok);
		// A code typed before any was requested is refused.
		expectToast("请先获取验证码");
		String to = newPhone();
		type(change, R.id.et_changephone_phone, to);
		click(change, R.id.btn_changephone_code);
		type(change, R.id.et_changephone_code, server.lastCode(to));
		click(change, R.id.btn_changephone_ok);
		// With no verified ID, the server sends the change to manual review: the screen shows the
		// error, the button text changes, and a dialog offers to call support.
		expect("身份信息不符，已转人工审核", change, R.id.tv_changephone_error);
		expect("正在进行人工审核", change, R.id.btn_changephone_ok);
		Dialog call = ShadowDialog.getLatestDialog();
		assertTrue(call.isShowing());
		assertEquals("正在进行人工审核，是否致电客服立即帮您审核？", textOf(call.findViewById(R.id.tv_payphone_cont)));
		// Opening the screen again with the same intent finds the review pending: the confirm
		// button is disabled and the pending number is filled in.
		Activity_ChangePhone again = start(Activity_ChangePhone.class, i);
		assertFalse(again.findViewById(R.id.btn_changephone_ok).isEnabled());
		expect(to, again, R.id.et_changephone_phone);
	}
}

/*
 * Shows the account's qualification state (bound phone, money row, two verification rows and a
 * credit score row) and routes taps to follow-up screens. Each onResume shows a loading dialog and
 * requests user info. callback stores phone, money, base_money, username, is_status and is_driver,
 * fills the labels and, when either flag is not "1", requests identity details that usercallback
 * maps onto the verification labels. click then chooses what to open by reading those fields and
 * the label texts, so its branches depend on the latest responses. The credit row fetches a URL
 * through zmxycallback and opens it in ZMXYWebView.
 */
package com.melteto.yongche.show;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.ZMXYWebView;
import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.Member;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.processing.IdUpload;
import com.melteto.yongche.processing.License;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.sidepull.MyWallet;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.weixin.Authentication;
import com.melteto.yongche.weixin.DrivingLicense;
import com.melteto.yongche.wxapi.LoginActivity;
import com.melteto.yongche.wxapi.PreTelBills;

import java.util.List;
import java.util.Map;

public class Qualification extends BaseActivity{

	/**
	 * initCont reads phone as either empty or at least 7 characters long, because it keeps
	 * substring(0, 3) and substring(7).
	 */
	private String phone = "",base_money;

	/**
	 * Starts at "0" so the parseDouble calls in click work before any response. Afterwards it
	 * holds base_money_pay, and a value above 0 is treated as an amount still to pay.
	 */
	private String money = "0";

	/**
	 * Each holds "1" when the user-info response marks that check done. usercallback only rewrites
	 * a row whose flag is not "1".
	 */
	private String is_status = "",is_driver = "";

	/**
	 * An empty username makes the change-phone screen receive attestation "0" and an empty name.
	 * Any other value sends "1" and the name.
	 */
	private String username = "";

	@Bind(R.id.tv_hand)
	TextView tv_hand;

	@Bind(R.id.tv_hand_right)
	TextView tv_hand_right;

	@Bind(R.id.tv_qf_wzbz_status)
	TextView tv_qf_wzbz_status;

	@Bind(R.id.tv_qf_sfz_status)
	TextView tv_qf_sfz_status;

	@Bind(R.id.tv_qf_jsz_status)
	TextView tv_qf_jsz_status;

	@Bind(R.id.iv_qf_jsz)
	ImageView iv_qf_jsz;

	@Bind(R.id.iv_qf_sfz)
	ImageView iv_qf_sfz;

	@Bind(R.id.iv_qf_zmxy)
	ImageView iv_qf_zmxy;

	@Bind(R.id.tv_qualification_phone)
	TextView tv_qualification_phone;

	@Bind(R.id.tv_qualification_money)
	TextView tv_qualification_money;

	@Bind(R.id.tv_identity_shenfenzheng)
	TextView tv_identity_shenfenzheng;

	@Bind(R.id.tv_identity_jiazhao)
	TextView tv_identity_jiazhao;

	@Bind(R.id.tv_identity_zmxy)
	TextView tv_identity_zmxy;

	/**
	 * One dialog is shared by onResume and the credit-row request. callback and zmxycallback
	 * dismiss it on both success and error.
	 */
	private Dialog mydialog;

	@Override
	protected void initView(Bundle savedInstanceState) {
		// The content view must be set before ButterKnife.bind, which looks the views up in it.
		// The setText calls below need the fields that binding fills.
		setContentView(R.layout.qualification);
		ButterKnife.bind(this);
		tv_hand.setText("资质认证");
		tv_hand_right.setText("解除资质");
		mydialog = DialogUtil.mydialog(this);
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
	}

	@OnClick({R.id.tv_hand_right,R.id.rl_qualification_phone,R.id.rl_qualification_money,R.id.ll_hand_back,R.id.rl_identity_shenfen,
			R.id.rl_identity_jiazhao,R.id.rl_identity_zmxy,R.id.btn_qualification_change})
	public void click(View view){
		// Several cases decide by comparing label text written by callback and usercallback.
		// Changing one of those strings means changing it in every place that compares it.
		switch (view.getId()){
			case R.id.ll_hand_back:
				mSwipeBackHelper.backward();
				break;
			case R.id.tv_hand_right:
				// base_money stays null until the user info has loaded.
				if (base_money == null) {
					MyToast.AsToast("请检查网络", Qualification.this);
				} else if (Double.parseDouble(base_money) == 0) {
					Intent intent = new Intent(Qualification.this, Activity_aptitude.class);
					startActivity(intent);
				} else {
					MyToast.AsToast("请先提现保证金", Qualification.this);
				}
				break;
			case R.id.rl_qualification_phone:/*绑定手机*/
				// "未绑定" is the placeholder initCont writes for an empty phone, so LoginActivity
				// opens only when no phone is bound.
				if(!tv_qualification_phone.getText().toString().equals("未绑定"))
					MyToast.AsToast("已绑定手机", this);
				else
					startActivity(new Intent(Qualification.this,LoginActivity.class));
				break;
			case R.id.btn_qualification_change:/*更换手机号码*/
				Intent intent = new Intent(Qualification.this, Activity_ChangePhone.class);
				if (username.equals("")) {
					intent.putExtra("attestation", "0");
					intent.putExtra("name", "");
				} else {
					intent.putExtra("attestation", "1");
					intent.putExtra("name", username);
				}
				startActivity(intent);
				break;
			case R.id.rl_identity_shenfen:/*身份证认证*/
				// These are separate ifs, not else-ifs, but the label holds one text, so at most
				// one matches. A label still "" (cleared by callback before usercallback answers)
				// matches none, and the tap does nothing.
				if(tv_identity_shenfenzheng.getText().toString().equals("去认证"))
					startActivity(new Intent(Qualification.this,Authentication.class));
				if(tv_identity_shenfenzheng.getText().toString().equals("认证失败"))/*驳回*/
					startActivity(new Intent(Qualification.this,IdUpload.class));
				if(tv_identity_shenfenzheng.getText().toString().equals("审核中"))
					MyToast.AsToast("请耐心等待···",this);
				if(tv_identity_shenfenzheng.getText().toString().equals("已认证"))
					MyToast.AsToast("已认证",this);
				break;
			case R.id.rl_qualification_money:/*缴纳保证金*/
				// Both conditions are needed for PreTelBills. For example, money "100" with the
				// identity row at "已认证" opens PreTelBills, while money "0", or an unverified row,
				// opens MyWallet.
				if((Double.parseDouble(money) > 0)&tv_identity_shenfenzheng.getText().toString().equals("已认证"))
					startActivity(new Intent(Qualification.this,PreTelBills.class));
				else
					startActivity(new Intent(Qualification.this,MyWallet.class));
				break;
			case R.id.rl_identity_jiazhao:
				// The gates apply in order: the identity row must read "已认证", money must not
				// exceed 0, and only then does the row's own label pick the action.
				if (!tv_identity_shenfenzheng.getText().toString().equals("已认证")) {
					MyToast.AsToast("请先认证身份证", this);
				} else if (Double.parseDouble(money) > 0) {
					MyToast.AsToast("请先缴纳保证金", this);
				} else {
					if (tv_identity_jiazhao.getText().toString().equals("去认证"))
						startActivity(new Intent(Qualification.this, DrivingLicense.class));
					if (tv_identity_jiazhao.getText().toString().equals("认证失败"))/*驳回*/
						startActivity(new Intent(Qualification.this, License.class));
					if (tv_identity_jiazhao.getText().toString().equals("审核中"))
						MyToast.AsToast("请耐心等待···", this);
					if (tv_identity_jiazhao.getText().toString().equals("已认证"))
						MyToast.AsToast("已认证", this);
				}
				break;
			case R.id.rl_identity_zmxy:
				// Acts only while the row shows "去认证", which callback sets when credit_score is
				// "0". A score already shown makes the tap do nothing.
				if(tv_identity_zmxy.getText().equals("去认证")){
					if(tv_identity_shenfenzheng.getText().equals("已认证")) {
						mydialog.show();
						HttpRts.ZMXY(AccountDao.selectToken(), "http://phone.fz.example/html/xxxxx/appZmxy", zmxycallback);
					}
					else
							MyToast.AsToast("请先认证身份证",this);
				}
				break;
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		// The data is refetched on every resume, so returning from a verification or payment
		// screen shows the current state.
		mydialog.show();
		HttpRts.GetUserinfo(InterfaceKey.USERINFO, callback);
	}

	OkHttpClientManager.ResultCallback<Map<String, String>> callback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			mydialog.dismiss();
			// Any status other than "1" leaves the labels and fields unchanged, with the dialog
			// already dismissed.
			if(response.get("status").equals("1")){
				// Both labels are cleared before being set again, so text from an earlier resume
				// does not carry over. They are then filled from the flags below or by
				// usercallback.
				tv_identity_shenfenzheng.setText("");
				tv_identity_jiazhao.setText("");
				phone = response.get("phone");
				money = response.get("base_money_pay");
				base_money = response.get("base_money");
				username = response.get("real_name");
				// This runs after phone, money and base_money are assigned, because initCont reads
				// all three.
				initCont();
				is_status = response.get("is_status");
				is_driver = response.get("is_driver");
				if(is_status.equals("1")) {
					tv_identity_shenfenzheng.setText("已认证");
					iv_qf_sfz.setVisibility(View.GONE);
				}

				if(is_driver.equals("1")) {
					tv_identity_jiazhao.setText("已认证");
					iv_qf_jsz.setVisibility(View.GONE);
				}
				// With both flags "1", the labels set above are final and no identity request is
				// made.
				if(!(is_status.equals("1")&&is_driver.equals("1")))
					HttpRts.Myidentity(AccountDao.selectToken(), usercallback);
				// A credit_score of "0" means not yet done. Any other value is shown as the score
				// and hides iv_qf_zmxy.
				if(response.get("credit_score").equals("0"))
					tv_identity_zmxy.setText("去认证");
				else {
					tv_identity_zmxy.setText(response.get("credit_score"));
					iv_qf_zmxy.setVisibility(View.GONE);
				}
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
		}
	};

	/**
	 * 目的：获取认证信息
	 */
	OkHttpClientManager.ResultCallback<Member> usercallback = new OkHttpClientManager.ResultCallback<Member>() {
		@Override
		public void onResponse(Member response) {

			List<Map<String, String>> jsonresult = response.getResult();

			// An empty result list takes the else branch, which turns every row not already "已认证"
			// into "去认证".
			if (response.getResult().size() > 0) {
				Map<String, String> jsonobj = jsonresult.get(0);
				// Both switches read the status key of the first record only. Each is skipped when
				// callback's flag already marks that row done.
				if (!is_status.equals("1")) {
					// Identity mapping: "0" or "" gives "去认证" if either card image is empty and
					// "审核中" otherwise. "1", "2" and "-2" give "已认证", and "-1" and "-3" give
					// "认证失败". Any other value leaves the label as callback cleared it.
					switch (jsonobj.get("status")) {
						case "0":
						case "":
							tv_qf_sfz_status.setVisibility(View.VISIBLE);
							if (jsonobj.get("card_img1").equals("") || jsonobj.get("card_img2").equals("")) {
								tv_identity_shenfenzheng.setText("去认证");
								// The break inside the if exits the whole switch, so case "0"
								// never falls through to case "1".
								break;
							} else {
								tv_identity_shenfenzheng.setText("审核中");
								tv_qf_sfz_status.setText("审核中");
								iv_qf_sfz.setVisibility(View.GONE);
								break;
							}
						case "1":
							tv_identity_shenfenzheng.setText("已认证");
							iv_qf_sfz.setVisibility(View.GONE);
							break;
						case "2":
							tv_identity_shenfenzheng.setText("已认证");
							iv_qf_sfz.setVisibility(View.GONE);
							break;
						case "-1":
							tv_identity_shenfenzheng.setText("认证失败");
							tv_qf_sfz_status.setVisibility(View.VISIBLE);
							tv_qf_sfz_status.setText("认证失败");
							break;
						case "-2":
							tv_identity_shenfenzheng.setText("已认证");
							iv_qf_sfz.setVisibility(View.GONE);
							break;
						case "-3":
							tv_identity_shenfenzheng.setText("认证失败");
							tv_qf_sfz_status.setVisibility(View.VISIBLE);
							tv_qf_sfz_status.setText("认证失败");
							break;
					}
				}
				if (!is_driver.equals("1")) {
					// Same status, different mapping. "0", "" and "1" depend on driver_card1, "2"
					// gives "已认证", "-1" gives "去认证", and "-2" and "-3" give "认证失败". For example,
					// status "1" with driver_card1 set and is_status "0" yields "已认证" on the
					// identity row and "审核中" here.
					switch (jsonobj.get("status")) {
						case "0":
						case "":
							tv_qf_jsz_status.setVisibility(View.VISIBLE);
							if (jsonobj.get("driver_card1").equals("")) {
								tv_identity_jiazhao.setText("去认证");
							} else {
								tv_identity_jiazhao.setText("审核中");
								tv_qf_jsz_status.setText("审核中");
								iv_qf_jsz.setVisibility(View.GONE);
							}
							break;
						case "1":
							tv_qf_jsz_status.setVisibility(View.VISIBLE);
							if (jsonobj.get("driver_card1").equals("")) {
								tv_identity_jiazhao.setText("去认证");
							} else {
								tv_identity_jiazhao.setText("审核中");
								tv_qf_jsz_status.setText("审核中");
								iv_qf_jsz.setVisibility(View.GONE);
							}
							break;
						case "2":
							tv_identity_jiazhao.setText("已认证");
							iv_qf_jsz.setVisibility(View.GONE);
							break;
						case "-1":
							tv_qf_jsz_status.setVisibility(View.VISIBLE);
							tv_identity_jiazhao.setText("去认证");
							break;
						case "-2":
							tv_qf_jsz_status.setVisibility(View.VISIBLE);
							tv_identity_jiazhao.setText("认证失败");
							tv_qf_jsz_status.setText("认证失败");
							break;
						case "-3":
							tv_qf_jsz_status.setVisibility(View.VISIBLE);
							tv_identity_jiazhao.setText("认证失败");
							tv_qf_jsz_status.setText("认证失败");
							break;
					}
				}
			}else{
				if (!tv_identity_shenfenzheng.getText().equals("已认证"))
					tv_identity_shenfenzheng.setText("去认证");
				if (!tv_identity_jiazhao.getText().equals("已认证"))
					tv_identity_jiazhao.setText("去认证");
			}
		}

		// No handling here, so on failure the labels keep whatever callback last wrote, possibly
		// "".
		@Override
		public void onError(Request request, Exception e) {
		}
	};
	OkHttpClientManager.ResultCallback<Map<String, String>> zmxycallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			mydialog.dismiss();
			// Only status "1" opens ZMXYWebView, passing the returned url under the "URL" extra.
			// Any other status just closes the dialog.
			if(response.get("status").equals("1")){
				Intent intent = new Intent(Qualification.this, ZMXYWebView.class);
				intent.putExtra("URL", response.get("url"));
				startActivity(intent);
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
		}
	};
	/**
	 * 目的：初始化内容
	 */
	private void initCont(){
		// Masks the middle digits. For example, "13812345678" becomes "138****5678".
		tv_qualification_phone.setText(phone.equals("")?"未绑定":phone.substring(0, 3) + "****" + phone.substring(7));
		// A positive money value shows "还需缴纳" plus the result of Number.up with 2. Otherwise
		// base_money is shown after "￥". For example, money "0" and base_money "500" give "￥500".
		tv_qualification_money.setText(Double.parseDouble(money)>0 ? "还需缴纳"+ com.melteto.yongche.util.Number.up(2, Double.parseDouble(money)):"￥"+ base_money);
	}




}

/*
 * Shows the deposit amount and decides what the main button offers. initView binds the views,
 * disables btn_sqtx, shows a loading dialog and builds the withdrawal confirmation dialog, and
 * each onResume requests the user info. The response callback either stores a new session token or
 * fills in the amount and sets btn_sqtx's label, enabled state and colour. llHandBack later reads
 * that label back to pick an action, so the label text serves as the screen's state.
 */
package com.melteto.yongche.sidepull;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.tendcloud.tenddata.TCAgent;
import com.melteto.yongche.R;
import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.TiShiDialog;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.DateUtil;
import com.melteto.yongche.util.NetworkUtil;
import com.melteto.yongche.wxapi.LoginActivity;
import com.melteto.yongche.wxapi.PreTelBills;

import java.util.Date;
import java.util.Map;

/**
 * 违章保证金
 */
public class MyWallet extends BaseActivity {
	@Bind(R.id.tv_hand)
	TextView tv_hand;
	@Bind(R.id.tv_wallet_money)
	TextView tv_wallet_money;
	@Bind(R.id.btn_sqtx)
	Button btn_sqtx;
	@Bind(R.id.rl_hand)
	RelativeLayout rl_hand;
	Dialog mydialog;
	@Bind(R.id.btn_wallet_jbzj)
	Button btn_wallet_jbzj;
	@Bind(R.id.tv_hand_right)
	TextView tv_hand_right;
	double base_money;
	TiShiDialog dialog;
	@OnClick({ R.id.ll_hand_back, R.id.btn_sqtx,R.id.btn_wallet_jbzj,R.id.tv_hand_right})
	public void llHandBack(View view) {
		// Every button but back does nothing but show a toast while offline.
		if(view.getId() == R.id.ll_hand_back || NetworkUtil.isNetworkAvailable(MyWallet.this)){
			switch (view.getId()) {
			case R.id.ll_hand_back:
				mSwipeBackHelper.backward();
				break;
			case R.id.btn_sqtx:
				// The label set by the response callback must match exactly, padding spaces
				// included. Any other label, such as the days-remaining text, falls through and
				// does nothing.
				switch (btn_sqtx.getText().toString()) {
				case "    去提现    ":
					// time is today's date parsed back from its yyyy-MM-dd form, so it carries no
					// time of day. Divided by 10000, it is compared against two fixed bounds; only
					// inside them, and with a positive deposit, is withdrawal refused with a toast
					// instead of the confirmation dialog.
					long time = DateUtil.getStringToDate(DateUtil.getCurDate("yyyy-MM-dd"), "yyyy-MM-dd");
					
					if(time/10000>=151862400L&&time/10000<=151914240L&&base_money>0){
						Toast("亲，春节期间（2018年2月15日 - 2018年2月21日），暂不支持提现");
					}else{
						dialog.show();
					}
					break;
				case "交通违法记录":
					mSwipeBackHelper.forward(Offences.class);
					break;

				default:
					break;
				}
				break;
			case R.id.btn_wallet_jbzj:
				mSwipeBackHelper.forward(PreTelBills.class);
				break;

			// tv_hand_right ends up here and has no action beyond the network check.
			default:
				break;
			}
		}else{
			MyToast.AsToast("请检查网络", MyWallet.this);
		}
	}
	OkHttpClientManager.ResultCallback<Map<String, String>> callback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {

		@Override
		public void onResponse(Map<String, String> map) {
			mydialog.dismiss();
			if (map.size() > 0) {
				// A status of 10001 replaces the stored token with session_id. When both an
				// account and a mid are stored, it then calls HttpRts.mobile with the current time
				// in seconds. This branch leaves the wallet views unchanged, and phonecallback
				// ignores the reply.
				if (map.get("status").equals("10001")) {
					AccountDao.deleteToken();
					AccountDao.addToken(map.get("session_id"));
					Date date = new Date();
					long time = date.getTime() / 1000;
					if(AccountDao.selectAllAccount() != null && !AccountDao.selectAllAccount().equals("") && AccountDao.selectMid() != null && !AccountDao.selectMid().equals("")){
						HttpRts.mobile(AccountDao.selectToken(), AccountDao.selectMid(), AccountDao.selectAllAccount(), time+"", LoginActivity.WifiAvailable(MyWallet.this), phonecallback);
					}
				} else {
					tv_wallet_money.setText(map.get("base_money"));
					// The grey background is applied first. Deposits of exactly 500 or 800 keep it
					// and leave the enabled state unchanged; any other amount enables the button
					// and gives it the btn_false background.
					btn_wallet_jbzj.setBackgroundResource(R.drawable.btn_huise);
					base_money = Double.parseDouble(map.get("base_money"));
					if (base_money == 500 || base_money == 800) {

					} else {
						btn_wallet_jbzj.setEnabled(true);
						btn_wallet_jbzj.setBackgroundResource(R.drawable.btn_false);
					}
					// A base_status of 2 replaces the amount text with the frozen label and turns
					// the button into the link to the traffic violation records.
					if (map.get("base_status").equals("2")) {
						btn_sqtx.setText("交通违法记录");
						btn_sqtx.setEnabled(true);
						tv_wallet_money.setText("冻结中");
					} else {
						if (map.get("base_time").equals("0")) {
							btn_sqtx.setEnabled(true);
							btn_sqtx.setTextColor(getResources().getColor(R.color.login_white));
							btn_sqtx.setText("    去提现    ");
						} else {
							// Days left are rounded up. A gap of 90000 s gives 1, plus 1 for the
							// 3600 s remainder, so 2 days; a gap of exactly 86400 s gives 1. A
							// base_time 100 s in the past gives 0 with a negative remainder, so
							// time stays 0 and withdrawal is offered.
							int time = (Integer.parseInt(map.get("base_time")) - Integer.parseInt(map.get("now_time")))/86400;
							if((Integer.parseInt(map.get("base_time")) - Integer.parseInt(map.get("now_time")))%86400>0){
								time = time + 1;
							}
							btn_sqtx.setText("提现还需"+time+"天");
							if (time <= 0) {
								btn_sqtx.setEnabled(true);
								btn_sqtx.setTextColor(getResources().getColor(R.color.login_white));
								btn_sqtx.setText("    去提现    ");
							}
						}
					}
				}
			} else {
				MyToast.AsToast("获取用户信息失败", MyWallet.this);
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			MyToast.AsToast("获取用户信息失败", MyWallet.this);
			mydialog.dismiss();
		}
	};
	OkHttpClientManager.ResultCallback<Map<String, String>> phonecallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {

		@Override
		public void onResponse(Map<String, String> map) {
			
		}
		@Override
		public void onError(Request request, Exception e) {
			
		}
	};
	private void init() {
		dialog = new TiShiDialog(this, "提现", "确认提现暂时不能用车，是否去提现？");
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		Resources resources = getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		int width = dm.widthPixels;
		// The dialog takes 80% of the screen width, cast down to int; a 1080 px wide display gives
		// 864 px.
		params.width = (int) (width * 0.8);
		dialog.getWindow().setAttributes(params);
		dialog.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TCAgent.onEvent(MyWallet.this, "用户点击了申请退款");
				mSwipeBackHelper.forward(WithdrawDeposit.class);
				dialog.dismiss();
			}
		});
		dialog.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
		// mydialog is shown only in initView, yet both callback paths dismiss it, so the loading
		// dialog covers just the first request of this activity.
		HttpRts.GetUserinfo(InterfaceKey.USERINFO, callback);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.wallet);
		ButterKnife.bind(this);
		tv_hand.setText("违章保证金");
		btn_sqtx.setEnabled(false);
		rl_hand.setBackgroundResource(R.color.tian_blue);
		mydialog = DialogUtil.mydialog(this);
		mydialog.show();
		init();
	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {

	}

}

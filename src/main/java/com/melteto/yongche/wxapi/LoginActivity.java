/*
 * Runs SMS-code login on one shared session string. The code button checks the number, fetches a
 * session, asks for an SMS to that number, and starts a 60-second lockout. The login button sends
 * the session, code, number and network type. Each request shows the loading dialog, and every
 * reply or error dismisses it, except a successful session fetch, which keeps it up for the SMS
 * request.
 */
package com.melteto.yongche.wxapi;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.Location;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.LoginInfo;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.util.RegularUtils;

/**
 * 手机号登录：获取短信验证码，用验证码登录（未注册的号码由服务端自动注册）。
 * 成功后保存账号、token 与会员 id（Location 的登录判断读这三项），进入地图页。
 */
public class LoginActivity extends BaseActivity {
	@Bind(R.id.tv_hand)
	TextView tv_hand;
	@Bind(R.id.et_login_phone)
	EditText et_login_phone;// 手机号
	@Bind(R.id.et_login_code)
	EditText et_login_code;// 验证码
	@Bind(R.id.btn_login_code)
	Button btn_login_code;// 获取验证码

	Dialog mydialog;
	/**
	 * Re-read from the input on every click and used later by the callbacks, so it always holds
	 * the number from the latest click.
	 */
	String phone = "";
	/** 获取验证码时用的会话，登录时沿用 */
	String session = "";

	@OnClick({ R.id.ll_hand_back, R.id.btn_login_code, R.id.btn_login })
	void click(View v) {
		// Read before the switch, so even the back click refreshes it.
		phone = et_login_phone.getText().toString().trim();
		switch (v.getId()) {
			case R.id.ll_hand_back:
				mSwipeBackHelper.backward();
				break;
			case R.id.btn_login_code:
				if (RegularUtils.isMobileExact(phone)) {
					mydialog.show();
					HttpRts.getImageMessage(session, imagecallback);
				} else {
					Toast("请输入正确的手机号码");
				}
				break;
			case R.id.btn_login:
				if (!RegularUtils.isMobileExact(phone)) {
					Toast("请输入正确的手机号码");
				} else if (et_login_code.getText().toString().trim().equals("")) {
					Toast("请输入验证码");
				} else {
					mydialog.show();
					HttpRts.AddLogin(session, et_login_code.getText().toString().trim(), phone, WifiAvailable(this), logincallback);
				}
				break;
		}
	}

	/** 先取得本次验证码的会话，再向该手机号发送短信验证码 */
	OkHttpClientManager.ResultCallback<LoginInfo> imagecallback = new OkHttpClientManager.ResultCallback<LoginInfo>() {
		@Override
		public void onResponse(LoginInfo response) {
			if (response.getStatus().equals("1")) {
				// A missing or empty session_id keeps the current session, which may still be the
				// stored token from initView.
				if (response.getSession_id() != null && !response.getSession_id().equals(""))
					session = response.getSession_id();
				HttpRts.getMessage(session, phone, codecallback);
			} else {
				mydialog.dismiss();
				Toast(response.getError());
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
			Toast("获取验证码失败");
		}
	};

	OkHttpClientManager.ResultCallback<LoginInfo> codecallback = new OkHttpClientManager.ResultCallback<LoginInfo>() {
		@Override
		public void onResponse(LoginInfo response) {
			mydialog.dismiss();
			if (response.getStatus().equals("1")) {
				Toast("验证码已发送");
				// The button stays disabled until the timer's onFinish re-enables it.
				btn_login_code.setEnabled(false);
				timer.start();
			} else {
				Toast(response.getError());
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
			Toast("获取验证码失败");
		}
	};

	OkHttpClientManager.ResultCallback<LoginInfo> logincallback = new OkHttpClientManager.ResultCallback<LoginInfo>() {
		@Override
		public void onResponse(LoginInfo response) {
			mydialog.dismiss();
			if (response.getStatus().equals("1")) {
				// 换了号码才替换账号，mid 随后写入这一行
				if (!phone.equals(AccountDao.selectAllAccount())) {
					AccountDao.deleteAccount();
					AccountDao.addAccount(phone);
				}
				// The token is replaced on every successful login, whether or not the number
				// changed.
				AccountDao.deleteToken();
				AccountDao.addToken(response.getSession_id());
				AccountDao.updateMid(response.getId());
				// NEW_TASK together with CLEAR_TASK ends every activity in the task, so pressing
				// back from Location does not return here.
				mSwipeBackHelper.forwardAndFinish(new Intent(LoginActivity.this, Location.class)
						.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
			} else {
				Toast(response.getError());
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
			Toast("登录失败，请检查网络");
		}
	};

	/** 60 秒后才能重新获取验证码 */
	CountDownTimer timer = new CountDownTimer(60000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			// For example, 45300 ms left shows "45秒后重发", because integer division drops the
			// fraction.
			btn_login_code.setText(millisUntilFinished / 1000 + "秒后重发");
		}

		@Override
		public void onFinish() {
			btn_login_code.setEnabled(true);
			btn_login_code.setText("获取验证码");
		}
	};

	/**
	 * 当前网络类型，登录与绑定手机时作为 net_work 上传
	 */
	public static String WifiAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// A network that exists but is not connected counts the same as having none.
		if (info == null || !info.isConnected())
			return "无网络";
		// Wi-Fi is reported before any mobile subtype is looked at.
		if (info.getType() == ConnectivityManager.TYPE_WIFI)
			return "WIFI";
		// Mobile subtypes are grouped by generation; for example, NETWORK_TYPE_EDGE gives "2G".
		switch (info.getSubtype()) {
			case TelephonyManager.NETWORK_TYPE_GPRS:
			case TelephonyManager.NETWORK_TYPE_EDGE:
			case TelephonyManager.NETWORK_TYPE_CDMA:
			case TelephonyManager.NETWORK_TYPE_1xRTT:
			case TelephonyManager.NETWORK_TYPE_IDEN:
				return "2G";
			case TelephonyManager.NETWORK_TYPE_LTE:
				return "4G";
			case TelephonyManager.NETWORK_TYPE_NR:
				return "5G";
			// Any subtype not listed, such as UMTS or an unknown one, reports "3G".
			default:
				return "3G";
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_login);
		ButterKnife.bind(this);
		tv_hand.setText("登录");
		mydialog = DialogUtil.mydialog(this);
		// Starts from the stored token, so a returning user's code requests and login reuse that
		// session.
		session = AccountDao.selectToken();
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
	}

	@Override
	protected void onDestroy() {
		// Cancelled so the ticks stop touching the button after the activity is gone.
		timer.cancel();
		super.onDestroy();
	}
}

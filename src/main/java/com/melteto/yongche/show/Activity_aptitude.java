/*
 * Removes the user's qualification after phone verification. The code button requests a
 * verification code; when the response status is "1", a 60-second countdown starts, driven by a
 * Runnable that reposts itself on a Handler once a second and keeps the button disabled until it
 * reaches zero. The confirm button sends the trimmed code, and a status of "1" shows a success
 * toast and closes the screen. The loading dialog created in initView is shown before each request
 * and dismissed in every callback.
 */
package com.melteto.yongche.show;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.State;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;

import java.util.Map;

/**
 * 解除资质：向绑定的手机发送验证码，验证后解除认证
 */
public class Activity_aptitude extends BaseActivity {
	@Bind(R.id.tv_hand) TextView tv_hand;
	@Bind(R.id.tv_aptitude_phone) TextView tv_aptitude_phone;	// 绑定的手机号
	@Bind(R.id.et_aptitude_code) EditText et_aptitude_code;		// 验证码
	@Bind(R.id.btn_aptitude_code) Button btn_aptitude_code;		// 获取验证码
	Dialog dialog;

	@OnClick({R.id.ll_hand_back, R.id.btn_aptitude_code, R.id.btn_aptitude_ok})
	void click(View v) {
		switch (v.getId()) {
		case R.id.ll_hand_back:
			finish();
			break;
		case R.id.btn_aptitude_code:
			dialog.show();
			HttpRts.Clear_aptitude_Code(codecallback);
			break;
		case R.id.btn_aptitude_ok:
			// A blank or whitespace-only entry is caught here, so no request is sent and the
			// dialog stays hidden.
			if (et_aptitude_code.getText().toString().trim().equals("")) {
				Toast("请输入验证码");
			} else {
				dialog.show();
				HttpRts.Clear_aptitude(et_aptitude_code.getText().toString().trim(), callback);
			}
			break;
		}
	}

	// 获取验证码
	OkHttpClientManager.ResultCallback<Map<String, String>> codecallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			dialog.dismiss();
			if ("1".equals(response.get("status"))) {
				// Resetting seconds and then calling run.run() directly makes the first tick
				// happen at once: the button shows 59 immediately, then counts down once a second.
				seconds = 60;
				run.run();
			} else {
				// Any other status shows the server's error text and leaves the button enabled for
				// another try.
				Toast(response.get("error"));
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}
	};

	// 验证并解除资质
	OkHttpClientManager.ResultCallback<State> callback = new OkHttpClientManager.ResultCallback<State>() {
		@Override
		public void onResponse(State response) {
			dialog.dismiss();
			if ("1".equals(response.status)) {
				Toast("资质已解除");
				finish();
			} else {
				Toast(response.error);
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			dialog.dismiss();
		}
	};

	Handler hand = new Handler();
	int seconds; // 倒计时剩余秒数
	Runnable run = new Runnable() {
		@Override
		public void run() {
			// Trace from 1: it drops to 0, shows (0) and posts once more; that next run takes the
			// else branch, stops reposting, restores the label and re-enables the button.
			if (seconds > 0) {
				seconds--;
				btn_aptitude_code.setText("重新获取(" + seconds + ")");
				btn_aptitude_code.setEnabled(false);
				hand.postDelayed(this, 1000);
			} else {
				btn_aptitude_code.setText("获取验证码");
				btn_aptitude_code.setEnabled(true);
			}
		}
	};

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_aptitude);
		ButterKnife.bind(this);
		tv_hand.setText("解除资质");
		tv_aptitude_phone.setText("验证码将发送到 " + AccountDao.selectAllAccount());
		dialog = DialogUtil.mydialog(this);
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
		super.onDestroy();
		// Removing pending posts stops the countdown from touching the button after the activity
		// is gone.
		hand.removeCallbacks(run);
	}
}

/*
 * Redeems a prepaid card number for account balance. initView must run first so that the views and
 * the progress dialog exist. click checks the input, shows the dialog and sends the card number
 * with the stored token. callback then closes the dialog and either leaves the page or shows the
 * server's error text.
 */
package com.melteto.yongche;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;

import java.util.Map;

/**
 * 充值卡充值：输入充值卡卡号，兑换为余额；成功后回到钱包，钱包在 onResume 中刷新余额
 */
public class CardMoney extends BaseActivity {
	@Bind(R.id.tv_hand)
	TextView tv_hand;
	@Bind(R.id.et_cardmoney_code)
	EditText et_cardmoney_code;// 卡号
	Dialog mydialog;

	@OnClick({ R.id.ll_hand_back, R.id.btn_cardmoney })
	void click(View v) {
		switch (v.getId()) {
			case R.id.ll_hand_back:
				mSwipeBackHelper.backward();
				break;
			case R.id.btn_cardmoney:
				// Input that is only whitespace counts as empty: "  " trims to "" and is rejected
				// locally, so no request is sent.
				if (et_cardmoney_code.getText().toString().trim().equals("")) {
					Toast("请输入充值卡卡号");
				} else {
					mydialog.show();
					HttpRts.CardMoney(AccountDao.selectToken(), et_cardmoney_code.getText().toString().trim(), callback);
				}
				break;
		}
	}

	OkHttpClientManager.ResultCallback<Map<String, String>> callback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			mydialog.dismiss();
			// A status of "1" means success; any other value shows the error field the server sent
			// back.
			if (response.get("status").equals("1")) {
				Toast("充值成功");
				mSwipeBackHelper.backward();
			} else {
				Toast(response.get("error"));
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			// Network or parse failures land here, and the dialog is closed so the screen is not
			// left blocked.
			mydialog.dismiss();
			Toast("充值失败，请检查网络");
		}
	};

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_cardmoney);
		ButterKnife.bind(this);
		tv_hand.setText("充值卡充值");
		mydialog = DialogUtil.mydialog(this);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
	}
}

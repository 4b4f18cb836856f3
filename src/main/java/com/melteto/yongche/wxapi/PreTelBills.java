/*
 * Runs the deposit payment screen. Each onResume shows the loading dialog and fetches user info.
 * The callback rounds base_money_pay to two places: a non-positive amount opens Location and
 * finishes, and any other amount is displayed. The pay button opens Pay_dialog, where the user
 * picks a channel in the shared field no. Confirming creates a deposit order, and its trade_no and
 * total_fee go through payMoney to the WeChat or Alipay request, whose results PayUtil receives.
 * The shared loading dialog mydialog is assigned in initView.
 */
package com.melteto.yongche.wxapi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.tendcloud.tenddata.TCAgent;
import com.melteto.yongche.Location;
import com.melteto.yongche.R;
import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager.ResultCallback;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.Pay_dialog;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.Main;
import com.melteto.yongche.util.PayUtil;
import com.melteto.yongche.util.ReturnJson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Map;

public class PreTelBills extends BaseActivity {
	@Bind(R.id.tv_hand)
	TextView tv_hand;
	@Bind(R.id.tv_base_money)
	TextView tv_base_money;
	@Bind(R.id.rl_hand)
	RelativeLayout rl_hand;

	@OnClick({ R.id.ll_hand_back, R.id.btn_base_money })
	public void click(View view) {
		switch (view.getId()) {
			case R.id.ll_hand_back:
				mSwipeBackHelper.backward();
				break;
			case R.id.btn_base_money:// 押金支付
				// base_money is still 0 until the user-info response arrives, so a click before
				// then does nothing.
				if (base_money != 0) {
					GetDialog(base_money + "");
				}
				break;
		}
	}

	private Dialog mydialog;// 加载框
	Pay_dialog pd;
	/**
	 * Holds the rounded amount due; 0 also means not loaded yet.
	 */
	private double base_money = 0;
	PayUtil pu = new PayUtil();
	/**
	 * Handles the order-creation response. A non-empty map's trade_no and total_fee are passed to
	 * payMoney with the channel selected at that moment.
	 */
	ResultCallback<Map<String, String>> basecallback = new ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			if (response.size() > 0) {
				payMoney(response.get("trade_no"), response.get("total_fee"), no);
			} else {
				MyToast.AsToast("获取信息失败", PreTelBills.this);
				mydialog.dismiss();
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			MyToast.AsToast("获取信息失败", PreTelBills.this);
			mydialog.dismiss();
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		mydialog.show();
		HttpRts.GetUserinfo(InterfaceKey.USERINFO, callback);
	}

	ResultCallback<Map<String, String>> callback = new ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			mydialog.dismiss();
			if (response != null) {
				// For example, "0.001" parses to a double slightly above 0.001, which rounds
				// half-up at two places to 0.00. base_money is then 0 and is treated as already
				// paid.
				BigDecimal b = new BigDecimal(Double.parseDouble(response.get("base_money_pay")));
				base_money = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				// Nothing is left to pay, so the screen is skipped. The setText below still runs
				// before the activity closes.
				if (base_money <= 0) {
					MyToast.AsToast("支付成功", PreTelBills.this);
					startActivity(new Intent(PreTelBills.this, Location.class));
					finish();
				}
				tv_base_money.setText(base_money + "");
			} else {
				MyToast.AsToast("获取用户信息失败", PreTelBills.this);
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
			MyToast.AsToast("获取用户信息失败", PreTelBills.this);
		}
	};

	/**
	 * Payment channel: 2 is WeChat (the default) and 1 is Alipay. payMoney reads this value only
	 * when the order response arrives.
	 */
	int no = 2;

	void GetDialog(String money) {
		pd = new Pay_dialog(this, "保证金支付", money + "");
		pd.show();
		ImageView iv_paymoney_chonse2 = (ImageView) pd.findViewById(R.id.iv_paymoney_chonse2);
		ImageView iv_paymoney_chonse1 = (ImageView) pd.findViewById(R.id.iv_paymoney_chonse1);
		Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2, no);
		pd.setOnPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mydialog.show();
				// money is the same string that was shown in the dialog. The dialog stays open
				// while the request runs.
				HttpRts.addBaseMoney(AccountDao.selectToken(), money, basecallback);
			}
		});
		//微信支付
		pd.setOnWXAPIListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				no = 2;
				Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2, no);
			}
		});
		//支付宝
		pd.setOnAliPayListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				no = 1;
				Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2, no);
			}
		});
		pd.setOnNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pd.dismiss();
			}
		});
	}

	ResultCallback<Map<String, String>> wxapicallback = new ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			mydialog.dismiss();
			// If the response is empty, the loader closes and no message is shown.
			if (response.size() > 0)
				pu.WXApi(PreTelBills.this, response);
		}

		@Override
		public void onError(Request request, Exception e) {
			MyToast.AsToast("获支付取信息错误", PreTelBills.this);
			mydialog.dismiss();
		}
	};

	/**
	 * The parameter no shadows the field and holds the trade number. what selects the endpoint: 2
	 * means WeChat, and any other value means Alipay.
	 */
	private void payMoney(String no, String money, int what) {
		String payJson = ReturnJson.payWXAPIJson(no, money);
		try {
			// The order JSON is form-URL encoded as UTF-8 before it is handed to either request
			// helper.
			String codejson = URLEncoder.encode(payJson, "UTF-8");
			mydialog.show();
			if (what == 2)
				HttpRts.GetIWXApi(AccountDao.selectToken(), codejson, wxapicallback);
			else
				HttpRts.GetAliPay(AccountDao.selectToken(), codejson, callback2);
		} catch (UnsupportedEncodingException e) {
			mydialog.dismiss();
			e.printStackTrace();
		}
	}

	ResultCallback<Map<String, String>> callback2 = new ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			// The "result" value goes to PayUtil.alipay3 without a check, even when it is absent
			// from the map.
			pu.alipay3(response.get("result"), PreTelBills.this);
			mydialog.dismiss();
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
		}
	};

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.pretelbills);
		// Binding must follow setContentView, because the views are looked up in the inflated
		// layout.
		ButterKnife.bind(this);
		tv_hand.setText("交保证金");
		rl_hand.setBackgroundResource(R.color.zongse);
		mydialog = DialogUtil.mydialog(this);
		TCAgent.onEvent(this, "用户进入交保证金页面");
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
	}
}

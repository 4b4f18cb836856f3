/*
 * Lets the user redeem a coupon code and browse coupons in two tabs. load records the tab in type,
 * recolours the tab headers and requests that tab's list. callback builds a fresh RedLqAdapter
 * from the result with the same type and shows the empty label when the list is empty. A
 * successful redemption through getcallback clears the input and reloads the valid tab, and
 * processLogic opens that tab on start.
 */
package com.melteto.yongche;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.adapter.RedLqAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;

import java.util.Map;

/**
 * 红包领取：输入兑换码领取红包；“可用红包”与“已失效”两页（已使用、已过期的红包置灰）
 */
public class Information extends BaseActivity {
	@Bind(R.id.tv_hand)
	TextView tv_hand;
	@Bind(R.id.et_information_code)
	EditText et_information_code;// 兑换码
	@Bind(R.id.tv_information_valid)
	TextView tv_information_valid;
	@Bind(R.id.tv_information_old)
	TextView tv_information_old;
	@Bind(R.id.lv_information)
	ListView lv_information;
	@Bind(R.id.tv_information_no)
	TextView tv_information_no;// 没有红包时显示
	Dialog mydialog;
	/** 0 可用红包，-1 已失效（RedLqAdapter 置灰） */
	int type = 0;

	@OnClick({ R.id.ll_hand_back, R.id.btn_information_get, R.id.tv_information_valid, R.id.tv_information_old })
	void click(View v) {
		switch (v.getId()) {
			case R.id.ll_hand_back:
				mSwipeBackHelper.backward();
				break;
			case R.id.btn_information_get:
				// A code made only of spaces trims to empty and is rejected before any request is
				// sent.
				if (et_information_code.getText().toString().trim().equals("")) {
					Toast("请输入兑换码");
				} else {
					mydialog.show();
					HttpRts.RedGet(AccountDao.selectToken(), et_information_code.getText().toString().trim(), getcallback);
				}
				break;
			case R.id.tv_information_valid:
				load(0);
				break;
			case R.id.tv_information_old:
				load(-1);
				break;
		}
	}

	private void load(int i) {
		// type must be set before the request goes out, because callback reads it when it builds
		// the adapter.
		type = i;
		// The active tab turns blue and the other gray; for i = -1 the valid tab is gray and the
		// expired tab is blue.
		tv_information_valid.setTextColor(getResources().getColor(i == 0 ? R.color.blue : R.color.gray));
		tv_information_old.setTextColor(getResources().getColor(i == 0 ? R.color.gray : R.color.blue));
		mydialog.show();
		// 0 selects the valid-coupon request; any other value, here only -1, selects the expired
		// list.
		if (i == 0)
			HttpRts.RedBaoGet(AccountDao.selectToken(), "1", callback);
		else
			HttpRts.OldRedBaoGet(AccountDao.selectToken(), callback);
	}

	OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
		@Override
		public void onResponse(CarDingDan response) {
			mydialog.dismiss();
			// A new adapter replaces the old one on each load, so switching tabs never mixes items
			// from both lists.
			lv_information.setAdapter(new RedLqAdapter(response.getResult(), Information.this, type));
			// A size of 0 shows the empty label; any item hides it.
			tv_information_no.setVisibility(response.getResult().size() > 0 ? View.GONE : View.VISIBLE);
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
			Toast("获取红包失败，请稍后再试");
		}
	};

	/** 领取成功后回到可用红包页 */
	OkHttpClientManager.ResultCallback<Map<String, String>> getcallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
		@Override
		public void onResponse(Map<String, String> response) {
			mydialog.dismiss();
			if (response.get("status").equals("1")) {
				Toast("领取成功");
				et_information_code.setText("");
				load(0);
			} else {
				Toast(response.get("error"));
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
			Toast("领取失败，请检查网络");
		}
	};

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_information);
		ButterKnife.bind(this);
		tv_hand.setText("红包领取");
		mydialog = DialogUtil.mydialog(this);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
		load(0);
	}
}

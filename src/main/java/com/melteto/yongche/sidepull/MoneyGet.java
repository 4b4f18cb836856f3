/*
 * Shows the user's recharge records in a list. Views are found by id and the back row is wired by
 * hand. A blocking dialog is built when the screen is created. Each resume shows that dialog and
 * requests the records with the stored token. The callback closes the dialog and either fills the
 * list through MoneyGetAdapter or hides the list when it is empty.
 */
package com.melteto.yongche.sidepull;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.MoneyGetAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;

import java.util.List;
import java.util.Map;

/**
 * 充值记录
 * 
 * 
 */
public class MoneyGet extends BaseActivity implements View.OnClickListener {

	private ListView lv_money;
	private LinearLayout ll_hand_back;
	private TextView tv_hand;
	private Dialog mydialog;

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.moneyget);
		initView();
		lv_money.setDivider(null);
		// The dialog is built here, before onResume shows it. Touches outside it do not close it,
		// so only the callback does.
		mydialog = new Dialog(this, R.style.mydialog);
		mydialog.setContentView(R.layout.common_wdailog);
		mydialog.setCanceledOnTouchOutside(false);
	}

	private void initView() {

		lv_money = (ListView) findViewById(R.id.ll_moneyget);
		ll_hand_back = (LinearLayout) findViewById(R.id.ll_hand_back);
		tv_hand = (TextView) findViewById(R.id.tv_hand);
		tv_hand.setText("充值记录");
		ll_hand_back.setOnClickListener(this);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
	}

	/**
	 * The request runs on every resume, so returning to the screen reloads the records.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mydialog.show();
		HttpRts.Money(AccountDao.selectToken(), "1", callback);
	}

	OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
		@Override
		public void onResponse(CarDingDan o) {
			mydialog.dismiss();
			List<Map<String, String>> result = o.getResult();
			// A new adapter is set for each response. An empty result hides the list instead.
			if (result.size() > 0) {
				lv_money.setVisibility(View.VISIBLE);
				MoneyGetAdapter money = new MoneyGetAdapter(result, MoneyGet.this);
				lv_money.setAdapter(money);
			} else {
				lv_money.setVisibility(View.GONE);
			}

		}

		// On failure, the dialog is closed and a toast is shown. The list keeps whatever it showed
		// before.
		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
			MyToast.AsToast("网络错误~", MoneyGet.this);

		}
	};

	/**
	 * Only the back row is registered with this listener, so it is the only id handled.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_hand_back:
			mSwipeBackHelper.backward();
			break;
		}
	}
}

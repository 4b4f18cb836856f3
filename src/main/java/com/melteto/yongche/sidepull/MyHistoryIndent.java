/*
 * Shows one finished trip. initView inflates the layout, binds the views and reads the order id
 * from the starting intent. Each onResume then shows a loading dialog and requests that order with
 * the stored token. The shared callback closes the dialog on success or error, and on success
 * fills the views from the first map of the returned result list, scaling the second counts it
 * receives to milliseconds before formatting them.
 */
package com.melteto.yongche.sidepull;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.util.StringTime;

import java.util.List;
import java.util.Map;

/**
 * 我的历史订单
 */
public class MyHistoryIndent extends BaseActivity {
	@Bind(R.id.tv_name)
	TextView tv_name;
	@Bind(R.id.tv_time)
	TextView tv_time;
	@Bind(R.id.tv_starttime)
	TextView tv_starttime;
	@Bind(R.id.tv_endtime)
	TextView tv_endtime;
	@Bind(R.id.tv_chepai)
	TextView tv_chepai;
	@Bind(R.id.tv_history_money)
	TextView tv_history_money;
	@Bind(R.id.tv_history_qianbao)
	TextView tv_history_qianbao;
	@Bind(R.id.tv_history_youhui)
	TextView tv_history_youhui;
	@Bind(R.id.tv_jiage)
	TextView tv_jiage;
	@Bind(R.id.tv_history_startsite)
	TextView tv_history_startsite;
	@Bind(R.id.tv_history_endsite)
	TextView tv_history_endsite;
	@Bind(R.id.iv_histoty_car)
	ImageView iv_histoty_car;
	@Bind(R.id.tv_hand)
	TextView tv_hand;

	Dialog mydialog;
	// 历史行程的订单id
	private String id;

	@OnClick(R.id.ll_hand_back)
	public void click(View view) {
		mSwipeBackHelper.backward();
	}

	OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
		@Override
		public void onResponse(CarDingDan s) {
			// The dialog is closed before any parsing, so it is already dismissed if a value below
			// fails to parse. An empty result list leaves the views as the layout set them.
			mydialog.dismiss();
			List<Map<String, String>> result = s.getResult();
			if (result.size() > 0) {
				Map<String, String> map = result.get(0);
				tv_name.setText(map.get("title"));
				tv_chepai.setText("  " + map.get("car_no") + "  ");
				// start_time is a count of seconds, so 1500000000 becomes 1500000000000 ms before
				// formatting. The value must be a numeric string, or Long.parseLong throws.
				tv_starttime.setText(StringTime.getDateTimeFromMillisecond(Long.parseLong(map.get("start_time")) * 1000));
				tv_endtime.setText(StringTime.getDateTimeFromMillisecond(Long.parseLong(map.get("end_time")) * 1000));
				// total_time is a duration, so it goes through getDateTime rather than the
				// date-time formatter used for the two timestamps.
				tv_time.setText(StringTime.getDateTime(Long.parseLong(map.get("total_time")) * 1000));
				tv_jiage.setText("￥" + map.get("pay_money"));
				Glide.with(MyHistoryIndent.this).load(map.get("head_pic")).into(iv_histoty_car);
				
				 tv_history_money.setText("￥"+map.get("total_money"));
				 tv_history_qianbao.setText("-￥"+map.get("account_money"));
				 tv_history_youhui.setText("-￥"+map.get("free_money"));
				 tv_history_startsite.setText(map.get("start_site"));
				 tv_history_endsite.setText(map.get("end_site"));
			}
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Relies on mydialog and id having been set in initView. The request repeats on every
		// resume, so the views are refreshed each time the screen comes back.
		mydialog.show();
		HttpRts.ordersGetOne(AccountDao.selectToken(), id, callback);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.historyindent);
		ButterKnife.bind(this);
		id = (String) getIntent().getSerializableExtra("id");
		tv_hand.setText("历史订单");
		mydialog = DialogUtil.mydialog(this);

	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {

	}

}

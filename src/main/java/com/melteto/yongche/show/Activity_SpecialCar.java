/*
 * Lists special-car sites fetched from the server and shows an empty-state message when there are
 * none. initView binds the views, sets an empty SpecialcarAdapter on the list and creates the
 * loading dialog; processLogic shows that dialog and starts the site request. The callback closes
 * the dialog on success or failure, refreshes the adapter on success, and shows an error toast
 * otherwise.
 */
package com.melteto.yongche.show;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.SpecialcarAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;

/**
 * 特约用车：附近的特约站点，行点击进入该站点的车辆列表，地图图标导航
 */
public class Activity_SpecialCar extends BaseActivity {
	@Bind(R.id.tv_hand)
	TextView tv_hand;
	@Bind(R.id.lv_specialcar)
	ListView lv_specialcar;
	@Bind(R.id.tv_specialcar_no)
	TextView tv_specialcar_no;// 没有站点时显示
	SpecialcarAdapter adapter;
	Dialog mydialog;

	@OnClick(R.id.ll_hand_back)
	void click(View v) {
		mSwipeBackHelper.backward();
	}

	OkHttpClientManager.ResultCallback<User> callback = new OkHttpClientManager.ResultCallback<User>() {
		@Override
		public void onResponse(User response) {
			mydialog.dismiss();
			adapter.changer(response.result);
			adapter.notifyDataSetChanged();
			// Visibility follows the adapter's row count after the refresh: 0 rows shows
			// tv_specialcar_no, while 1 or more hides it with GONE so it takes no space.
			tv_specialcar_no.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
			Toast("获取站点失败，请稍后再试");
		}
	};

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_specialcar);
		ButterKnife.bind(this);
		tv_hand.setText("特约用车");
		adapter = new SpecialcarAdapter(null, this);
		lv_specialcar.setAdapter(adapter);
		mydialog = DialogUtil.mydialog(this);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
		mydialog.show();
		HttpRts.SPECIALCARSITE(callback);
	}
}

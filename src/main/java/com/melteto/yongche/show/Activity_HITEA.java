/*
 * Shows the friends the signed-in user has invited, with a count. initView binds the views, sets
 * an InviteAdapter that starts with no data and creates the loading dialog; processLogic then
 * shows that dialog and requests the invite records with the stored token. The shared callback
 * relies on the dialog and adapter made in initView: it dismisses the dialog on either outcome,
 * and on success hands the result to the adapter and writes the count.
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
import com.melteto.yongche.adapter.InviteAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;

/**
 * 邀请好友：我邀请的好友（按会员 id 查询）及其是否用车，好友用车后得到红包
 */
public class Activity_HITEA extends BaseActivity {
	@Bind(R.id.tv_hand)
	TextView tv_hand;
	@Bind(R.id.tv_hitea_num)
	TextView tv_hitea_num;// 已邀请人数
	@Bind(R.id.lv_hitea)
	ListView lv_hitea;
	InviteAdapter adapter;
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
			// The count comes from adapter.getCount() after the refresh, so it matches the rows
			// shown; with three records the text reads 已邀请3位好友.
			tv_hitea_num.setText("已邀请" + adapter.getCount() + "位好友");
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
			Toast("获取邀请记录失败，请稍后再试");
		}
	};

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_hitea);
		ButterKnife.bind(this);
		tv_hand.setText("邀请好友");
		adapter = new InviteAdapter(null, this);
		lv_hitea.setAdapter(adapter);
		mydialog = DialogUtil.mydialog(this);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
		mydialog.show();
		HttpRts.RegisterLog(AccountDao.selectToken(), callback);
	}
}

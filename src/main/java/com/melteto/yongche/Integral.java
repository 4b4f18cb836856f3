/*
 * Shows the member's points and a grid of goods that can be bought with them. initView shows the
 * points from extra "point" and attaches an adapter with no list yet. processLogic then requests
 * the points and goods, and callback replaces both with the server's values. A successful exchange
 * on a detail page shows a summary dialog and fetches both again.
 */
package com.melteto.yongche;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.activity.Activity_GoodsDetail;
import com.melteto.yongche.activity.Activity_Point_mx;
import com.melteto.yongche.adapter.PointAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.Exchange;
import com.melteto.yongche.entity.Point;
import com.melteto.yongche.http.control.HttpRts;

import java.util.List;

/**
 * 积分：我的积分（extra "point"，积分商城返回后以 member_point 为准）与积分商城；
 * 点商品进入商品详情兑换（请求码 1，兑换成功返回 text、price），“明细”进入积分明细
 */
public class Integral extends BaseActivity {
	@Bind(R.id.tv_hand)
	TextView tv_hand;
	@Bind(R.id.tv_hand_right)
	TextView tv_hand_right;
	@Bind(R.id.tv_integral_point)
	TextView tv_integral_point;// 我的积分
	@Bind(R.id.gv_integral)
	GridView gv_integral;// 积分商城
	/**
	 * Filled only by callback; the grid click handler indexes into it by position.
	 */
	List<Exchange> goods;
	PointAdapter adapter;
	Dialog mydialog;

	@OnClick({ R.id.ll_hand_back, R.id.tv_hand_right })
	void click(View v) {
		switch (v.getId()) {
			case R.id.ll_hand_back:
				mSwipeBackHelper.backward();
				break;
			case R.id.tv_hand_right:
				mSwipeBackHelper.forward(Activity_Point_mx.class);
				break;
		}
	}

	OkHttpClientManager.ResultCallback<BaseEntity<Point>> callback = new OkHttpClientManager.ResultCallback<BaseEntity<Point>>() {
		@Override
		public void onResponse(BaseEntity<Point> response) {
			mydialog.dismiss();
			// The server value overwrites the number shown from the launching extra.
			tv_integral_point.setText(response.result.member_point);
			goods = response.result.goods;
			// The existing adapter receives the new list; no new adapter is set on the grid.
			adapter.changer(goods);
		}

		@Override
		public void onError(Request request, Exception e) {
			mydialog.dismiss();
			Toast("获取积分商城失败，请稍后再试");
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 兑换成功：提示用掉的积分和去哪里查看，再取回剩余积分
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			// The message is built as "已使用" + price + "积分，" + text, so a price of 200 reads
			// 已使用200积分， followed by the returned text.
			DialogUtil.Dialog_Point(this, "兑换成功", "已使用" + data.getStringExtra("price") + "积分，" + data.getStringExtra("text")).show();
			mydialog.show();
			HttpRts.Point_exchange(callback);
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_integral);
		ButterKnife.bind(this);
		tv_hand.setText("积分");
		tv_hand_right.setText("明细");
		tv_integral_point.setText((String) getIntent().getSerializableExtra("point"));
		adapter = new PointAdapter(goods, this);
		gv_integral.setAdapter(adapter);
		mydialog = DialogUtil.mydialog(this);
	}

	@Override
	protected void setListener() {
		gv_integral.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(Integral.this, Activity_GoodsDetail.class);
				// The goods id, not the position, is passed so the detail page can load that item.
				// Request code 1 routes its result back to onActivityResult.
				intent.putExtra("id", goods.get(position).id);
				mSwipeBackHelper.forward(intent, 1);
			}
		});
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
		mydialog.show();
		HttpRts.Point_exchange(callback);
	}
}

/*
 * Shows one points-shop item and lets the user exchange points for it. initView reads the item id
 * from the intent, requests the item's details, fills the views, and keeps price and type for
 * later. Tapping the exchange button goes through init, which shows a confirmation dialog;
 * confirming sends the exchange request. A reply status of "1" leads to back, which returns the
 * type's hint text and the price as the result and closes the page. back reads type and price as
 * the detail response left them.
 */
package com.melteto.yongche.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.melteto.yongche.dialog.TiShiDialog;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.Point;
import com.melteto.yongche.http.control.HttpRts;

public class Activity_GoodsDetail extends BaseActivity{
	/**
	 * Item id from the "id" intent extra, used by both the detail request and the exchange
	 * request.
	 */
	String id;
	@Bind(R.id.tv_goodsdetail_province)TextView tv_goodsdetail_province;
	@Bind(R.id.tv_goodsdetail_type)TextView tv_goodsdetail_type;
	@Bind(R.id.tv_goodsdetail_expiry)TextView tv_goodsdetail_expiry;
	@Bind(R.id.tv_newhand) TextView tv_newhand;
	@Bind(R.id.iv_goodsdetail_icon) ImageView iv_goodsdetail_icon;
	@Bind(R.id.tv_goodsdetail_title)TextView tv_goodsdetail_title;
	@Bind(R.id.btn_goodsdetail_dh)Button btn_goodsdetail_dh;
	@Bind(R.id.tv_goodsdetail_price)TextView tv_goodsdetail_price;
	/**
	 * price and type are filled by the detail response and read later by back().
	 */
	String price;
	String type;
	TiShiDialog dialog;
	@OnClick({R.id.btn_goodsdetail_dh,R.id.ll_newhand_back})
	void click(View v){
		switch (v.getId()) {
		case R.id.btn_goodsdetail_dh:
			init();
			break;
		case R.id.ll_newhand_back:
			mSwipeBackHelper.backward();
			break;
		}
	}
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_goodsdetail);
		ButterKnife.bind(this);
		id = (String) getIntent().getSerializableExtra("id");
		tv_newhand.setText("商品详情");
		tv_newhand.setTextColor(getResources().getColor(R.color.black));
		HttpRts.GoodsDetail(id, new OkHttpClientManager.ResultCallback<BaseEntity<Point>>() {

			@Override
			public void onResponse(BaseEntity<Point> response) {
				Point point = response.result;
				price = point.price;
				type = point.type;
				// Picks the hint that says where the exchanged item appears: "1" the red-packet
				// list, "2" the points detail, "3" the balance. Any other type leaves the text
				// from the layout.
				switch (type) {
				case "1":
					tv_goodsdetail_type.setText("兑换后请在“个人中心-我的钱包-红包领取”中查看。");
					break;
				case "2":
					tv_goodsdetail_type.setText("兑换后请在“个人中心-我的钱包-积分-明细”中查看。");
					break;
				case "3":
					tv_goodsdetail_type.setText("兑换后请在“个人中心-我的钱包-余额”中查看。");
					break;

				default:
					break;
				}
				tv_goodsdetail_price.setText(point.price);
				// An expiry of "0" shows the no-limit text; any other value gets the day suffix,
				// e.g. "30" shows 30天.
				tv_goodsdetail_expiry.setText(point.expiry.equals("0")?"无期限":point.expiry+"天");
				tv_goodsdetail_province.setText(point.province);
				tv_goodsdetail_title.setText(point.title);
				// Only the first image is shown, and only when the array is non-empty.
				if(point.images.length>0){
					Glide.with(Activity_GoodsDetail.this).load(point.images[0]).into(iv_goodsdetail_icon);
				}
				//已有积分
				if(com.melteto.yongche.util.Number.isNumeric(point.price)&&com.melteto.yongche.util.Number.isNumeric(point.member_point)){
					// The button is enabled only when the member's points cover the price. For
					// example, 500 points against a price of 300 enables it, while 200 against 300
					// greys it out with the insufficient-points text. If either value is not
					// numeric, the button keeps its layout state.
					if(Integer.parseInt(point.member_point)>=Integer.parseInt(point.price)){
						btn_goodsdetail_dh.setBackgroundResource(R.color.blue);
						btn_goodsdetail_dh.setEnabled(true);
					}else{
						btn_goodsdetail_dh.setBackgroundResource(R.color.gray);
						btn_goodsdetail_dh.setEnabled(false);
						btn_goodsdetail_dh.setText("积分不足");
					}
				}
			}
			@Override
			public void onError(Request request, Exception e) {
				Toast("网络错误");
			}
		});
		
	}
	@Override
	protected void setListener() {
		
	}
	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
	}
	/** 返回上一页*/
	void back(){
		// The result text matches the hint shown on the page for the same type; an unrecognised
		// type sends only the price.
		Intent resultIntent = new Intent();
		switch (type) {
		case "1":
			resultIntent.putExtra("text", "兑换后请在“个人中心-我的钱包-红包领取”中查看。");
			break;
		case "2":
			resultIntent.putExtra("text", "兑换后请在“个人中心-我的钱包-积分-明细”中查看。");
			break;
		case "3":
			resultIntent.putExtra("text", "兑换后请在“个人中心-我的钱包-余额”中查看。");
			break;
		}
		// price is returned as the same string the detail response held.
		resultIntent.putExtra("price", price);
		setResult(RESULT_OK, resultIntent);
		mSwipeBackHelper.backward();
	}
	
	
	
	
	
	
	
	/**确认兑换开始*********************************************************/
	private void init(){
		// Builds the confirmation dialog; the positive action sends the exchange and the negative
		// action only closes it.
		dialog = new TiShiDialog(Activity_GoodsDetail.this,
				"确认", "确认兑换该商品？");
		WindowManager.LayoutParams params = dialog.getWindow()
				.getAttributes();
		Resources resources = getResources();
		DisplayMetrics dm = resources.getDisplayMetrics();
		int width = dm.widthPixels;
		// The dialog width is 80% of the screen width, e.g. 1080 px gives 864 px; the int cast
		// drops any fraction.
		params.width = (int) (width * 0.8);
		dialog.getWindow().setAttributes(params);
		dialog.show();
		dialog.setOnPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HttpRts.PointExchange(id,new OkHttpClientManager.ResultCallback<BaseEntity<String>>() {

					@Override
					public void onResponse(BaseEntity<String> response) {
						// Only status "1" counts as success; any other status, or a network error,
						// leaves the page open with no message.
						if(response.status.equals("1")){
							back();
						}
					}

					@Override
					public void onError(Request request, Exception e) {
						
					}
				});
				// The dialog closes as soon as the request is sent, without waiting for its
				// answer.
				dialog.dismiss();
			}
		});
		dialog.setOnNegativeListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}
	/**确认兑换结束*********************************************************/
}

/*
 * Shows one accident record. onCreate binds the views and reads the "id" extra. Every onResume
 * sends HttpRts.Offences the stored session token and that id, with callback as the receiver.
 * callback fills the text views from the first result map and picks the processed or unprocessed
 * label and icon from its status. A failed request shows a network-error toast instead.
 */
package com.melteto.yongche.show;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;

import java.util.List;
import java.util.Map;

public class Accident extends BaseSlidingActivity{
	/**
	 * Starts as "" and is replaced in onCreate by the "id" extra, which is null when no such extra
	 * was passed.
	 */
	private String id ="";
	@Bind(R.id.tv_accident_didian) TextView tv_violate_didian;
	@Bind(R.id.tv_accident_name) TextView tv_violate_name;
	@Bind(R.id.tv_accident_time) TextView tv_violate_time;
	@Bind(R.id.tv_hand) TextView tv_hand;
	@Bind(R.id.tv_accident_shuoming) TextView tv_violate_shuoming;
	@Bind(R.id.iv_accident_untreated) ImageView iv_violate_untreated;
	@Bind(R.id.tv_accident_xingwei) TextView tv_violate_xingwei;
	@Bind(R.id.tv_accident_chepai) TextView tv_violate_chepai;
	@Bind(R.id.tv_accident_biaoji) TextView tv_violate_biaoji;
	@OnClick(R.id.ll_hand_back) void click(View v){
		switch (v.getId()) {
		case R.id.ll_hand_back:
			finish();
			break;
		}
	} 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.accident);
		// Must follow setContentView so that the bound ids exist in the inflated layout.
		ButterKnife.bind(this);
		setTitleColor(true, 0, true);
		id = (String) getIntent().getSerializableExtra("id");
		initView();
	}
	
	private void initView() {
		tv_hand.setText("事故详情");
	}

	OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
		@Override
		public void onResponse(CarDingDan response) {
			 List<Map<String, String>> result = response.getResult();
			 // An empty result leaves the views as laid out; only the first map is shown.
			 if(result.size()>0){
				 Map<String, String> map = result.get(0);
				 
					 tv_violate_chepai.setText(map.get("car_no"));			//车牌
					 tv_violate_time.setText(map.get("created_at"));
					 tv_violate_didian.setText(map.get("address"));
					 tv_violate_xingwei.setText(map.get("remark"));
					 tv_violate_name.setText(map.get("title"));
					 tv_violate_shuoming.setText(map.get("action"));
					 // Only the exact string "0" counts as unprocessed; any other value, or a
					 // missing key (null), shows the grey processed state. Putting the literal
					 // first avoids calling equals on null.
					 if("0".equals(map.get("status"))){
						 tv_violate_biaoji.setText("未处理");
						 iv_violate_untreated.setImageResource(R.drawable.untreated_red);
					 }else{
						 tv_violate_biaoji.setText("已处理");
						 iv_violate_untreated.setImageResource(R.drawable.alreadyprocessed_gray);
					 }
					
			 }
		}

		@Override
		public void onError(Request request, Exception e) {
			MyToast.AsToast("网络错误", Accident.this);
		}
 	};
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so returning to this screen fetches the record again; the token is
		// the last row read from the conent table.
		HttpRts.Offences(AccountDao.selectToken(),id,callback);
	}
}

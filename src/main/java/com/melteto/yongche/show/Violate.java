/*
 * Displays the details of one violation record, chosen by an id from the launching intent.
 * initView binds the views and reads the id extra. onResume requests the record through
 * HttpRts.Offences with the stored token on every resume. callback fills the text views from the
 * first result row and picks the status image, and the back row closes the screen.
 */
package com.melteto.yongche.show;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;

import java.util.List;
import java.util.Map;

public class Violate extends BaseActivity {
	@Bind(R.id.tv_violate_faxian)TextView tv_violate_faxian;
	@Bind(R.id.tv_violate_chepai)TextView tv_violate_chepai;
	@Bind(R.id.tv_violate_didian)TextView tv_violate_didian;
	@Bind(R.id.tv_violate_biaoji)TextView tv_violate_biaoji;//处理状态
	@Bind(R.id.tv_violate_name)TextView tv_violate_name;//具体名称
	@Bind(R.id.tv_violate_xingwei)TextView tv_violate_xingwei;//行为
	@Bind(R.id.tv_violate_time)TextView tv_violate_time;//时间
	@Bind(R.id.btn_violate_ljjf)Button btn_violate_ljjf;//累计积分
	@Bind(R.id.tv_violate_shuju)TextView tv_violate_shuju;// 数据来源
	@Bind(R.id.iv_violate_untreated)ImageView iv_violate_untreated;//是否处理
	@Bind(R.id.tv_hand)TextView tv_hand;
	@Bind(R.id.tv_violate_shuoming)TextView tv_violate_shuoming;
	/**
	 * Empty until initView reads the "id" extra; onResume sends it unchanged with each request.
	 */
	private String id = "";
	    @OnClick({R.id.ll_hand_back,
				R.id.btn_violate_ljjf})
	    void click(View v){
	    	// Only the back row has a case here; any other id falls to default and does nothing.
	    	switch (v.getId()) {
			case R.id.ll_hand_back:
				finish();
				break;

			default:
				break;
			} 
	    }

	    OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
			@Override
			public void onResponse(CarDingDan response) {
				List<Map<String, String>> result = response.getResult();
				// With an empty result the views keep whatever the layout shows.
				if(result.size()>0){
					Map<String, String> map = result.get(0);
						tv_violate_chepai.setText(map.get("car_no"));
						tv_violate_time.setText(map.get("created_at"));
						tv_violate_didian.setText(map.get("address"));
						tv_violate_xingwei.setText(map.get("remark"));
						tv_violate_shuju.setText(map.get("code"));
						tv_violate_faxian.setText(map.get("discover"));
						tv_violate_name.setText(map.get("title"));
						tv_violate_shuoming.setText(map.get("action"));
						// "0".equals stays false for a missing status, so a row without a status
						// is shown as processed.
						if("0".equals(map.get("status"))){
							tv_violate_biaoji.setText("未处理");
							iv_violate_untreated.setImageResource(R.drawable.untreated_red);//未处理
						}else {
							tv_violate_biaoji.setText("已处理");
							iv_violate_untreated.setImageResource(R.drawable.alreadyprocessed_gray);//已处理
						}
				}
			}
			@Override
			public void onError(Request request, Exception e) {
				// A failed request only shows a toast, and any values already shown stay on
				// screen.
				MyToast.AsToast("网络错误", Violate.this);
			}
		};

	@Override
	protected void onResume() {
		super.onResume();
		// Requesting here rather than once at creation fetches the record again each time the
		// screen returns to the front.
		HttpRts.Offences(AccountDao.selectToken(), id, callback);
	}

	@Override protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.violate);
		ButterKnife.bind(this);
		id = (String) getIntent().getSerializableExtra("id");
		tv_hand.setText("违章详情");
		
	}
	
	@Override
	protected void setListener() {
		
	}
	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
		
	}

}

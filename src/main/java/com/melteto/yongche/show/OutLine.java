/*
 * Shows the details of one record chosen by the "id" intent extra. onCreate binds the views and
 * stores the id. Each onResume calls HttpRts.Offences with the stored token and that id, and
 * callback writes the first returned row into the labels. Network errors show a toast, and tapping
 * back finishes the activity.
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

public class OutLine extends BaseSlidingActivity {
	@Bind(R.id.tv_hand)	TextView tv_hand;
	@Bind(R.id.tv_outline_name) TextView tv_violate_name;
	@Bind(R.id.tv_outline_chepai) TextView tv_violate_chepai;
	@Bind(R.id.iv_outline_untreated) ImageView iv_violate_untreated;
	@Bind(R.id.tv_outline_xingwei) TextView tv_violate_xingwei;
	@Bind(R.id.tv_outline_shuoming) TextView tv_violate_shuoming;
	@Bind(R.id.tv_outline_time) TextView tv_violate_time;
	@Bind(R.id.tv_outline_didian) TextView tv_violate_didian;
	@Bind(R.id.tv_outline_biaoji) TextView tv_violate_biaoji;
	@OnClick(R.id.ll_hand_back)
	void click(View v){
		switch (v.getId()) {
		case R.id.ll_hand_back:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Replaced in onCreate with the intent extra before the first onResume uses it in the request.
	 */
	private String id = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.outline);
		ButterKnife.bind(this);
		setTitleColor(true, 0, true);
		id = (String) getIntent().getSerializableExtra("id");
		initView();
	}
	private void initView() {
		tv_hand.setText("违规详情");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Requesting on every resume refreshes the details whenever the user comes back to this
		// screen.
		HttpRts.Offences(AccountDao.selectToken(), id, callback);
	}
	
	OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
		@Override
		public void onResponse(CarDingDan response) {
			List<Map<String, String>> result = response.getResult();
			// An empty result leaves every label as the layout set it.
			if (result.size() > 0) {
				Map<String, String> map = result.get(0);
				tv_violate_chepai.setText(map.get("car_no"));
				tv_violate_time.setText(map.get("created_at"));
				tv_violate_didian.setText(map.get("address"));
				tv_violate_xingwei.setText(map.get("remark"));
				tv_violate_name.setText(map.get("title"));
				tv_violate_shuoming.setText(map.get("action"));
				// Calling equals on the literal "0" tolerates a missing key: status "0" shows the
				// red untreated mark, while any other value, including null, shows the gray
				// processed mark.
				if ("0".equals(map.get("status"))) { tv_violate_biaoji.setText("未处理"); iv_violate_untreated.setImageResource(R.drawable.untreated_red);
				} else { tv_violate_biaoji.setText("已处理"); iv_violate_untreated.setImageResource(R.drawable.alreadyprocessed_gray);
				}
			}
		}
		@Override
		public void onError(Request request, Exception e) {
			MyToast.AsToast("网络错误", OutLine.this);
		}
	};
}

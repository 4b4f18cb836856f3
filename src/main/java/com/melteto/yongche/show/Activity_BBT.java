/*
 * Title screen: initView binds the layout and shows a verification dialog when the "is_real" extra
 * is false. Each onResume requests the title detail with the stored token and the argument "4".
 * callback restyles the apply button and the status label from the first result's status. The
 * apply button opens NSURL in XYWebView only while it still reads "去报名".
 */
package com.melteto.yongche.show;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.XYWebView;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;

import java.util.Map;

//位位头衔
@SuppressLint("ResourceAsColor") public class Activity_BBT extends BaseActivity {
	/**
	 * Loaded by XYWebView through the "URL" extra when the apply button is tapped.
	 */
	String NSURL = "http://signup.example/k/page";
	@Bind(R.id.rl_hand) RelativeLayout rl_hand;
	@Bind(R.id.tv_hand) TextView tv_hand;										//标题
	@Bind(R.id.tv_bbt_shenqing) TextView tv_bbt_shenqing;
	@Bind(R.id.tv_bbt_status) TextView tv_bbt_status;							//是否获得
	@OnClick({R.id.ll_hand_back,R.id.tv_bbt_shenqing})void click(View v){
		switch (v.getId()) {
		case R.id.ll_hand_back:
			finish();
			break;
		case R.id.tv_bbt_shenqing:
			// Tests the text currently shown, so once status "1" has changed it to "已审核", taps no
			// longer open the page.
			if(tv_bbt_shenqing.getText().equals("去报名")){
				Intent resultIntent = new Intent(this,XYWebView.class);
				resultIntent.putExtra("URL", NSURL);
				startActivity(resultIntent);
			}
		    break;
		}
	}
 
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bbt);
		ButterKnife.bind(this);
		// Uses the same bbt colour that processLogic applies to the status bar, so the header and
		// the status bar match.
		rl_hand.setBackgroundResource(R.color.bbt);
		Boolean is_real = (Boolean) getIntent().getSerializableExtra("is_real");
		if(!is_real){//未认证
			DialogUtil.Is_real(Activity_BBT.this).show();
		}
		tv_hand.setText("位位头衔");
	}
   
	@Override
	protected void onResume() {
		super.onResume();
		// Refetched on every resume, so a status change shows up after returning to the screen.
		HttpRts.TitleDetail(AccountDao.selectToken(), "4", callback);
	}
   
	OkHttpClientManager.ResultCallback<User> callback = new OkHttpClientManager.ResultCallback<User>() {
		@Override
		public void onResponse(User response) {
			// Only the first result map is read; a status other than "0" or "1" leaves the button
			// and label as they are.
			Map<String, String> map = response.result.get(0);
			 if(map.get("status").equals("0")){//未报名
				 tv_bbt_shenqing.setBackgroundResource(R.drawable.distance_shape_bbt); 
			 }else if(map.get("status").equals("1")){
				 tv_bbt_shenqing.setTextColor(getResources().getColor(R.color.gray));
				 tv_bbt_shenqing.setText("已审核");
				 tv_bbt_status.setText("   已获得   ");
			 }
		}

		@Override
		public void onError(Request request, Exception e) {
			MyToast.AsToast("网络错误", Activity_BBT.this);
		}
	};
   
	@Override
	protected void setListener() {

	}
  
	@Override
	protected void processLogic(Bundle savedInstanceState) {
		   // Paints the status bar in the header's colour.
		   setStatusBarColor(getResources().getColor(R.color.bbt));
	}
  
}

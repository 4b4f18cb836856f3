/*
 * Drives the group-buy home page. Each onResume sends two requests: one reads the user's group
 * status into status and sets answered, and the other builds a scrolling line of masked phone
 * numbers. click then picks a destination from answered and status, so taps are routed only after
 * the status request has succeeded.
 */
package com.melteto.yongche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.Page;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;

import java.util.Map;

/**
 * Group-buy home page. status stays -1 until the group query returns a first record, and -1 means
 * the user has not joined; until the query answers, answered is false and a tap only asks for the
 * network.
 */
public class Activity_HomePage extends BaseActivity {
	int status = -1;
	boolean answered;
	String user = "";
	@Bind(R.id.tv_homepage_user) TextView tv_homepage_user;
	@OnClick({R.id.ll_homepage_back,R.id.tv_homepage_my,R.id.iv_homepage})
	void click(View v){
		switch (v.getId()) {
		case R.id.ll_homepage_back:
			mSwipeBackHelper.backward();
			break;
		case R.id.iv_homepage:
		case R.id.tv_homepage_my:
			// A failed status request never sets answered, so taps keep asking the user to check
			// the network until a later resume succeeds.
			if(!answered){
				MyToast.AsToast("请检查网络", Activity_HomePage.this);
			}else if(status==-1){
				if(v.getId()==R.id.iv_homepage){
					startActivity(new Intent(Activity_HomePage.this,Pay_Car_Activity.class)); 
				}else{
				MyToast.AsToast("您还未参加团购哦", Activity_HomePage.this);}
			}else{
				startActivity(new Intent(Activity_HomePage.this,Car_Activity_Page.class));
			}
			break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		/**返回状态判断参加状态*/
		answered = false;
		// answered is cleared before each request so an answer from an earlier resume cannot route
		// taps. status itself is not reset, so an empty result keeps the previous value.
		HttpRts.GroupGet(AccountDao.selectToken(),new OkHttpClientManager.ResultCallback<Page>() {
			@Override
			public void onResponse(Page response) {
				answered = true;
				if(response.result.size()>0){
					Map<String, String> map = response.result.get(0);
					// status is parsed from the first record only; any later records are ignored.
					status = Integer.parseInt(map.get("status"));
				}
			}
			@Override
			public void onError(Request request, Exception e) {
				MyToast.AsToast("网络错误", Activity_HomePage.this);
			}
		});
		/**会员信息*/
		HttpRts.GetUser(AccountDao.selectToken(), new OkHttpClientManager.ResultCallback<Page>() {

			@Override
			public void onResponse(Page response) {
				if(response.result.size()>0){
					// The text is rebuilt from scratch on each answer, so repeated resumes do not
					// pile up entries.
					user = "";
					for(int i =0;i<response.result.size();i++){
						String string = response.result.get(i).get("phone");
						// Masks each phone, keeping the first 3 and last 4 digits, e.g.
						// 13812345678 becomes 138****5678; this assumes at least 7 characters.
						user = user +string.substring(0, 3)+"****"+string.substring(string.length()-4)+"  参与团购成功           ";
					}
					tv_homepage_user.setText(user);
					// Selecting the view is what lets a TextView with marquee ellipsizing scroll
					// its text.
					tv_homepage_user.setSelected(true);
				}
			
			
			}
			@Override
			public void onError(Request request, Exception e) {
				
			}
		});
		
	}
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_homepage);
		ButterKnife.bind(this);
		
	}
	@Override
	protected void setListener() {
		
	}
	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
	}
}

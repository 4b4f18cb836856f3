/*
 * Shows the user's crowdfunding summary. Each time the screen resumes, it requests the summary
 * from the server and writes the counts and an avatar into the bound views. Taps on five areas
 * either go back or open a related screen through the swipe-back helper. initView must inflate the
 * layout before ButterKnife.bind, so that the views exist when they are bound.
 */
package com.melteto.yongche.activity;

import android.content.Intent;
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
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.util.GlideRoundTransform;

public class My_CrowdFunding extends BaseActivity{
	@Bind(R.id.iv_crowdfunding_head)
	ImageView iv_crowdfunding_head;
	@Bind(R.id.tv_mycrowdfunding_collection)
	TextView tv_mycrowdfunding_collection;
	@Bind(R.id.tv_mycrowdfunding_ly)
	TextView tv_mycrowdfunding_ly;
	@Bind(R.id.tv_my_crowdfunding_money)
	TextView tv_my_crowdfunding_money;
	@Bind(R.id.tv_mycrowdfunding_mysupportsite)
	TextView tv_mycrowdfunding_mysupportsite;
	@Bind(R.id.tv_my_crowdfunding_success)
	TextView tv_my_crowdfunding_success;
	@Bind(R.id.tv_mycrowdfunding_mysponsorsite)
	TextView tv_mycrowdfunding_mysponsorsite;
	
	@OnClick({R.id.ll_my_crowdfunding_collection,R.id.ll_my_crowdfunding_participation,R.id.ll_my_crowdfunding_back,R.id.ll_my_crowdfunding_my,R.id.rl_crowd_mymessage}) 
	void click(View v){
		// All five ids bound to click arrive here. The default branch is reached only if some
		// other view calls this method.
		switch (v.getId()) {
//			返回
			case R.id.ll_my_crowdfunding_back:
				mSwipeBackHelper.backward();
				break;
//			我收藏的
			case R.id.ll_my_crowdfunding_collection:
				mSwipeBackHelper.forward(new Intent(this,CrowdFunding_Collect.class));
				break;
//			我参与的
			case R.id.ll_my_crowdfunding_participation:
				mSwipeBackHelper.forward(new Intent(this,CrowdFunding_Support.class));
				break;
//			与我相关
			case R.id.ll_my_crowdfunding_my:
				mSwipeBackHelper.forward(new Intent(this,CrowdFunding_Correlation.class));
				break;
//			我的消息
			case R.id.rl_crowd_mymessage:
				mSwipeBackHelper.forward(new Intent(this, Message_Activity.class));
				break;
			default:
				break;
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The request is made in onResume rather than once at creation, so the figures are fetched
		// again each time the user returns from a screen opened by click.
		HttpRts.MySite(new OkHttpClientManager.ResultCallback<BaseEntity<Address>>() {
			// Each counter in the response goes into its own text view. The avatar is then loaded
			// with the application context and a rounding transform, so the request follows the
			// application's lifecycle rather than this activity's.
			@Override
			public void onResponse(BaseEntity<Address> response) {
//				收藏数
				tv_mycrowdfunding_collection.setText(response.collectionNum);
//				支持成功
				tv_my_crowdfunding_success.setText(response.successSiteNum);
//				支持总额
				tv_my_crowdfunding_money.setText(response.supprotMoney);
//				参与总数
				tv_mycrowdfunding_mysupportsite.setText(response.mySupportSiteNum);
//				发起
				tv_mycrowdfunding_mysponsorsite.setText(response.mySponsorSiteNum);
//				留言总数
				tv_mycrowdfunding_ly.setText(response.totalMessageNum);
//				头像
				 Glide.with(getApplicationContext()).load(response.head_pic).transform(new GlideRoundTransform(getApplicationContext(),50)).into(iv_crowdfunding_head);
			}

			// Failures are ignored, and the views keep whatever they showed before; on the first
			// resume that is the layout's initial content.
			@Override
			public void onError(Request request, Exception e) {

			}
		});
	}
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_crowdfunding);
		ButterKnife.bind(this);
	}

	@Override
	protected void setListener() {
		
	}

	/**
	 * Only the status bar colour is set here; inflating and binding happen in initView.
	 */
	@Override
	protected void processLogic(Bundle savedInstanceState) {	setStatusBarColor(getResources().getColor(R.color.blue));}

}

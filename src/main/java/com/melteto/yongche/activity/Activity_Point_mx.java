/*
 * Shows the points detail as two swipeable pages, with exchange records on page 0 and consumption
 * records on page 1, and a tab label and indicator for each. Tapping a tab moves the pager and
 * recolours the tabs. Swiping reaches changeColor through PagerChangeListener, so both paths leave
 * the same highlight. The order of listFragments is what the page numbers in click and
 * onPageSelected rely on.
 */
package com.melteto.yongche.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melteto.yongche.R;
import com.melteto.yongche.adapter.FragPageAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.fragment.Point_consume;
import com.melteto.yongche.fragment.Point_exchange;

import java.util.ArrayList;
import java.util.List;

public class Activity_Point_mx extends BaseActivity {
	@Bind(R.id.tv_point_consume)TextView tv_point_consume;
	@Bind(R.id.tv_point_exchange)TextView tv_point_exchange;
	@Bind(R.id.view_point_consume)View view_point_consume;
	@Bind(R.id.view_point_exchange)View view_point_exchange;
	@Bind(R.id.vp_point_mx_vpager)ViewPager vp_point_mx_vpager;
	@Bind(R.id.tv_hand)TextView tv_hand;
	FragmentManager fragmentManager;
	List<Fragment> listFragments;
	Point_exchange p_exchange;
	Point_consume p_consume;
	@OnClick({R.id.tv_point_exchange,R.id.tv_point_consume,R.id.ll_hand_back})
	void click(View v){
		switch (v.getId()) {
		case R.id.tv_point_exchange:
			// ViewPager reports no page change when the tab already shown is tapped, so the direct
			// changeColor call covers that case. On a real change, onPageSelected applies the same
			// colours again.
			vp_point_mx_vpager.setCurrentItem(0, true);
			changeColor(1);
			break;
		case R.id.tv_point_consume:
			vp_point_mx_vpager.setCurrentItem(1, true);
			changeColor(2);
			break;
		case R.id.ll_hand_back:
			mSwipeBackHelper.backward();
			break;
		}
	}
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.activity_point_mx);
		ButterKnife.bind(this);
		init();
	}
	private void init(){
		tv_hand.setText("明细");
		fragmentManager = super.getSupportFragmentManager();
		listFragments = new ArrayList<Fragment>();
		// The adding order fixes the page indices: exchange must stay first and consume second to
		// match click and onPageSelected.
		p_exchange = Point_exchange.getInstance();
		listFragments.add(p_exchange);
		p_consume = Point_consume.getInstance();
		listFragments.add(p_consume);
		vp_point_mx_vpager.setAdapter(new FragPageAdapter(fragmentManager, listFragments));
		vp_point_mx_vpager.setOnPageChangeListener(new PagerChangeListener());
		// A limit of 3 exceeds the two pages, so both fragments stay alive while switching.
		vp_point_mx_vpager.setOffscreenPageLimit(3);
		vp_point_mx_vpager.setCurrentItem(0,true);
	}
	@Override
	protected void setListener() {
		
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) {
		setStatusBarColor(getResources().getColor(R.color.blue));
	}
	class PagerChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int page) {
			// Pages other than 0 and 1 change nothing; with two pages, none occur.
			if(page==0){
				changeColor(1);
			}else if(page==1){
				changeColor(2);
			}
		}

	}
	
	/**
	 * With i == 1, the exchange tab gets login_white text and a yellow indicator, and consume gets
	 * hs text and a blue indicator. Any other value, as 2 is used, does the reverse.
	 */
	private void changeColor(int i){
		tv_point_exchange.setTextColor(getResources().getColor(i==1?R.color.login_white:R.color.hs));
		tv_point_consume.setTextColor(getResources().getColor(i==1?R.color.hs:R.color.login_white));
		view_point_exchange.setBackgroundResource(i==1?R.color.yellow:R.color.blue);
		view_point_consume.setBackgroundResource(i==1?R.color.blue:R.color.yellow);
	}
}

/*
 * Shows invoicing history as two pages in a ViewPager, with Invoice_Balance_Fragment at index 0
 * and Invoice_Journey_Fragment at index 1. Tapping a tab label selects its page and calls
 * changeColor directly. Swiping reaches changeColor through PagerChangeListener.onPageSelected, so
 * the tab highlight follows both paths. changeColor(1) highlights the first tab, and any other
 * value highlights the second.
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
import com.melteto.yongche.fragment.Invoice_Balance_Fragment;
import com.melteto.yongche.fragment.Invoice_Journey_Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票历史
 */
public class Invoice_History extends BaseActivity{
	@Bind(R.id.tv_invoice_history_exchange)TextView tv_invoice_history_exchange;
	@Bind(R.id.view_invoice_history_exchange)View view_invoice_history_exchange;
	@Bind(R.id.tv_invoice_history_consume)TextView tv_invoice_history_consume;
	@Bind(R.id.view_invoice_history_consume)View view_invoice_history_consume;
	@Bind(R.id.vp_invoice_history_vpager)ViewPager vp_invoice_history_vpager;
	@Bind(R.id.tv_hand)TextView tv_hand;
	@OnClick({R.id.ll_hand_back,R.id.tv_invoice_history_exchange,R.id.tv_invoice_history_consume})void click(View v){
		switch (v.getId()) {
		case R.id.ll_hand_back:
			mSwipeBackHelper.backward();
			break;
		case R.id.tv_invoice_history_exchange:
			// When the page actually changes, onPageSelected also calls changeColor(1), which
			// applies the same colors again.
			vp_invoice_history_vpager.setCurrentItem(0,true);
			changeColor(1);
			break;
		case R.id.tv_invoice_history_consume:
			vp_invoice_history_vpager.setCurrentItem(1,true);
			changeColor(2);
			break;
		default:
			break;
		}
	}
	Invoice_Balance_Fragment p_exchange;//充值
	//p_consume用车
	Invoice_Journey_Fragment p_consume;
	//适配器
	FragmentManager fragmentManager;
	List<Fragment> listFragments;
	@Override
	protected void initView(Bundle savedInstanceState) {
		setContentView(R.layout.invoice_history);
		ButterKnife.bind(this);
		init();

	}

	private void init() {
		tv_hand.setText("开票历史");
		// Uses the activity's own fragment manager, not a child manager.
		fragmentManager = super.getSupportFragmentManager();
		listFragments = new ArrayList<Fragment>();
		p_exchange = Invoice_Balance_Fragment.getInstance();
		listFragments.add(p_exchange); 
		p_consume = Invoice_Journey_Fragment.getInstance();
		listFragments.add(p_consume);
		vp_invoice_history_vpager.setAdapter(new FragPageAdapter(fragmentManager, listFragments));
		vp_invoice_history_vpager.setOnPageChangeListener(new PagerChangeListener());
		// There are only two pages, so a limit of 2 keeps both fragments alive while the user
		// switches between them.
		vp_invoice_history_vpager.setOffscreenPageLimit(2);
		vp_invoice_history_vpager.setCurrentItem(0,true);
	}
	@Override
	protected void setListener() {
	
		
	}

	@Override
	protected void processLogic(Bundle savedInstanceState) { 
		setStatusBarColor(getResources().getColor(R.color.blue)); 
	}
	/**
	 * This is an inner class so it can call the activity's changeColor.
	 */
	class PagerChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		@Override
		public void onPageSelected(int page) {
			// Only pages 0 and 1 change the colors; any other index leaves them as they are.
			if(page == 0){
				changeColor(1);
			}else if(page == 1){
				changeColor(2);
			}
		}
	}
	/**
	 * For example, changeColor(2) gives the exchange label hs text and a blue underline, and the
	 * consume label login_white text and a yellow underline. i == 1 swaps these.
	 */
	private void changeColor(int i) {
		tv_invoice_history_exchange.setTextColor(getResources().getColor( i ==1 ? R.color.login_white : R.color.hs));
		tv_invoice_history_consume.setTextColor(getResources().getColor( i ==1 ? R.color.hs :R.color.login_white));
		view_invoice_history_exchange.setBackgroundResource( i ==1 ? R.color.yellow : R.color.blue);
		view_invoice_history_consume.setBackgroundResource( i ==1 ? R.color.blue : R.color.yellow);
	}

}

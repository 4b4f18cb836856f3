/*
 * Gives out a single shared fragment that inflates fragment_recharge once, caches that view, and
 * returns it on every later onCreateView. Its lazyLoad does nothing, and onActivityCreated only
 * passes through to the base class.
 */
package com.melteto.yongche.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melteto.yongche.R;

public class Fragment_Recharge extends BaseFragment {
	private static Fragment_Recharge fragment;
	View mainView;

	public static Fragment_Recharge getInstance() {

		if (fragment == null) {
			fragment = new Fragment_Recharge();
		}
		return fragment;
	}

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates only while no view is cached; every later creation returns the first one.
		if (mainView == null)
			mainView = inflater.inflate(R.layout.fragment_recharge, null);
		return mainView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	@Override
	protected void lazyLoad() {
	}
}

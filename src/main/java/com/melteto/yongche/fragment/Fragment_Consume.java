/*
 * Supplies one shared fragment whose view is inflated from fragment_consume on the first
 * onCreateView and returned again on later calls. Its lazyLoad does nothing, and onActivityCreated
 * only calls the base class.
 */
package com.melteto.yongche.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melteto.yongche.R;

@SuppressLint("InflateParams")
public class Fragment_Consume extends BaseFragment{
	private static Fragment_Consume fragment;
	View mainView;

	public static Fragment_Consume getInstance() {

		if (fragment == null) {
			fragment = new Fragment_Consume();

		}
		return fragment;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The cached view is kept in the shared instance, so later calls skip inflation and return
		// the same view object.
		if (mainView == null)
			mainView = inflater.inflate(R.layout.fragment_consume, null);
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

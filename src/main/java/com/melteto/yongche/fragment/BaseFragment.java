/*
 * Fragment base that calls lazyLoad when the fragment becomes visible to the user after being
 * added, or at onActivityCreated if it is already visible; both paths can fire, so lazyLoad may
 * run more than once.
 */
package com.melteto.yongche.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 懒加载Fragment:对用户可见时才调用lazyLoad
 */
public abstract class BaseFragment extends Fragment {

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isAdded())
			lazyLoad();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getUserVisibleHint())
			lazyLoad();
	}

	/**
	 * 可见时加载数据
	 */
	protected abstract void lazyLoad();
}

/*
 * Pager adapter that serves the fragments of a caller-owned list by index, so page order and page
 * count follow that list.
 */
package com.melteto.yongche.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的碎片适配器：按列表顺序一页一个碎片
 */
public class FragPageAdapter extends FragmentPagerAdapter {
	private List<Fragment> list;

	public FragPageAdapter(FragmentManager fm, List<Fragment> list) {
		super(fm);
		this.list = list;
	}

	@Override
	public Fragment getItem(int position) {
		// position runs from 0 to getCount() - 1.
		return list.get(position);
	}

	@Override
	public int getCount() {
		return list.size();
	}
}

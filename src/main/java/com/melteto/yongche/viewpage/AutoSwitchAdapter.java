/*
 * Supplies a newly created ImageView for each banner to a ViewPager and removes it when it is
 * paged out.
 */
package com.melteto.yongche.viewpage;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melteto.yongche.XYWebView;

import java.util.List;

/**
 * 轮播图适配器：每页一张图片（Glide 加载），点击打开该图的链接
 */
public class AutoSwitchAdapter extends PagerAdapter {
	private Activity activity;
	private List<LoopViewPojo> list;

	public AutoSwitchAdapter(Activity activity, List<LoopViewPojo> list) {
		this.activity = activity;
		// Keeps the caller's list itself, so any change to that list needs notifyDataSetChanged.
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the key, so an identity comparison is
		// enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		final LoopViewPojo pojo = list.get(position);
		ImageView iv = new ImageView(activity);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		// Glide.with(activity) ties the image load to that activity's lifecycle.
		Glide.with(activity).load(pojo.bannerpicurl).into(iv);
		iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 没有链接的图片点击无反应
				if (!TextUtils.isEmpty(pojo.bannerlinkurl)) {
					Intent intent = new Intent(activity, XYWebView.class);
					// XYWebView receives the link under the "URL" extra.
					intent.putExtra("URL", pojo.bannerlinkurl);
					activity.startActivity(intent);
				}
			}
		});
		container.addView(iv);
		return iv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the same view that instantiateItem added.
		container.removeView((View) object);
	}
}

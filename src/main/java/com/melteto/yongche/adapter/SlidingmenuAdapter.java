/*
 * Builds side-menu rows from a string array, with each row's label taken from the array and its
 * icon chosen by the row's position. Icons are fixed to positions 0 through 5, so the array's
 * order must follow the icon order. Positions beyond 5 get their label but keep the layout's
 * default image.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melteto.yongche.R;

@SuppressLint("ViewHolder")
public class SlidingmenuAdapter extends BaseAdapter {
	private String[] list;
	private LayoutInflater minflater;
	private Context cont;

	public SlidingmenuAdapter(String[] list, Context cont) {
		this.list = list;
		this.cont = cont;
		this.minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {
		// A null array and an empty array both give 0 rows.
		return (list != null && list.length > 0) ? list.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return list[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view = minflater.inflate(R.layout.drawabladapter, null);
		TextView tv_mname = (TextView) view.findViewById(R.id.tv_aname);
		ImageView iv_aimage = (ImageView) view.findViewById(R.id.iv_aimage);
		tv_mname.setText(list[position]);
		// The icon depends only on the row index and not on the label text. Reordering the strings
		// without reordering these cases pairs labels with different icons.
		switch (position) {
		case 0:
			iv_aimage.setImageResource(R.drawable.wallet);
			break;
		case 1:
			iv_aimage.setImageResource(R.drawable.dingdan);
			break;
		case 2:
			iv_aimage.setImageResource(R.drawable.zdzc_user);
			break;
		case 3:
			iv_aimage.setImageResource(R.drawable.qualifications);
			break;
		case 4:
			iv_aimage.setImageResource(R.drawable.zhinan);
			break;
		case 5:
			iv_aimage.setImageResource(R.drawable.setting);
			break;
		default:
			break;
		}
		return view;
	}

}

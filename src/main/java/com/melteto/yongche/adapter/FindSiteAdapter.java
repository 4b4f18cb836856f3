/*
 * Lists nearby sites from string maps, showing each site's title and distance. Sites farther than
 * 150 are drawn grey with their distance shown, and nearer ones hide the distance and location
 * icon. The row whose index matches the static TheCarAlso.myposition gets the green selected icon.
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
import com.melteto.yongche.TheCarAlso;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewHolder")
public class FindSiteAdapter extends BaseAdapter {
	private List<Map<String, String>> list;
	private Context cont;
	private LayoutInflater minflater;

	// 自定义一个适配器
	public FindSiteAdapter(List<Map<String, String>> list, Context cont) {
		this.list = list;
		this.cont = cont;
		// 从context对象去得到一个填充器
		minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {
		return (list != null) && (list.size() > 0) ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = minflater.inflate(R.layout.nearsiteadapter, null);
		Map<String, String> map = list.get(position);
		TextView tv_zhandian = (TextView) view.findViewById(R.id.tv_zhandian);
		TextView tv_km = (TextView) view.findViewById(R.id.tv_km);
		ImageView iv_nearsiteadapter_status = (ImageView) view
				.findViewById(R.id.iv_nearsiteadapter_status);
		ImageView iv_nearsiteadapter_location = (ImageView) view
				.findViewById(R.id.iv_nearsiteadapter_location);
		// A distance that is not a number throws NumberFormatException, and a missing one throws
		// NullPointerException.
		double distance=Double.parseDouble(map.get("distance"));
		// Values over 1000 are divided down: 2500 gives "2.5KM", while 800 gives "800.0M" because
		// a double prints with a decimal.
		tv_km.setText(distance>1000?(distance/1000)+"KM":distance+"M");
		tv_zhandian.setText(map.get("title"));
		// 150 is the cutoff, so a distance of exactly 150 takes the near branch and hides its
		// distance text.
		if (distance>150) {
			iv_nearsiteadapter_location.setImageResource(R.drawable.dlwz);
			tv_km.setTextColor(cont.getResources().getColor(R.color.gray));
			iv_nearsiteadapter_status.setImageResource(R.drawable.gray_wx);
		}else{
			iv_nearsiteadapter_location.setVisibility(View.GONE);
			tv_km.setVisibility(View.GONE);
		}
		// Checked after the distance branch, so the selected row's green icon replaces the grey
		// one set above.
		if (TheCarAlso.myposition==position) {
			iv_nearsiteadapter_status.setImageResource(R.drawable.green_xz);
		}
		return view;
	}

}

/*
 * Binds a list of string maps to rows of the adapter_site layout, one row per map, showing a
 * title, an address, a distance and a station count cell. getView inflates a new row on each call,
 * reads the map at that position by fixed keys and fills the text views. changer only swaps the
 * backing list, so whoever calls it decides when the list view redraws.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melteto.yongche.R;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewHolder")
public class SiteAdapter extends BaseAdapter {
	private List<Map<String, String>> list;
	private LayoutInflater minflater;

	public SiteAdapter(List<Map<String, String>> list, Context cont) {
		this.list = list;
		this.minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {
		// A null list and an empty list both give 0 rows, so getItem and getView are not reached
		// for a null list.
		return (list != null && list.size() > 0) ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view = minflater.inflate(R.layout.adapter_site, null);
		Map<String, String> map = list.get(position);
		TextView tv_site_distance = (TextView) view
				.findViewById(R.id.tv_site_distance);
		TextView tv_site_num = (TextView) view.findViewById(R.id.tv_site_num);
		TextView tv_site_title = (TextView) view
				.findViewById(R.id.tv_site_title);
		TextView tv_site_address = (TextView) view
				.findViewById(R.id.tv_site_address);
		LinearLayout ll_site_num = (LinearLayout) view
				.findViewById(R.id.ll_site_num);

		tv_site_title.setText(map.get("title"));
		// An empty distance string leaves the distance text as inflated. Any other value must
		// parse as a double, or parseDouble throws NumberFormatException.
		if (!map.get("distance").equals("")) {
			// Values over 1000 are divided by 1000 and get "KM", so "2500" shows "2.5KM". Exactly
			// 1000 stays in the else branch and shows "1000.0M", because String.valueOf of a
			// double keeps the decimal.
			if (Double.parseDouble(map.get("distance")) > 1000) {
				tv_site_distance.setText(String.valueOf(Double.parseDouble(map
						.get("distance")) / 1000) + "KM");
			} else {
				tv_site_distance.setText(String.valueOf(Double.parseDouble(map
						.get("distance"))) + "M");
			}
		}
		tv_site_address.setText(map.get("address"));
		// Only status "1" fills the count, which is the sum of "use" and "unuse": "3" and "5" show
		// "8". Any other status sets the weikai background on the count's container and leaves the
		// number text unchanged.
		if (map.get("status").equals("1")) {
			int used = Integer.parseInt(map.get("use"));
			int unused = (Integer.parseInt(map.get("unuse")));
			tv_site_num.setText(String.valueOf(used + unused));
		} else {
			ll_site_num.setBackgroundResource(R.drawable.weikai);
		}
		return view;
	}

	/**
	 * Replaces the list reference only; no data-set observer is notified here.
	 */
	public void changer(List<Map<String, String>> list) {
		this.list = list;
	}

}

/*
 * Renders station rows from string maps with a title, a distance prefixed by 距离你 and a status
 * badge in tv_jjkf. Status "2" and any unrecognised status make the badge visible and keep its
 * layout text. Status "1" turns the badge into a car count with an orange-on-white shape.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melteto.yongche.R;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewHolder")
public class ZhanDianAdapter extends BaseAdapter {
	private List<Map<String, String>> list;
	private LayoutInflater minflater;
	private Context cont;

	public ZhanDianAdapter(List<Map<String, String>> list, Context cont) {
		this.list = list;
		this.cont = cont;
		this.minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {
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
		view = minflater.inflate(R.layout.zhandianadapter, null);
		Map<String, String> map = list.get(position);
		TextView tv_zhandian = (TextView) view.findViewById(R.id.tv_Zname);
		TextView tv_jjkf = (TextView) view.findViewById(R.id.tv_jjkf);
		TextView tv_km = (TextView) view.findViewById(R.id.tv_ZKM);
		// Calling equals on the constant avoids a NullPointerException when "status" is missing;
		// that case falls through to the final else.
		if ("2".equals(map.get("status"))) {
			tv_jjkf.setVisibility(View.VISIBLE);
		} else if ("1".equals(map.get("status"))) {
			// "use" and "unuse" must be integer strings. "2" and "4" give "车辆6台", padded with
			// three spaces on each side.
			int used = Integer.parseInt(map.get("use"));
			int unused = (Integer.parseInt(map.get("unuse")));
			tv_jjkf.setText("   " + "车辆" + (used + unused) + "台" + "   ");
			tv_jjkf.setBackgroundResource(R.drawable.distance_shape_orger_white);
			tv_jjkf.setTextColor(cont.getResources().getColor(
					R.color.chage_orgen));
		} else {
			tv_jjkf.setVisibility(View.VISIBLE);
		}
		// Distance must parse as a double or NumberFormatException is thrown. Values over 1000
		// show kilometres, so 3200 gives "距离你3.2KM". Otherwise metres use a lower-case m, so 450
		// gives "距离你450.0m".
		double km = Double.parseDouble(map.get("distance"));
		if (km > 1000) {
			tv_km.setText("距离你" + km / 1000 + "KM");
		} else {
			tv_km.setText("距离你" + km + "m");
		}
		tv_zhandian.setText(map.get("title"));
		return view;
	}

}

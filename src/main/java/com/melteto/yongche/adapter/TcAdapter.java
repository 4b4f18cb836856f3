/*
 * Lists complaint options from string maps, with one text row per map showing its "describe"
 * value. A row is highlighted when its "id" appears in the static list Activity_complaints.map.
 * That shared list is read on every getView call, so it must be non-null, and highlighting follows
 * its contents at the moment each row is drawn.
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
import com.melteto.yongche.added.Activity_complaints;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewHolder")
public class TcAdapter extends BaseAdapter {

	private List<Map<String, String>> list;
	private LayoutInflater minflater;
	private Context cont;

	public TcAdapter(List<Map<String, String>> list, Context cont) {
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
		view = minflater.inflate(R.layout.adapter_tc, null);
		Map<String, String> map = list.get(position);
		TextView tv_adapter_tc = (TextView) view
				.findViewById(R.id.tv_adapter_tc);
		tv_adapter_tc.setText(map.get("describe"));
		// Any count above zero applies the blue shape with login_white text, and a count of 0
		// keeps the layout's default look. Rows are inflated fresh on each call, so an
		// unhighlighted row carries no earlier styling.
		if (id(Activity_complaints.map, list.get(position).get("id")) != 0) {
			tv_adapter_tc.setBackgroundResource(R.drawable.distance_shape_bule);
			tv_adapter_tc.setTextColor(cont.getResources().getColor(R.color.login_white));
		}

		return view;
	}

	/*
	 * 统计列表中该投诉id出现的次数
	 */
	public int id(List<Map<String, String>> list, String id) {
		// Every entry must have an "id" key or equals throws NullPointerException. For example,
		// ids "3", "5", "3" with id "3" return 2.
		int count = 0;
		for (Map<String, String> map : list) {
			if (map.get("id").equals(id)) {
				count++;
			}
		}
		return count;
	}

}

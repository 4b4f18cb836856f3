/*
 * Shows damage descriptions as bubble rows that alternate between left and right alignment. Rows
 * whose id appears in the shared static list Activity_CarDamage.map are highlighted. The activity
 * changes that list and the adapter reads it on each getView, so highlighting follows the
 * selection whenever the list is redrawn.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melteto.yongche.R;
import com.melteto.yongche.added.Activity_CarDamage;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewHolder")
public class CarDamageAdapter extends BaseAdapter {
	private Context cont;
	private LayoutInflater minflater;
	private List<Map<String, String>> list;

	public CarDamageAdapter(List<Map<String, String>> list, Context cont) {
		this.list = list;
		this.cont = cont;
		minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {

		// A null or empty list yields 0, so no row is drawn.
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

	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = minflater.inflate(R.layout.adapter_tc, null);
		Map<String, String> map = list.get(position);
		TextView tv_adapter_tc = (TextView) view
				.findViewById(R.id.tv_adapter_tc);
		tv_adapter_tc.setText(map.get("describe"));
		LinearLayout ll_adapter_complaints = (LinearLayout) view
				.findViewById(R.id.ll_adapter_complaints);
		// Odd positions are pushed right: 0 left, 1 right, 2 left, 3 right; even rows keep the
		// layout's gravity.
		if (position % 2 != 0) {
			ll_adapter_complaints.setGravity(Gravity.RIGHT);
		}
		// Any non-zero match count marks the row as selected and gives it the blue background with
		// white text.
		if (id(Activity_CarDamage.map, list.get(position).get("id")) != 0) {
			tv_adapter_tc.setBackgroundResource(R.drawable.distance_shape_bule);
			tv_adapter_tc.setTextColor(cont.getResources().getColor(R.color.login_white));
		}
			
		return view;
	}
	/**
	 * Counts the entries of list whose "id" equals id, and 0 means not selected. Duplicates are
	 * each counted, so two matching entries give 2. An entry with no "id" key makes equals throw
	 * NullPointerException.
	 */
	public int id(List<Map<String, String>> list,String id){
		int i=0;
		for (Map<String, String> map : list) {
			if (map.get("id").equals(id)) {
				i++;
			}
		}
		return i;
	}
}

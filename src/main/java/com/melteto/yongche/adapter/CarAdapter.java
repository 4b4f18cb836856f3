/*
 * Shows each string map's "title" as a single text row with a fixed left padding; changer replaces
 * the list without requesting a redraw.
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

//自定义adapter 适配器
@SuppressLint("ViewHolder")
public class CarAdapter extends BaseAdapter {
	private LayoutInflater minflater;
	Context cont;
	private List<Map<String, String>> list;

	public CarAdapter(List<Map<String, String>> list, Context cont) {
		this.cont = cont;
		this.list = list;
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
		View view = minflater.inflate(R.layout.adapter_text, null);
		Map<String, String> map = list.get(position);
		TextView tv_adapter_text = (TextView) view
				.findViewById(R.id.tv_adapter_text);
		tv_adapter_text.setText(map.get("title"));
		// Set after inflation, so it overrides the layout's padding: 20 raw pixels on the left,
		// and since setPadding sets all four sides, top, right and bottom become 0.
		tv_adapter_text.setPadding(20, 0, 0, 0);
		return view;
	}

	// 创建一个更新数据的方法
	public void changer(List<Map<String, String>> list) {
		// Only the reference changes; the caller triggers notifyDataSetChanged to see the new
		// list.
		this.list = list;
	}
}

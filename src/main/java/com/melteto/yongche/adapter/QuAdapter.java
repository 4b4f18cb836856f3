/*
 * Lists areas, each row showing "name(total)" from its map. The row whose position equals the
 * static Activity_site.item is highlighted. The adapter reads that field but never writes it.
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
import com.melteto.yongche.show.Activity_site;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewHolder")
public class QuAdapter extends BaseAdapter {
	private List<Map<String, String>> list;
	private Context cont;
	private LayoutInflater minflater;
	public QuAdapter(List<Map<String, String>> list,Context cont) {
		this.list = list;
		this.cont=cont;
		minflater = LayoutInflater.from(cont);
		
		
		
	}
	
	@Override
	public int getCount() {
		return (list != null && list.size() > 0) ?  list.size() : 0;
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
		View view = minflater.inflate(R.layout.adapter_qu, null);
		Map<String,String> map = list.get(position);
		TextView tv_adapterqu_text = (TextView) view.findViewById(R.id.tv_adapterqu_text);
		// For example, name "东区" with total "5" shows "东区(5)".
		tv_adapterqu_text.setText(map.get("name")+ "("+map.get("total")+")");
		// The selection lives in a static field outside the adapter. A change to it shows only
		// when the list view rebuilds its rows. Unselected rows keep the layout colors, since each
		// row is freshly inflated.
		if(Activity_site.item == position){
			tv_adapterqu_text.setBackgroundResource(R.color.login_white);
			// getColor resolves the color resource to an ARGB value. setBackgroundResource, by
			// contrast, takes the resource id directly.
			tv_adapterqu_text.setTextColor(cont.getResources().getColor(R.color.blue));
		}
		return view;
	}
}

/*
 * Shows exchange items held as Exchange objects. Each row gets a cover image through Glide, a
 * title, a price and an optional HOT tag. changer replaces the whole list, and add appends to the
 * list already held. Both then notify the list view so it redraws.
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

import com.bumptech.glide.Glide;
import com.melteto.yongche.R;
import com.melteto.yongche.entity.Exchange;

import java.util.List;

@SuppressLint("ViewHolder")
public class PointAdapter extends BaseAdapter {
	private List<Exchange> list;
	private LayoutInflater minflater;
	Context cont;
	public PointAdapter(List<Exchange> list,Context cont) {
		this.list = list;
		minflater = LayoutInflater.from(cont);
		this.cont=cont;
		
		
		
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
		// A new row is inflated on every call, so the HOT text set below never carries over to
		// another row.
		View view = minflater.inflate(R.layout.adapter_point, null);
		Exchange map = list.get(position);
		TextView tv_adapter_point_sp_name = (TextView) view.findViewById(R.id.tv_adapter_point_sp_name);
		TextView tv_adapter_point_=(TextView) view.findViewById(R.id.tv_adapter_point_);
		TextView tv_adapter_point_num=(TextView) view.findViewById(R.id.tv_adapter_point_num);
		ImageView iv_adapter_point_sp=(ImageView) view.findViewById(R.id.iv_adapter_point_sp);
		// The jz drawable shows until the cover finishes loading.
		Glide.with(cont).load(map.cover).placeholder(R.drawable.jz).into(iv_adapter_point_sp); 
		tv_adapter_point_sp_name.setText(map.title);
		tv_adapter_point_.setText(map.price);
		// Only is_hot equal to "1" sets the HOT label; other rows keep the layout's default text.
		// equals is called on is_hot, so the field must not be null.
		if(map.is_hot.equals("1")){
			tv_adapter_point_num.setText(" HOT ");
		}
		return view;
	}


	/**
	 * Keeps the caller's list object itself, so later changes the caller makes to it show on the
	 * next redraw.
	 */
	public void changer(List<Exchange> list) {
		this.list=list;
		notifyDataSetChanged();
	}
	
	
	/**
	 * Appends into the current list in place, so that list must be non-null and allow add.
	 * notifyDataSetChanged runs once after the loop, so a whole page of items triggers a single
	 * refresh.
	 */
	public void add(List<Exchange> alist) {
		for (Exchange map : alist) {
			list.add(map);
		}
		notifyDataSetChanged();
	}
	
	
}

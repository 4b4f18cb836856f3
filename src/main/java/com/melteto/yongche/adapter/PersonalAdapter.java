/*
 * Lists interaction records. Each row shows a display name, content text, a time and an avatar
 * loaded with Glide. changer swaps in a new list and tells the list view to rebuild. Until then,
 * the list given to the constructor is read directly by getCount, getItem and getView.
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
import com.melteto.yongche.util.GlideRoundTransform;

import java.util.List;
import java.util.Map;

/**
 * 互动记录
 * */
@SuppressLint("ViewHolder")
public class PersonalAdapter extends BaseAdapter {
	Context cont;
	private List<Map<String, String>> list;
	private LayoutInflater minflater;
	public PersonalAdapter(List<Map<String, String>> list, Context cont) {
		this.cont=cont;
		this.list=list;
		minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {
		// A null list gives a count of 0, so no row is requested.
		return  (list != null && list.size() > 0) ?  list.size() : 0;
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
		View view = minflater.inflate(R.layout.personal_adapter, null);
		Map<String,String> map = list.get(position);
		TextView tv_personal_adapter_name = (TextView) view.findViewById(R.id.tv_personal_adapter_name);
		TextView tv_personal_adapter_context=(TextView) view.findViewById(R.id.tv_personal_adapter_context);
		TextView tv_personal_adapter_time=(TextView) view.findViewById(R.id.tv_personal_adapter_time);
		ImageView iv_personal_adapter_hand=(ImageView) view.findViewById(R.id.iv_personal_adapter_hand);
		
		tv_personal_adapter_name.setText(map.get("display_name"));
		tv_personal_adapter_context.setText(map.get("content"));
		tv_personal_adapter_time.setText(map.get("created_at"));
		// The avatar is loaded asynchronously from the head_pic value, with a GlideRoundTransform
		// applied, into this row's image view. getView returns the row before the image arrives.
		Glide.with(cont)
		.load(map.get("head_pic"))
		.transform(new GlideRoundTransform(cont, 50))
		.into(iv_personal_adapter_hand);
		return view;
	}

	/**
	 * Stores the new list by reference instead of copying it. notifyDataSetChanged then makes the
	 * list view call getCount and getView again. Passing null shows an empty list.
	 */
	public void changer(List<Map<String, String>> list2) {
			list=list2;
			notifyDataSetChanged();
	}
}

/*
 * Shows message rows built from Address entries: avatar, poster name, site name, time, message
 * text and a nested list of replies. Each row has a reply button that opens Activity_Reply for
 * that entry's id and expects a result back. The num flag, set only through changer, decides the
 * button's label for every row at once.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melteto.yongche.R;
import com.melteto.yongche.activity.Activity_Reply;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.util.GlideRoundTransform;
import com.melteto.yongche.view.MyListView;

import java.util.List;

@SuppressLint("ViewHolder")
public class Adapter_message extends BaseAdapter {
	/**
	 * Held as an Activity rather than a Context because the reply button calls
	 * startActivityForResult.
	 */
	Activity cont;
	private LayoutInflater minflater;
	private List<Address> list;
	/**
	 * When it is 1, every row's button gets the alternate label; any other value leaves the
	 * layout's own label.
	 */
	int num=0;
	public Adapter_message(List<Address> list, Activity cont) {
		this.cont = cont;
		this.list = list;
		minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {

		// A null or empty list yields 0, so no row is requested until data arrives.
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
		View view = minflater.inflate(R.layout.adapter_message, null);
		final Address map = list.get(position);
		MyListView lv_adaper_second = (MyListView) view
				.findViewById(R.id.lv_adaper_message);
		
		TextView tv_adapter_message_name = (TextView) view
				.findViewById(R.id.tv_adapter_message_name);
		TextView tv_adapter_message_zdname = (TextView) view
				.findViewById(R.id.tv_adapter_message_zdname);
		TextView tv_adapter_message_ly = (TextView) view
				.findViewById(R.id.tv_adapter_message_ly);
		TextView tv_adapter_message_time = (TextView) view
				.findViewById(R.id.tv_adapter_message_time);

		ImageView iv_adapter_message_hand = (ImageView) view
				.findViewById(R.id.iv_adapter_message_hand);
		Glide.with(cont).load(map.head_pic)
		.transform(new GlideRoundTransform(cont, 50)).into(iv_adapter_message_hand);
		Button btn_adapter_message_hf=(Button) view.findViewById(R.id.btn_adapter_message_hf);
		if (num==1) {
			btn_adapter_message_hf.setText("继续回复");
		}
		btn_adapter_message_hf.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(cont, Activity_Reply.class);
	        	intent.putExtra("id",map.id);
	        	// Request code 1; the reply screen's result returns to this Activity's
	        	// onActivityResult, not to the adapter.
	        	cont.startActivityForResult(intent, 1);
			}
		});
		tv_adapter_message_name .setText(map.display_name);
		tv_adapter_message_zdname.setText(map.site_name);
		tv_adapter_message_time.setText(map.created_at);
		tv_adapter_message_ly.setText(map.content);
		// Each row gets a fresh TextAdapter over map.reply for its inner list.
		TextAdapter ta = new TextAdapter(map.reply, cont);
		lv_adaper_second.setAdapter(ta);
		
		return view;
	}

	// 创建一个更新数据的方法
	public void changer(List<Address> list,int num) {
		this.list = list;
		// Both the list and the label flag change together, and the redraw below applies the new
		// flag to all rows.
		this.num=num;
		notifyDataSetChanged();
	}
	
}

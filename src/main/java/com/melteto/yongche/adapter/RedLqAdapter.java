/*
 * Lists the user's red packets. Each row shows a title, an amount and a validity range. The type
 * given to the constructor sets the style for the whole list. With -1, every text is greyed out,
 * the expired image is used, and each row gets a stamp chosen by its status. Other type values
 * leave the layout's default look.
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

import java.util.List;
import java.util.Map;

//我的红包页面ListView
@SuppressLint("ViewHolder")
public class RedLqAdapter extends BaseAdapter {
	private  List<Map<String, String>> list;
	private  Context cont;
	private LayoutInflater minflater;
	/**
	 * Applies to every row alike. Only the value -1 is checked.
	 */
	int type;
	public RedLqAdapter(List<Map<String, String>> list2, Context cont,int type) {
		list=list2;
		this.cont=cont;
		this.type=type;
		minflater=LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {
		return (list!=null&&list.size()>0)?list.size():0;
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

		View view=minflater.inflate(R.layout.redlqadapter, null);
		Map<String, String> map = list.get(position);
		ImageView iv_redlq_red=(ImageView) view.findViewById(R.id.iv_redlq_red);
		ImageView iv_redlq_out=(ImageView) view.findViewById(R.id.iv_redlq_out);
		TextView tv_redlq_money=(TextView) view.findViewById(R.id.tv_redlq_money);
		TextView tv_redlq_time=(TextView) view.findViewById(R.id.tv_redlq_time);
		TextView tv_redlq_title=(TextView) view.findViewById(R.id.tv_redlq_title);
		TextView tv_redadapter_m=(TextView) view.findViewById(R.id.tv_redadapter_m);
		TextView tv_redbaoadapter_site=(TextView) view.findViewById(R.id.tv_redbaoadapter_site);
		tv_redlq_title.setText(map.get("title"));
		tv_redlq_money.setText(map.get("money"));
		// substring(0, 16) keeps the first 16 characters of each time. A value like yyyy-MM-dd
		// HH:mm:ss becomes yyyy-MM-dd HH:mm. A time string shorter than 16 characters, or missing,
		// throws an exception here.
		tv_redlq_time.setText("有效期 "+map.get("start_time").substring(0, 16)+"至 "+map.get("end_time").substring(0, 16));
		
		// Greys the money, title and two label texts, and swaps the packet image for the expired
		// one.
		if(type==-1){
			iv_redlq_red.setImageResource(R.drawable.beoverdue);
			tv_redlq_money.setTextColor(cont.getResources().getColor(R.color.gray));
			tv_redlq_title.setTextColor(cont.getResources().getColor(R.color.gray));
			tv_redadapter_m.setTextColor(cont.getResources().getColor(R.color.gray));
			tv_redbaoadapter_site.setTextColor(cont.getResources().getColor(R.color.gray));
			// Status "1" shows the chapter_use stamp, and any other status shows
			// chapter_beoverdue. equals is called on the value, so "status" must be present.
			iv_redlq_out.setImageResource(map.get("status").equals("1")?R.drawable.chapter_use:R.drawable.chapter_beoverdue);
		}
		return view;
	}

}

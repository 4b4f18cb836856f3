/*
 * Shows violation records as list rows. Each map supplies a time, an action text, a type code and
 * a status code. The row turns the type code into a category label and the status code into an
 * icon. The list passed to the constructor is kept by reference and read by getCount, getItem and
 * getView.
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

/**
 * 违章记录展示
 * */
@SuppressLint("ViewHolder")
public class OffencesAdatper extends BaseAdapter {
	private List<Map<String, String>> list;
	Context cont;
	private LayoutInflater minflater;
	public OffencesAdatper(List<Map<String, String>> list,Context cont) {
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

	@SuppressLint({ "ResourceAsColor", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = minflater.inflate(R.layout.offencesadapter, null);
		Map<String,String> map = list.get(position);
		TextView tv_off_time=(TextView) view.findViewById(R.id.tv_off_time);
		ImageView iv_off_untreated=(ImageView) view.findViewById(R.id.iv_off_untreated);
		TextView tv_off_type=(TextView) view.findViewById(R.id.tv_off_type);
		TextView tv_offencesadapter_time=(TextView) view.findViewById(R.id.tv_offencesadapter_time);
		tv_offencesadapter_time.setText(map.get("created_at"));
		// A switch on a String matches with equals. 0+"", 1+"" and 2+"" are the constant strings
		// "0", "1" and "2". Any other code leaves the label's layout text unchanged. A null "type"
		// value makes a string switch throw a NullPointerException.
		switch (map.get("type")) {
		case 0+"":
			tv_off_type.setText("交通违章");
			break;
		case 1+"":
			tv_off_type.setText("交通事故");
			break;
		case 2+"":
			tv_off_type.setText("违规行为");
			break;
		default:
			break;
		}
		tv_off_time.setText(map.get("action"));
		
		// Status "0" picks the untreated icon and "1" the processed icon. Any other value keeps
		// the layout's image. equals is called on the map value, so every record needs a "status"
		// key.
		if(map.get("status").equals(0+"")){
			iv_off_untreated.setImageResource(R.drawable.untreated);
		}else if(map.get("status").equals(1+"")){
			iv_off_untreated.setImageResource(R.drawable.alreadyprocessed);
		}
		return view;
	}

}

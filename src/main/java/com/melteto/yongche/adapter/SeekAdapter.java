/*
 * Lists sites as search results. Each row shows a title, an address and a distance in M or KM. An
 * open site also shows its vehicle count, while any other site gets a grey "coming soon" style.
 * changer replaces the held list but does not notify.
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
public class SeekAdapter extends BaseAdapter {
	Context cont;
	private List<Map<String, String>> list;
	private LayoutInflater minflater;
	public SeekAdapter(List<Map<String, String>> list,Context cont) {
		this.cont=cont;
		this.list=list;
		minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {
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
		View view = minflater.inflate(R.layout.adapter_seek, null);
		Map<String,String> map = list.get(position);
		TextView tv_seek_distance = (TextView) view.findViewById(R.id.tv_seek_distance);
		TextView tv_seek_num=(TextView) view.findViewById(R.id.tv_seek_num);
		TextView tv_seek_icon = (TextView) view.findViewById(R.id.tv_seek_icon);
		TextView tv_seek_title=(TextView) view.findViewById(R.id.tv_seek_title);
		TextView tv_seek_address=(TextView) view.findViewById(R.id.tv_seek_address);

		
		tv_seek_title.setText(map.get("title"));
		// An empty distance leaves the text unset. Otherwise the value is parsed as a double.
		// Values above 1000 are divided by 1000 and shown with KM, so "1500" gives "1.5KM". Values
		// of 1000 or less keep M with Double's formatting, so "800" gives "800.0M" and "1000"
		// gives "1000.0M".
		if(!map.get("distance").equals("")){
			tv_seek_distance.setText(Double.parseDouble(map.get("distance")) > 1000 ? Double.parseDouble(map.get("distance")) / 1000 + "KM" : Double.parseDouble(map.get("distance")) + "M");
		}
		tv_seek_address.setText(map.get("address"));
		// Status "1" shows the total of use and unuse, so 3 and 2 give "  车辆5台  ". Both values
		// must parse as ints, or parseInt throws NumberFormatException. Any other status swaps in
		// the weikai icon, the "即将开放" label and a grey shape and text color.
		if(map.get("status").equals("1")){
			int use=Integer.parseInt(map.get("use"));
			int unuse=Integer.parseInt(map.get("unuse"));
			tv_seek_num.setText("  车辆"+(use+unuse)+"台  ");
		}else{
			tv_seek_icon.setBackgroundResource(R.drawable.weikai);
			tv_seek_num.setText("  即将开放  ");
			tv_seek_num.setBackgroundResource(R.drawable.distance_shape_gray_white);
			tv_seek_num.setTextColor(cont.getResources().getColor(R.color.gray));
		}
		return view;
	}

	/**
	 * Only swaps the list reference and does not call notifyDataSetChanged. The list view shows
	 * the new data only once the caller notifies it or it rebuilds its rows for another reason.
	 */
	public void changer(List<Map<String, String>> list2) {
		list=list2;
	}




}

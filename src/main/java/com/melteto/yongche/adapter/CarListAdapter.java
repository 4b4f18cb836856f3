/*
 * Builds car rows from string maps: picture, name, plate number, charge level, an estimated range,
 * and a status icon and label. Status comes from comparing the charge level with the
 * electricity_min threshold given at construction, and power_status picks between two icon sets. A
 * special-price row is shown only for cars flagged with special_price "1".
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melteto.yongche.R;
import com.melteto.yongche.util.RegularUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewHolder")
public class CarListAdapter extends BaseAdapter {
	private List<Map<String, String>> list;
	private Context cont;
	private LayoutInflater minflater;
	/**
	 * A car counts as rentable only when its electricity is strictly greater than this, so a value
	 * equal to it shows as low battery.
	 */
	int electricity_min;

	// 自定义一个适配器
	public CarListAdapter(List<Map<String, String>> list, Context cont,
			int electricity_min) {
		this.list = list;
		this.cont = cont;
		this.electricity_min = electricity_min;
		// 从context对象去得到一个填充器
		minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = minflater.inflate(R.layout.listview_car_layout, null);
		Map<String, String> map = list.get(position);
		TextView tv_carname = (TextView) view.findViewById(R.id.tv_carname);
		TextView tv_carnum = (TextView) view.findViewById(R.id.tv_carnum);
		TextView tv_cardl = (TextView) view.findViewById(R.id.tv_cardl);
		TextView tv_carlc = (TextView) view.findViewById(R.id.tv_carlc);
		ImageView iv_car = (ImageView) view.findViewById(R.id.iv_car);

		TextView tv_carzt = (TextView) view.findViewById(R.id.tv_carzt);
		ImageView iv_carzt = (ImageView) view.findViewById(R.id.iv_carzt);
		TextView tv_specialcar_num = (TextView) view
				.findViewById(R.id.tv_specialcar_num);
		LinearLayout ll_specialcar = (LinearLayout) view
				.findViewById(R.id.ll_specialcar);
		// Only "1" reveals the special-price row; a missing special_price key throws
		// NullPointerException here.
		if (map.get("special_price").equals("1")) {
			ll_specialcar.setVisibility(View.VISIBLE);
			tv_specialcar_num.setText(map.get("free_hour") + "小时内免时长费");
		}
		// 图片下载加载图片
		if (RegularUtils.isURL(map.get("head_pic"))) {
			// The picture is loaded only when RegularUtils.isURL accepts head_pic; otherwise the
			// layout's own image stays.
			Glide.with(cont).load(map.get("head_pic")).into(iv_car);
		}
		tv_carname.setText(map.get("title"));
		tv_carnum.setText(" " + map.get("car_no") + " ");
		tv_cardl.setText(map.get("electricity"));
		// Estimated range is total_mileage * electricity / 100, printed as a double: 150 and 80
		// give 150 * 80 / 100 = 120.0.
		tv_carlc.setText((Double.parseDouble(map.get("total_mileage")) * Double
				.parseDouble(map.get("electricity")) / 100) + "");
		// Written as "0".equals so a missing power_status does not throw and falls into the else
		// branch with the other icon pair.
		if ("0".equals(map.get("power_status"))) {
			// With electricity_min 20, a charge of "35" gives the rentable icon and blue label,
			// while "20" gives the low-battery icon and red label.
			iv_carzt.setImageResource(Double.parseDouble(map.get("electricity"))>electricity_min?R.drawable.carkezu:R.drawable.didianliang);
			tv_carzt.setText(Double.parseDouble(map.get("electricity"))>electricity_min?"可租用":"低电量");
			tv_carzt.setTextColor(cont.getResources().getColor(Double.parseDouble(map.get("electricity"))>electricity_min?R.color.blue:R.color.red));
		} else {
			iv_carzt.setImageResource(Double.parseDouble(map.get("electricity"))>electricity_min?R.drawable.kezuchon:R.drawable.dichon);
			tv_carzt.setText(Double.parseDouble(map.get("electricity"))>electricity_min?"可租用":"低电量");
			tv_carzt.setTextColor(cont.getResources().getColor(Double.parseDouble(map.get("electricity"))>electricity_min?R.color.blue:R.color.red));
		}
		return view;
	}

}

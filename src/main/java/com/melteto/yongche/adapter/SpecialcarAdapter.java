/*
 * Renders rows of the adapter_specialcar layout from string maps. Each row shows an image that
 * Glide loads from "sj_pic", a title, the car count with a 台 suffix, a distance and an address.
 * Each row also gets two click handlers. The detail area starts VehicleList with the row's fields
 * as Intent extras. The map icon passes the row's coordinates and the static Location.lng/lat to
 * DialogUtil.show.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melteto.yongche.Location;
import com.melteto.yongche.R;
import com.melteto.yongche.VehicleList;
import com.melteto.yongche.dialog.DialogUtil;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewHolder")
public class SpecialcarAdapter extends BaseAdapter {

	private List<Map<String, String>> list;
	private LayoutInflater minflater;
	/**
	 * Serves as the Glide request owner, as the Intent's source context and as the object that
	 * calls startActivity.
	 */
	Activity cont;

	public SpecialcarAdapter(List<Map<String, String>> list, Activity cont) {
		this.cont = cont;
		this.list = list;
		this.minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {
		return (list != null && list.size() > 0) ? list.size() : 0;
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
	public View getView(int position, View view, ViewGroup parent) {
		view = minflater.inflate(R.layout.adapter_specialcar, null);
		TextView tv_specialcar_name = (TextView) view
				.findViewById(R.id.tv_specialcar_name);
		TextView tv_specialcar_num = (TextView) view
				.findViewById(R.id.tv_specialcar_num);
		TextView tv_specialcar_km = (TextView) view
				.findViewById(R.id.tv_specialcar_km);
		TextView tv_specialcar_dis = (TextView) view
				.findViewById(R.id.tv_specialcar_dis);
		ImageView iv_specialcar_image = (ImageView) view.findViewById(R.id.iv_specialcar_image);

		// Final so the anonymous listeners below can capture it. Each listener reads its values
		// from this map when clicked, not when the row is built.
		final Map<String, String> map = list.get(position);
		Glide.with(cont).load(map.get("sj_pic")).into(iv_specialcar_image);
		tv_specialcar_name.setText(map.get("title"));
		tv_specialcar_num.setText(map.get("car_num") + "台");
		// Over 1000 is divided by 1000 and gets "KM", so "1500" shows "1.5KM". Otherwise the
		// parsed value gets "M", so "800" shows "800.0M". A missing or unparsable distance throws
		// here, because nothing guards this line.
		tv_specialcar_km
				.setText(Double.parseDouble(map.get("distance")) > 1000 ? String
						.valueOf(Double.parseDouble(map.get("distance")) / 1000)
						+ "KM" : String.valueOf(Double.parseDouble(map
						.get("distance")))
						+ "M");
		tv_specialcar_dis.setText(map.get("address"));
		view.findViewById(R.id.ll_specialcar_xq).setOnClickListener(

				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Some extras are renamed on the way: car_num goes out as "use" and sj_pic
						// as "zy_pic". The receiving activity gets only these key names.
						Intent intent = new Intent(cont, VehicleList.class);
						intent.putExtra("id", map.get("id"));
						intent.putExtra("zy_pic", map.get("sj_pic"));
						intent.putExtra("use", map.get("car_num"));
						intent.putExtra("title", map.get("title"));
						intent.putExtra("address", map.get("address"));
						intent.putExtra("distance", map.get("distance"));
						intent.putExtra("lat", map.get("lat"));
						intent.putExtra("lng", map.get("lng"));
						intent.putExtra("describe", map.get("describe"));
						intent.putExtra("phone", map.get("phone"));
						cont.startActivity(intent);
					}
				});
		view.findViewById(R.id.iv_specialcar_map).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Passes the row's lng and lat first, then Location's static lng and lat,
						// which are read and converted with String.valueOf at click time.
						DialogUtil.show(
								cont,
								map.get("lng"),
								map.get("lat"),
								String.valueOf(Location.lng),
								String.valueOf(Location.lat));
					}
				});

		return view;
	}

	/**
	 * Replaces the list reference only; no data-set observer is notified here.
	 */
	public void changer(List<Map<String, String>> list) {
		this.list = list;
	}

}

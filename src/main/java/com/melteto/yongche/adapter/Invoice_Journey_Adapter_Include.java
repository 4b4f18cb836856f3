/*
 * Read-only list of trip records for invoicing, one row per Car with car title, start and end
 * sites, plate, creation time and amount. It reuses the selectable trip row layout but hides the
 * checkbox, so rows carry no selection and no click handling. changer swaps the records and
 * redraws.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melteto.yongche.R;
import com.melteto.yongche.entity.Car;

import java.util.List;

@SuppressLint("ViewHolder")
public class Invoice_Journey_Adapter_Include extends BaseAdapter {
	List<Car> list;
	LayoutInflater minflater;
	Activity cont;

	public Invoice_Journey_Adapter_Include(List<Car> list, Activity cont) {
		this.list = list;
		this.minflater = LayoutInflater.from(cont);
		this.cont = cont;
	}

	@Override
	public int getCount() {
		// A null list shows as empty instead of throwing.
		if (null != list && list.size() > 0) {

			return list.size();
		} else {
			return 0;
		}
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
		// Each call inflates a new row from the shared trip layout, which includes a checkbox.
		convertView = minflater.inflate(R.layout.invoice_journey_adapter, null);

		TextView tv_adapter_invoice_journey_title = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_journey_title);
		TextView tv_adapter_invoice_journey_qu = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_journey_qu);
		TextView tv_adapter_invoice_journey_huan = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_journey_huan);
		TextView tv_adapter_invoice_journey_no = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_journey_no);
		TextView tv_adapter_invoice_journey_time = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_journey_time);
		TextView tv_adapter_invoice_journey_money = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_journey_money);
		CheckBox rb_adapter_invoice_journey = (CheckBox) convertView
				.findViewById(R.id.rb_adapter_invoice_journey);

		Car car = list.get(position);

		tv_adapter_invoice_journey_title.setText(car.car_title);
		// The amount gets a yuan sign prefix, e.g. a money value printing as 12.5 shows as ￥12.5.
		tv_adapter_invoice_journey_money.setText("￥" + car.money);
		tv_adapter_invoice_journey_time.setText(car.created_at);
		tv_adapter_invoice_journey_qu.setText(car.start_site_title);
		tv_adapter_invoice_journey_huan.setText(car.end_site_title);
		tv_adapter_invoice_journey_no.setText(car.car_no);

		// GONE rather than INVISIBLE, so the checkbox takes no space and the row cannot be
		// toggled.
		rb_adapter_invoice_journey.setVisibility(View.GONE);

		return convertView;
	}

	/**
	 * Replaces the list reference and redraws at once.
	 */
	public void changer(List<Car> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}
}

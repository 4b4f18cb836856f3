/*
 * Shows trip records as selectable invoice rows for Invoice_Journey: car title, start and end
 * sites, plate, time and amount for each Car. list holds the trips and mcar holds the ones already
 * picked. A row starts checked when its id matches a picked Car, and each checkbox click reports
 * the Car back through the screen's add or remove, so the screen owns the selection.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.melteto.yongche.R;
import com.melteto.yongche.activity.Invoice_Journey;
import com.melteto.yongche.entity.Car;

import java.util.List;

/**
 * 行程发票
 * 
 * */
@SuppressLint("ViewHolder")
public class Invoice_Journey_Adapter extends BaseAdapter {
	List<Car> list;
	LayoutInflater minflater;
	Invoice_Journey cont;
	List<Car> mcar;

	public Invoice_Journey_Adapter(List<Car> list, Invoice_Journey cont,
			List<Car> mcar) {
		this.list = list;
		this.minflater = LayoutInflater.from(cont);
		this.cont = cont;
		this.mcar = mcar;
	}

	@Override
	public int getCount() {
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
		// Rows are inflated fresh and start unchecked, so the loop below is the only thing that
		// checks a row.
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
		final TextView tv_adapter_invoice_journey_money = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_journey_money);
		final CheckBox rb_adapter_invoice_journey = (CheckBox) convertView
				.findViewById(R.id.rb_adapter_invoice_journey);

		final Car car = list.get(position);

		tv_adapter_invoice_journey_title.setText(car.car_title);
		tv_adapter_invoice_journey_money.setText("￥" + car.money);
		tv_adapter_invoice_journey_time.setText(car.created_at);
		tv_adapter_invoice_journey_qu.setText(car.start_site_title);
		tv_adapter_invoice_journey_huan.setText(car.end_site_title);
		tv_adapter_invoice_journey_no.setText(car.car_no);

		// Compares ids with equals, so a picked Car matches its row even when it is a different
		// object; there is no early exit, so a duplicate in mcar just checks the row again.
		for (int i = 0; i < mcar.size(); i++) {
			if (mcar.get(i).id.equals(car.id)) {
				rb_adapter_invoice_journey.setChecked(true);
			}
		}

		rb_adapter_invoice_journey.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// isChecked already holds the state after this click's toggle: checked adds the
				// Car, unchecked removes it.
				if (rb_adapter_invoice_journey.isChecked()) {

					cont.add(car);

				} else {
					cont.remove(car);
				}

			}
		});

		return convertView;
	}

	/**
	 * Swap both lists in one call so the selection and the records stay consistent, then redraw.
	 */
	public void changer(List<Car> list, List<Car> mcar) {
		this.list = list;
		this.mcar = mcar;
		this.notifyDataSetChanged();
	}
}

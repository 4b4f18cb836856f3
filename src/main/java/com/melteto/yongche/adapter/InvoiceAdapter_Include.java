/*
 * Read-only list of balance top-up records for invoicing. Each row shows the same fixed title plus
 * the amount and creation time of one Car, using the selectable invoice row layout with its
 * checkbox hidden. changer swaps the records and redraws the list at once.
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
public class InvoiceAdapter_Include extends BaseAdapter {
	List<Car> list ;
	LayoutInflater minflater;
	Activity cont;
	public InvoiceAdapter_Include(List<Car> list, Activity cont) {
		this.list = list;
		this.minflater = LayoutInflater.from(cont);
		this.cont=cont;
	}

	@Override
	public int getCount() {
		// A null list is treated as empty and shows no rows.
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
		// Every row is inflated fresh from the selectable layout, so the checkbox has to be hidden
		// again for each row, as done below.
		convertView = minflater.inflate(R.layout.adapter_invoice, null);

		TextView tv_adapter_invoice_title = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_title);
		TextView tv_adapter_invoice_time = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_time);
		TextView tv_adapter_invoice_money = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_money);
		CheckBox rb_adapter_invoice_ = (CheckBox) convertView
				.findViewById(R.id.rb_adapter_invoice_);

		Car car = list.get(position);
		
		tv_adapter_invoice_title.setText("余额充值");
		tv_adapter_invoice_money.setText("￥" + car.money);
		tv_adapter_invoice_time.setText(car.created_at);
		// GONE rather than INVISIBLE, so the checkbox also gives up its space and cannot be
		// toggled.
		rb_adapter_invoice_.setVisibility(View.GONE);
		
		return convertView;
	}
	public void changer(List<Car> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}
}

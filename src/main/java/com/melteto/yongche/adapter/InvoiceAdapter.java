/*
 * Shows balance top-up records as selectable invoice rows for Invoice_Balance. list holds every
 * record and mcar holds the ones already chosen. A row starts checked when its Car id matches one
 * in mcar, and toggling the checkbox reports that Car back through the screen's add or remove.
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
import com.melteto.yongche.activity.Invoice_Balance;
import com.melteto.yongche.entity.Car;

import java.util.List;

/**
 * 余额发票
 * 
 * */
@SuppressLint("ViewHolder")
public class InvoiceAdapter extends BaseAdapter {
	List<Car> list ;
	LayoutInflater minflater;
	Invoice_Balance cont;
	List<Car> mcar;
	public InvoiceAdapter(List<Car> list, Invoice_Balance cont,List<Car> mcar) {
		this.list = list;
		this.minflater = LayoutInflater.from(cont);
		this.cont=cont;
		this.mcar=mcar;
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
		convertView = minflater.inflate(R.layout.adapter_invoice, null);
		TextView tv_adapter_invoice_title = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_title);
		TextView tv_adapter_invoice_time = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_time);
		final TextView tv_adapter_invoice_money = (TextView) convertView
				.findViewById(R.id.tv_adapter_invoice_money);
		final CheckBox rb_adapter_invoice_ = (CheckBox) convertView
				.findViewById(R.id.rb_adapter_invoice_);

		final Car car = list.get(position);
		
		tv_adapter_invoice_title.setText("余额充值");
		tv_adapter_invoice_money.setText("￥" + car.money);
		tv_adapter_invoice_time.setText(car.created_at);
		
		// Matches by id value, not by object, so a chosen Car from a reloaded list still checks
		// its row; a null id on an mcar entry throws NullPointerException.
		for (int i = 0; i < mcar.size(); i++) {
			if (mcar.get(i).id.equals(car.id)) {
				rb_adapter_invoice_.setChecked(true);
			}
			
		}
		
		
		rb_adapter_invoice_.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// By the time the click listener runs, the checkbox has already toggled, so
				// isChecked gives the new state.
				if (rb_adapter_invoice_.isChecked()) {
					
					cont.add(car);
					
				}else {
					cont.remove(car);
				}
				
			}
		});
		
		return convertView;
	}
	/**
	 * Replaces both lists together and redraws, keeping the check marks in step with the new
	 * records.
	 */
	public void changer(List<Car> list,List<Car> mcar) {
		this.list = list;
		this.mcar=mcar;
		this.notifyDataSetChanged();
	}
}

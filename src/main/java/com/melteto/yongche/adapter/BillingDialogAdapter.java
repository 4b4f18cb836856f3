/*
 * Lists pricing options for a dialog from string maps, one text line per entry made from the
 * title, the workday per-minute price and the holiday per-minute price.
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

//自定义adapter 适配器
@SuppressLint("ViewHolder")
public class BillingDialogAdapter extends BaseAdapter {
	private LayoutInflater minflater;
	Context cont;
	private List<Map<String, String>> list;

	public BillingDialogAdapter(List<Map<String, String>> list, Context cont) {
		this.cont = cont;
		this.list = list;
		minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {

		// A null or empty list yields 0, so no row is drawn.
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
		View view = minflater.inflate(R.layout.adapter_text2, null);
		Map<String, String> map = list.get(position);
		TextView tv_adapter_text = (TextView) view
				.findViewById(R.id.tv_adapter_text2);
		// Missing keys are concatenated as the text "null" rather than throwing. Example: title
		// "A", pre_price_workday "0.5", pre_price "0.8" gives "A车型,收费0.5/分钟(节假日0.8/分钟)".
		tv_adapter_text.setText(map.get("title") + "车型,收费"+map.get("pre_price_workday")+"/分钟(节假日"+map.get("pre_price")+"/分钟)");

		return view;
	}

	// 创建一个更新数据的方法
	public void changer(List<Map<String, String>> list) {
		// Only the reference changes and no redraw is requested here, so the caller calls
		// notifyDataSetChanged for the view to update.
		this.list = list;
	}
}

/*
 * Binds a list of string maps, one per earnings record, to the rows of a list view. Each row reads
 * the keys remark, created_at and effect_money from its map. The list given to the constructor is
 * kept by reference, and the count, item and row methods all read from it.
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

//线上收益
@SuppressLint("ViewHolder")
public class MoneyGetAdapter extends BaseAdapter {
	private  List<Map<String, String>> list;
	private  Context  cont;
	private LayoutInflater minflater;
	public MoneyGetAdapter(List<Map<String, String>> list2, Context cont) {
		list=list2;
		this.cont=cont;
		minflater=LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {
		// A null list counts as empty. The list view then asks for no rows, so getItem and getView
		// are not reached with a null list.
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

		// Every call inflates a new row from the layout and ignores convertView. Any look a row
		// shows comes only from this call.
		View view=minflater.inflate(R.layout.moneyadapter, null);
		Map<String, String> map = list.get(position);
		TextView tv_money_time=(TextView) view.findViewById(R.id.tv_money_time);
		TextView tv_money_msg=(TextView) view.findViewById(R.id.tv_money_msg);
		TextView tv_money_money=(TextView) view.findViewById(R.id.tv_money_money);
		tv_money_time.setText(map.get("remark"));
		tv_money_msg.setText(map.get("created_at"));
		// The amount is prefixed with a yuan sign and not otherwise formatted. A missing key would
		// show as "￥null", because Java string concatenation turns null into "null".
		tv_money_money.setText("￥"+map.get("effect_money"));
		return view;
	}

}

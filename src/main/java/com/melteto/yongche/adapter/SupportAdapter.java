/*
 * Shows a list of State objects as rows with an amount followed by 元 and a status line whose text
 * and colour depend on the object's status code. getView reads the money and status fields
 * directly from each State. changer swaps the list without notifying observers.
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
import com.melteto.yongche.entity.State;

import java.util.List;

@SuppressLint("ViewHolder") public class SupportAdapter extends BaseAdapter{
	
	private List<State> list;
	private LayoutInflater minflater;
	Context cont;
	
	public SupportAdapter(List<State> list,Context cont){
		this.cont=cont;
		this.list=list;
		this.minflater=LayoutInflater.from(cont);
	}
	
	@Override
	public int getCount() {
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

	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view=minflater.inflate(R.layout.support_adapter, null);
		State map = list.get(position);
		TextView tv_support_status = (TextView) view.findViewById(R.id.tv_support_status);
		TextView tv_support_money = (TextView) view.findViewById(R.id.tv_support_money);		
		// String.valueOf accepts money whatever its declared type, and the 元 suffix is appended
		// unchanged.
		tv_support_money.setText(String.valueOf(map.money)+"元");
		// A String switch throws NullPointerException when status is null. Codes 0 and 2 use
		// chage_orgen, 1 and 3 use blue, and -1 uses black. Any other code leaves the status text
		// and colour as the layout sets them.
		switch (map.status) {
		case "0":
			tv_support_status.setText("等待付款");
			tv_support_status.setTextColor(cont.getResources().getColor(R.color.chage_orgen));
			break;
		case "1":
			tv_support_status.setText("已付款");
			tv_support_status.setTextColor(cont.getResources().getColor(R.color.blue));
			break;
		case "2":
			tv_support_status.setText("退款中");
			tv_support_status.setTextColor(cont.getResources().getColor(R.color.chage_orgen));
			break;
		case "3":
			tv_support_status.setText("退款成功");
			tv_support_status.setTextColor(cont.getResources().getColor(R.color.blue));
			break;
		case "-1":
			tv_support_status.setText("退款失败,请联系客服");
			tv_support_status.setTextColor(cont.getResources().getColor(R.color.black));
			break;
		default:
			break;
		}
		return view;
	}

	/**
	 * Replaces the list reference only; no data-set observer is notified here.
	 */
	public void changer(List<State> list){
		this.list=list;
	}
}

/*
 * Renders current and past trip orders from a list of string maps, one row per order, filling in
 * car, plate, start and end site, time and paid amount. The "status" value sets the label and its
 * colour, and it also decides where the status label and the details link navigate. "2" opens
 * PayTheFare, "3" opens HistoryIndent for that order's id, "1" opens TheCarAlso, and "-1" hides
 * the action areas. add appends to the same list the adapter reads from.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melteto.yongche.PayTheFare;
import com.melteto.yongche.R;
import com.melteto.yongche.TheCarAlso;
import com.melteto.yongche.sidepull.HistoryIndent;

import java.util.List;
import java.util.Map;

/**
 * 当前订单和历史订单
 * */
@SuppressLint("ViewHolder")
public class HistoryAdatper extends BaseAdapter {
	private List<Map<String, String>> list;
	private LayoutInflater minflater;
	private Context cont;

	public HistoryAdatper(List<Map<String, String>> list, Context cont) {
		this.list = list;
		this.cont = cont;
		minflater = LayoutInflater.from(cont);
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

	@SuppressLint({ "ResourceAsColor", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each call inflates a new row, so views hidden for a cancelled order never carry over
		// into rows drawn for other statuses.
		convertView = minflater.inflate(R.layout.historyadapter, null);
		TextView tv_ckxq = (TextView) convertView.findViewById(R.id.tv_ckxq);
		final Map<String, String> map = list.get(position);
		LinearLayout ll_hisadapter_huanche = (LinearLayout) convertView
				.findViewById(R.id.ll_hisadapter_huanche2);
		TextView tv_status = (TextView) convertView
				.findViewById(R.id.tv_status);
		TextView tv_carname = (TextView) convertView
				.findViewById(R.id.tv_carname);
		TextView tv_carpai = (TextView) convertView.findViewById(R.id.tv_carpai);
		TextView tv_starttime = (TextView) convertView
				.findViewById(R.id.tv_starttime);
		
		TextView tv_endtime = (TextView) convertView
				.findViewById(R.id.tv_endtime);
		TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
		TextView tv_money = (TextView) convertView.findViewById(R.id.tv_money);

		tv_carname.setText(map.get("title"));
		tv_carpai.setText("  "+map.get("car_no")+"  ");
		tv_starttime.setText(map.get("start_site"));
		tv_endtime.setText(map.get("end_site"));
		tv_time.setText(map.get("created_at"));
		tv_money.setText("￥"+map.get("real_money"));
		// A switch on a String needs a non-null "status", so a map without one throws
		// NullPointerException here; unknown codes leave the label as the layout default.
		switch (map.get("status")) {
		case "2":
			tv_status.setText("待付款");
			tv_status.setTextColor(cont.getResources().getColor(R.color.red));
			break;
		case "3":
			tv_status.setText("已完成");
			tv_status.setTextColor(cont.getResources().getColor(
					R.color.text_green));
			break;
		case "1":
			tv_status.setText("--");
			tv_status.setTextColor(cont.getResources().getColor(
					R.color.text_green));
			break;
		case "-1":
			tv_status.setText("已取消");
			tv_status.setTextColor(cont.getResources().getColor(R.color.gray));
			// Both click handlers do nothing for "-1", so the second action block and the details
			// link are removed from the layout.
			ll_hisadapter_huanche.setVisibility(View.GONE);
			tv_ckxq.setVisibility(View.GONE);
			
			
			break;
		default:
			break;
		}
		
		// map is final so this listener, which runs later, still reads the status of this row's
		// order.
		tv_status.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch (map.get("status")) {
				case "2":
					cont.startActivity(new Intent(cont,PayTheFare.class));
					break;
				case "3":
					Intent i=new Intent(cont,HistoryIndent.class);
					i.putExtra("id", map.get("id"));
					// Both handlers pass the same "id" and "if" extras, so HistoryIndent receives
					// identical input from either view.
					i.putExtra("if", "no");
					cont.startActivity(i);
					break;
				case "1":
					cont.startActivity(new Intent(cont,TheCarAlso.class));
					break;
				case "-1":
					
					break;
				default:
					
					break;
				}
				
			}
		});
		
		tv_ckxq.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = null;
				// "-1" and any unknown status open nothing.
				switch (map.get("status")) {
				case "2":
					i=new Intent(cont,PayTheFare.class);
					break;
				case "3":
					i=new Intent(cont,HistoryIndent.class);
					i.putExtra("id", map.get("id"));
					i.putExtra("if", "no");
					break;
				case "1":
					i=new Intent(cont,TheCarAlso.class);
					break;
				case "-1":
					return;
				default:
					return;
				}
				// Reached only when a case above assigned i, so i is never null here.
				cont.startActivity(i);
			}
		});
		return convertView;
	}
	/**
	 * Appends to the list shared with the caller without notifying; call notifyDataSetChanged
	 * afterwards for the new row to appear.
	 */
	public void add(Map<String, String> map){
		list.add(map);
	}
	
}

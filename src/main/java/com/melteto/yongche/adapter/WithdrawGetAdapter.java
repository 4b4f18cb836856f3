/*
 * Shows withdrawal records from string maps. Each row has an amount, a message and the
 * "updated_at" time, filled according to the record's "status" code. Codes 0, 1 and 2 show the
 * money with a "-￥" prefix and a message that depends on the code. Code -1 replaces the amount
 * with a failure label and shows "err_code_des" as the message.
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

@SuppressLint("ViewHolder")
public class WithdrawGetAdapter extends BaseAdapter {

	private List<Map<String, String>> list;
	private LayoutInflater minflater;
	private Context cont;

	public WithdrawGetAdapter(List<Map<String, String>> list, Context cont) {
		this.list = list;
		this.cont = cont;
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		view = minflater.inflate(R.layout.withdrawgetadapter, null);
		Map<String, String> map = list.get(position);
		TextView tv_withdraw_money = (TextView) view
				.findViewById(R.id.tv_withdraw_money);
		TextView tv_withdraw_msg = (TextView) view
				.findViewById(R.id.tv_withdraw_msg);
		TextView tv_withdraw_time = (TextView) view
				.findViewById(R.id.tv_withdraw_time);

		// A String switch throws NullPointerException when "status" is missing. An unknown code
		// leaves all three views as inflated. For code 2, money "50" shows "-￥50", and the message
		// is the "refund_channel" value rather than a fixed label.
		switch (map.get("status")) {
		case "0":
			tv_withdraw_money.setText("-￥" + map.get("money"));
			tv_withdraw_msg.setText("待提现");
			tv_withdraw_time.setText(map.get("updated_at"));
			break;
		case "1":
			tv_withdraw_money.setText("-￥" + map.get("money"));
			tv_withdraw_msg.setText("退款中");
			tv_withdraw_time.setText(map.get("updated_at"));
			break;
		case "2":
			tv_withdraw_money
					.setText("-￥" + map.get("money"));
			tv_withdraw_msg.setText(map.get("refund_channel"));
			tv_withdraw_time.setText(map.get("updated_at"));
			break;
		case "-1":
			tv_withdraw_money.setText("退款失败");
			tv_withdraw_msg.setText(map.get("err_code_des"));
			tv_withdraw_time.setText(map.get("updated_at"));
			break;
		default:
			break;
		}

		return view;
	}

}

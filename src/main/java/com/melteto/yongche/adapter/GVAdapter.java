/*
 * Feeds a grid of recharge options, one row per map in the caller's list, showing the amount from
 * "money" and the bonus from "zs". The row whose position equals the static Recharge.itnet is
 * drawn in the selected style. That index is read only while rows are drawn, so the highlight
 * moves only when the grid redraws.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melteto.yongche.R;
import com.melteto.yongche.wxapi.Recharge;

import java.util.List;
import java.util.Map;

/**
 * 充值列表
 * */
@SuppressLint("ViewHolder")
public class GVAdapter extends BaseAdapter {
	private List<Map<String, String>> list;
	private LayoutInflater minflater;
	private Context cont;

	public GVAdapter(List<Map<String, String>> list, Context cont) {
		this.list = list;
		this.cont = cont;
		minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows no rows instead of throwing.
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
		// A fresh row is inflated on every call, so each row starts in the layout's default
		// colours and icon, and only the selected row needs restyling below.
		convertView = minflater.inflate(R.layout.gv_adapter, null);
		Map<String, String> map = list.get(position);
		TextView tv_gv_adapter_mongey = (TextView) convertView
				.findViewById(R.id.tv_gv_adapter_mongey);
		TextView tv_gv_adapter_zs = (TextView) convertView
				.findViewById(R.id.tv_gv_adapter_zs);
		ImageView iv_gv_adapter_bc = (ImageView) convertView
				.findViewById(R.id.iv_gv_adapter_bc);
		tv_gv_adapter_mongey.setText(map.get("money") + "元");
		tv_gv_adapter_zs.setText("赠送" + map.get("zs") + "元");
		// Only the matching position is restyled; with itnet outside 0..count-1 no row is
		// highlighted.
		if (Recharge.itnet == position) {
			tv_gv_adapter_mongey.setTextColor(cont.getResources().getColor(
					R.color.login_white));
			tv_gv_adapter_zs.setTextColor(cont.getResources().getColor(
					R.color.login_white));
			iv_gv_adapter_bc
					.setImageResource(R.drawable.selected_rechargesend);
		}

		return convertView;
	}

}

/*
 * Lists red packets offered on the recharge screen. Each row shows an amount, an expiry and a
 * title. The row whose id equals PayTheFare.redId is drawn with the chosen background and check
 * image. The selection is kept in that static field, not in the adapter, and shows once the list
 * view rebuilds its rows.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melteto.yongche.PayTheFare;
import com.melteto.yongche.R;

import java.util.List;
import java.util.Map;

//红包充值页ListVIew
 @SuppressLint("ViewHolder")
public class RedBaoAdapter extends BaseAdapter {
	private List<Map<String, String>> list;
	private Context cont;
	private LayoutInflater minflater;
	public RedBaoAdapter(List<Map<String, String>> list,Context cont) {
		this.list=list;
		this.cont=cont;
		minflater=LayoutInflater.from(cont);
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Each row is freshly inflated, so unselected rows always start from the layout's plain
		// background and image.
		View view = minflater.inflate(R.layout.redbaoadapter, null);
		Map<String,String> map = list.get(position);
		TextView tv_redbaoadapter_pic=(TextView) view.findViewById(R.id.tv_redbaoadapter_pic);
		TextView tv_redbaoadapter_time=(TextView) view.findViewById(R.id.tv_redbaoadapter_time);
		TextView tv_redbao_title=(TextView) view.findViewById(R.id.tv_redbao_title);
		LinearLayout ll_red_layout=(LinearLayout) view.findViewById(R.id.ll_red_layout);
		ImageView iv_red_chos=(ImageView) view.findViewById(R.id.iv_red_chos);
		// redId is the receiver of equals, so it must be non-null when rows are built. A null or
		// different map id just leaves the row unselected.
		if(PayTheFare.redId.equals(map.get("id"))){
			ll_red_layout.setBackgroundResource(R.drawable.btn_chonzhi);
			iv_red_chos.setImageResource(R.drawable.chos);
		}
		// The amount and end_time are shown as stored, with only a prefix added. There is no
		// number or date parsing.
		tv_redbaoadapter_pic.setText("￥"+map.get("money"));
		tv_redbaoadapter_time.setText("有效期 至"+map.get("end_time"));
		tv_redbao_title.setText(map.get("title"));
		return view;
	}

}

/*
 * Lists invited users from a list of string maps, masking each phone number and showing whether
 * the invitee has used a car. For invitees who have, the "money" reward is shown and the status is
 * drawn in orange.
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
public class InviteAdapter extends BaseAdapter {
	Context cont;
	private List<Map<String, String>> list;
	private LayoutInflater minflater;
	
	public InviteAdapter(List<Map<String, String>> list, Context cont) {
		this.cont = cont;
		this.list = list;
		minflater = LayoutInflater.from(cont);
	}

	@Override
	public int getCount() {
		if (list != null && list.size() > 0) {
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
		convertView = minflater.inflate(R.layout.adapter_invite, null);
		Map<String, String> map = list.get(position);
		TextView tv_invite_phone = (TextView) convertView.findViewById(R.id.tv_invite_phone);
		TextView tv_invite_status = (TextView) convertView.findViewById(R.id.tv_invite_status);
		TextView tv_invite_money = (TextView) convertView.findViewById(R.id.tv_invite_money);
		
		// Keeps the first three characters and everything from index 7 on, e.g. "12345678901"
		// becomes "123****8901"; a phone shorter than 7 characters throws
		// StringIndexOutOfBoundsException.
		tv_invite_phone.setText(map.get("phone").substring(0,3)+"****"+map.get("phone").substring(7));
		// "use_car" must be present, since equals is called on it; any value other than "1" counts
		// as not used and leaves the money view at its layout text.
		if(map.get("use_car").equals("1")){
			tv_invite_status.setText("已用车");
			tv_invite_status.setTextColor(cont.getResources().getColor(R.color.chage_orgen));
			tv_invite_money.setText("您得到"+map.get("money")+"元红包");
		}else{
			tv_invite_status.setText("未用车");
			tv_invite_status.setTextColor(cont.getResources().getColor(R.color.gray));
			
		}
		
		return convertView;
	}

	/**
	 * Swaps the backing list without notifying; the caller must call notifyDataSetChanged to
	 * redraw.
	 */
	public void changer(List<Map<String, String>> list){
		this.list=list;
	}
	
}

/*
 * Renders each string map as one text row: the new_text string resource followed by the map's
 * "content" value, displayed as HTML. changer replaces the backing list without notifying
 * observers.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melteto.yongche.R;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewHolder")
public class TextAdapter extends BaseAdapter{

	
	private List<Map<String, String>> list;
	private LayoutInflater minflater;
	Context cont;
	
	public TextAdapter(List<Map<String, String>> list,Context cont){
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
		view=minflater.inflate(R.layout.adapter_text, null);
		Map<String, String> map = list.get(position);
		TextView tv_adapter_text = (TextView) view.findViewById(R.id.tv_adapter_text);
		// The resource text and the content are joined before Html.fromHtml. Markup can therefore
		// span both parts, such as a tag opened in the resource and closed in content. A missing
		// "content" key appends the literal text "null".
		tv_adapter_text.setText(Html.fromHtml(cont.getResources().getString(R.string.new_text)+map.get("content")));
		return view;
	}

	public void changer(List<Map<String, String>> list){
		this.list=list;
	}
}

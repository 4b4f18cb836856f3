/*
 * Renders a photo grid of ranking entries from string maps, where the last list entry is a filler
 * drawn as a footer. Tapping a photo opens a ranking dialog for that entry's map. Tapping the
 * footer starts a new ranking request whose result goes to the callback passed to the constructor.
 * Add and chang both keep a filler at the end of the list.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melteto.yongche.R;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.User;
import com.melteto.yongche.http.control.HttpRts;

import java.util.List;
import java.util.Map;

/**
 * 美丽相约适配器
 * */
@SuppressLint("ViewHolder")
public class LookforAdapter extends BaseAdapter {
	private List<Map<String, String>> list;
	private LayoutInflater minflater;
	private Activity cont;
	OkHttpClientManager.ResultCallback<User> lookcallback;

	public LookforAdapter(List<Map<String, String>> list, Activity cont,
			OkHttpClientManager.ResultCallback<User> lookcallback) {
		this.list = list;
		this.cont = cont;
		this.lookcallback = lookcallback;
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

	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The last position is always the footer whatever its map holds, so that entry's data is
		// never displayed.
		if ((list.size() - 1) == position) {
			convertView = minflater.inflate(R.layout.lookforadapter_footer, null);
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					HttpRts.RankingList("2", "1", "15", lookcallback);
				}
			});
		} else {
			convertView = minflater.inflate(R.layout.lookforadapter, null);
			final Map<String, String> map = list.get(position);
			ImageView iv_lookforadapter_image = (ImageView) convertView
					.findViewById(R.id.iv_lookforadapter_image);

			// "pic" may hold several comma-separated URLs; only the first is loaded, with the
			// style parameter appended, e.g. "a.jpg,b.jpg" loads
			// "a.jpg?x-oss-process=style/girl-120-120". A map without "pic" throws
			// NullPointerException.
			Glide.with(cont)
					.load(map.get("pic").split(",")[0]
							+ "?x-oss-process=style/girl-120-120")
					.placeholder(R.drawable.loading)
					.error(R.drawable.error).crossFade(300)
					.into(iv_lookforadapter_image);
			iv_lookforadapter_image.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					DialogUtil.dialog_Ranking(cont, map).show();

				}
			});
		}
		return convertView;
	}

	/**
	 * Inserts items before the last entry, the filler that renders as the footer.
	 */
	public void Add(List<Map<String, String>> alist) {
		// With 4 items plus the filler (size 5), at starts at 4, so two new maps land at 4 and 5
		// and the filler moves to 6; an empty list starts at 0.
		int at = Math.max(list.size() - 1, 0);
		for (Map<String, String> map : alist) {
			list.add(at++, map);
		}
		notifyDataSetChanged();
	}

	/**
	 * Takes the caller's list itself and appends its first entry as the filler, so alist grows by
	 * one; an empty alist throws IndexOutOfBoundsException.
	 */
	public void chang(List<Map<String, String>> alist) {
		list = alist;
		list.add(alist.get(0));
		notifyDataSetChanged();
	}

}

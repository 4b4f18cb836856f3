/*
 * Builds the driver ranking list. Each row shows a name, a like count, a signature, an avatar and
 * up to four pictures. Positions 0 to 2 get medal images, and later rows show a "-n-" rank text.
 * Tapping the tv_rankinglist_gr view opens Personal_Activity with that row's fields and its
 * 1-based rank. Add appends a further batch of maps and refreshes, so the order of the list is the
 * ranking order.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melteto.yongche.R;
import com.melteto.yongche.show.Personal_Activity;
import com.melteto.yongche.util.GlideRoundTransform;
import com.melteto.yongche.util.Main;

import java.util.List;
import java.util.Map;

/**
 * 车手排行榜
 * */
@SuppressLint("ViewHolder")
public class RankingListAdapter extends BaseAdapter {
	private List<Map<String, String>> list;
	private LayoutInflater minflater;
	private Context cont;
	public RankingListAdapter(List<Map<String, String>> list,Context  cont) {
		this.list = list;
		this.cont=cont;
		 minflater = LayoutInflater.from(cont);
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

	@SuppressLint({ "InflateParams", "ResourceAsColor" }) @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = minflater.inflate(R.layout.adapter_rankinglist, null);
		final Map<String, String> map = list.get(position);
		TextView tv_rankinglist_name = (TextView) view
				.findViewById(R.id.tv_rankinglist_name);//用户名字
		TextView tv_rankinglist_num = (TextView) view
				.findViewById(R.id.tv_rankinglist_num);//赞的个数
		TextView tv_rankinglist_qm = (TextView) view
				.findViewById(R.id.tv_rankinglist_qm);//个性签名
		TextView tv_rankinglist_position= (TextView) view
				.findViewById(R.id.tv_rankinglist_position);//排名
		ImageView iv_rankinglist_hand = (ImageView) view
				.findViewById(R.id.iv_rankinglist_hand);//头像
		ImageView iv_rankinglist_position= (ImageView) view
				.findViewById(R.id.iv_rankinglist_position);//前三名的图

		ImageView iv_rankinglist_image1=(ImageView) view.findViewById(R.id.iv_rankinglist_image1);
        ImageView iv_rankinglist_image2=(ImageView) view.findViewById(R.id.iv_rankinglist_image2);
        ImageView iv_rankinglist_image3=(ImageView) view.findViewById(R.id.iv_rankinglist_image3);
        ImageView iv_rankinglist_image4=(ImageView) view.findViewById(R.id.iv_rankinglist_image4);
        View tv_rankinglist_gr=view.findViewById(R.id.tv_rankinglist_gr);
        // The listener holds the map and position this row was built with. The rank extra is sent
        // as a string, so position 0 becomes "1".
        tv_rankinglist_gr.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mintent=new Intent(cont,Personal_Activity.class);
				mintent.putExtra("sign", map.get("sign"));
				mintent.putExtra("display_name", map.get("display_name"));
				mintent.putExtra("member_id", map.get("member_id"));
				mintent.putExtra("id", map.get("id"));
				mintent.putExtra("head_pic", map.get("head_pic"));
				mintent.putExtra("ranking", (position +1)+"");
				cont.startActivity(mintent);
			}
		});
        // The raw "pic" string and all four image views are handed to Main.main. How the pictures
        // fill those views is decided there.
        Main.main(map.get("pic"), cont, iv_rankinglist_image1, iv_rankinglist_image2, iv_rankinglist_image3, iv_rankinglist_image4);//图片加载
		// Main.MINICON is appended to the head_pic URL. The loading drawable shows while the image
		// loads and the error drawable shows if the load fails. The image then cross-fades in over
		// 300 ms with the round transform applied.
		Glide.with(cont)
				.load(map.get("head_pic") + Main.MINICON)
				.placeholder(R.drawable.loading).error(R.drawable.error)
				.transform(new GlideRoundTransform(cont, 50))
				.crossFade(300).into(iv_rankinglist_hand);//头像加载
		tv_rankinglist_qm.setText(map.get("sign"));
		tv_rankinglist_name.setText(map.get("display_name"));
		tv_rankinglist_num.setText("赞数:"+map.get("zan_num"));
		// Positions 0, 1 and 2 get medal images and keep the rank text's layout default. From
		// position 3 on, the medal view is set to GONE and the text shows the 1-based rank, so
		// position 3 gives "-4-".
		if (position == 0) {
			iv_rankinglist_position.setImageResource(R.drawable.one);
		} else if (position == 1) {
			iv_rankinglist_position.setImageResource(R.drawable.two);
		} else if (position == 2) {
			iv_rankinglist_position.setImageResource(R.drawable.three);
		}else{
			iv_rankinglist_position.setVisibility(View.GONE);
			tv_rankinglist_position.setText("-"+(position+1)+"-");
		}
		
		return view;
	}

	/**
	 * Appends each map to the held list in place, so that list must be non-null and allow add. The
	 * new rows take ranks from their positions after the existing ones, and a single notify
	 * refreshes the view.
	 */
	public void Add(List<Map<String, String>> alist) {
		for (Map<String, String> map : alist) {
			list.add(map);
		}
		notifyDataSetChanged();
	}
}

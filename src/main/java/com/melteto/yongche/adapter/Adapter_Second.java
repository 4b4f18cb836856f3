/*
 * Binds a list of Message entries to rows that show a poster's avatar, name, time and text, with a
 * nested list of that message's replies under each row. Each getView call inflates a new row and
 * loads the avatar through Glide with GlideRoundTransform. It also gives the row's inner
 * MyListView its own TextAdapter built from the message's reply field. changer swaps in a new list
 * and asks the view to redraw.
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

import com.bumptech.glide.Glide;
import com.melteto.yongche.R;
import com.melteto.yongche.entity.Message;
import com.melteto.yongche.util.GlideRoundTransform;
import com.melteto.yongche.view.MyListView;

import java.util.List;

@SuppressLint("ViewHolder")
public class Adapter_Second extends BaseAdapter {
    Context cont;
    private LayoutInflater minflater;
    private List<Message> list;

    public Adapter_Second(List<Message> list, Context cont) {
        this.cont = cont;
        this.list = list;
        minflater = LayoutInflater.from(cont);
    }

    @Override
    public int getCount() {

        // A null or empty list yields 0, so getView is never asked for a row and a null list is
        // tolerated until data arrives.
        return (list != null) && (list.size() > 0) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        return list.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is just the position, so ids shift whenever the list is replaced or reordered.
        return position;
    }

    @SuppressLint({"InflateParams", "ResourceAsColor"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so no state carries
        // over between rows.
        View view = minflater.inflate(R.layout.adapter_second, null);
        Message map = list.get(position);
        TextView tv_adapter_second_ly = (TextView) view
                .findViewById(R.id.tv_adapter_second_ly);
        TextView tv_adapter_second_time = (TextView) view
                .findViewById(R.id.tv_adapter_second_time);
        TextView tv_adapter_second_name = (TextView) view
                .findViewById(R.id.tv_adapter_second_name);
        ImageView iv_adapter_second_hand = (ImageView) view
                .findViewById(R.id.iv_adapter_second_hand);
        tv_adapter_second_ly.setText(map.content);
        tv_adapter_second_name.setText(map.display_name);
        tv_adapter_second_time.setText(map.created_at);
        Glide.with(cont).load(map.head_pic)
                .transform(new GlideRoundTransform(cont, 50)).into(iv_adapter_second_hand);
        MyListView lv_adaper_second = (MyListView) view
                .findViewById(R.id.lv_adaper_second);
        // Each row builds its own inner adapter over map.reply, so the replies are rebuilt every
        // time the row is redrawn.
        TextAdapter ta = new TextAdapter(map.reply, cont);
        lv_adaper_second.setAdapter(ta);
        return view;
    }

    // 创建一个更新数据的方法
    public void changer(List<Message> list) {
        // The adapter keeps the caller's list object itself, so later changes the caller makes to
        // it show up on the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

}

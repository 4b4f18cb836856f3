/*
 * Lists point exchange items. Each row shows a cover image loaded through Glide, a title, and the
 * point cost as plain text. getView builds each row from one Point. changer replaces the list and
 * add appends to it, both then calling notifyDataSetChanged so the view rebuilds its rows.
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
import com.melteto.yongche.entity.Point;

import java.util.List;

@SuppressLint("ViewHolder")
public class Adapter_Point_Exchange extends BaseAdapter {
    /**
     * Used by Glide to load each cover image.
     */
    Context cont;
    private List<Point> list;// 声明adapter的数据源(这里是集合)

    private LayoutInflater minflater;// 声明布局加载器对象

    public Adapter_Point_Exchange(List<Point> list, Context cont) {
        super();
        this.cont = cont;
        this.list = list;
        this.minflater = LayoutInflater.from(cont);
    }

    @Override
    public int getCount() {

        // A null list and an empty list both give 0 rows.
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

    @SuppressLint({"InflateParams", "ResourceAsColor"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call; convertView is not reused.
        View view = minflater.inflate(R.layout.adapter_point_exchange, null);
        ImageView iv_exchange_icon=(ImageView) view.findViewById(R.id.iv_exchange_icon);
        TextView tv_exchange_title = (TextView) view.findViewById(R.id.tv_exchange_title);
        TextView tv_exchange_point = (TextView) view.findViewById(R.id.tv_exchange_point);
        Point point = list.get(position);
        Glide.with(cont).load(point.cover).into(iv_exchange_icon);
        tv_exchange_title.setText(point.title);
        // The point value is shown as given, with no unit, unlike the consume list, which appends
        // "积分".
        tv_exchange_point.setText(point.point);
        return view;
    }

    /**
     * 功能 : 刷新数据
     *
     * @param list
     */
    public void changer(List<Point> list) {
        // Keeps the caller's list object itself, so later add calls change that same list.
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * 功能 : 加载更多数据
     *
     * @param list
     */
    public void add(List<Point> list) {
        for (Point point : list) {
            // The current list must be non-null and allow add; the items are appended in order.
            this.list.add(point);
        }
        this.notifyDataSetChanged();
    }
}

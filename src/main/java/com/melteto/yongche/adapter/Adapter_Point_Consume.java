/*
 * Lists point records as rows of text: a remark, a creation time and a signed point amount.
 * getView builds each row from one Point. changer swaps in a new list and add appends to the
 * current one, and both then call notifyDataSetChanged.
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
import com.melteto.yongche.entity.Point;

import java.util.List;

@SuppressLint("ViewHolder")
public class Adapter_Point_Consume extends BaseAdapter {
    Context cont;
    private List<Point> list;// 声明adapter的数据源(这里是集合)

    private LayoutInflater minflater;// 声明布局加载器对象

    public Adapter_Point_Consume(List<Point> list, Context cont) {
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
        View view = minflater.inflate(R.layout.moneyadapter, null);
        Point point = list.get(position);
        TextView tv_money_time = (TextView) view.findViewById(R.id.tv_money_time);
        TextView tv_money_msg = (TextView) view.findViewById(R.id.tv_money_msg);
        TextView tv_money_money = (TextView) view.findViewById(R.id.tv_money_money);
        // remark fills tv_money_time and created_at fills tv_money_msg.
        tv_money_time.setText(point.remark);
        tv_money_msg.setText(point.created_at);
        // point_type "1" gives a plus sign and any other value a minus: type "1" with point "20"
        // shows "+20积分", while type "2" shows "-20积分". point_type must be non-null.
        tv_money_money.setText((point.point_type.equals("1") ? "+" : "-") + point.point + "积分");
        return view;
    }

    /**
     * 功能 : 刷新数据
     *
     * @param list
     */
    public void changer(List<Point> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * 功能 : 加载更多数据
     *
     * @param list
     */
    public void add(List<Point> list) {
        // Appends to the current list in order; that list must be non-null and allow add.
        for (Point point : list) {
            this.list.add(point);
        }
        this.notifyDataSetChanged();
    }
}

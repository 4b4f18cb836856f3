/*
 * Shows balance invoice records, one row per Car with its creation time and amount. Only a status
 * of "-1" changes the status text, to a failure message in red; other rows keep the layout's
 * status text. changer replaces the list and add appends to it, each followed by
 * notifyDataSetChanged.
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
import com.melteto.yongche.entity.Car;

import java.util.List;

@SuppressLint("ViewHolder")
public class Adapter_Invoice_Balance extends BaseAdapter {
    /**
     * Needed in getView to read the red colour resource.
     */
    Context cont;
    private List<Car> list;// 声明adapter的数据源(这里是集合)
    private LayoutInflater minflater;// 声明布局加载器对象

    public Adapter_Invoice_Balance(List<Car> list, Context cont) {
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
        // A new row is inflated on every call. Because rows are never reused, the red text of a
        // failed record cannot carry over to another row.
        View view = minflater.inflate(R.layout.adapter_invoice_balan, null);
        TextView tv_adapter_invoice_balan_time = (TextView) view.findViewById(R.id.tv_adapter_invoice_balan_time);
        TextView tv_adapter_invoice_balan_money = (TextView) view.findViewById(R.id.tv_adapter_invoice_balan_money);
        TextView tv_adapter_invoice_balan_status = (TextView) view.findViewById(R.id.tv_adapter_invoice_balan_status);
        Car car = list.get(position);
        tv_adapter_invoice_balan_time.setText(car.created_at);
        tv_adapter_invoice_balan_money.setText(car.money);
        // status must be non-null. Any value other than "-1" leaves the status view as the layout
        // defines it.
        if (car.status.equals("-1")) {
            tv_adapter_invoice_balan_status.setText("开票失败");
            tv_adapter_invoice_balan_status.setTextColor(cont.getResources().getColor(R.color.red));
        }
        return view;
    }

    /**
     * 功能 : 刷新数据
     *
     * @param list
     */
    public void changer(List<Car> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * 功能 : 加载更多数据
     *
     * @param list
     */
    public void add(List<Car> list) {
        for (Car car : list) {
            // The current list must be non-null and allow add; the items keep their incoming
            // order.
            this.list.add(car);
        }
        this.notifyDataSetChanged();
    }
}

/*
 * Fills crowdfunding rows from Address entries: site picture, owner avatar, site name and address,
 * participant count, target and raised amounts, and a progress bar. The bar's percentage is
 * computed from the raised and target money strings. Tapping a row's clickable area opens
 * SecondActivity with that entry's id. changer replaces the held list, while add appends to the
 * list already held, and both ask the view to redraw.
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
import com.melteto.yongche.activity.SecondActivity;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.util.GlideRoundTransform;
import com.melteto.yongche.util.HorizontalProgressBar;

import java.util.List;

@SuppressLint("ViewHolder")
public class Adapter_Support extends BaseAdapter {
    Context cont;
    private LayoutInflater minflater;
    private List<Address> list;

    public Adapter_Support(List<Address> list, Context cont) {
        this.cont = cont;
        this.list = list;
        minflater = LayoutInflater.from(cont);
    }

    @Override
    public int getCount() {

        // A null or empty list yields 0, so getView is only reached once entries exist.
        return (list != null) && (list.size() > 0) ? list.size() : 0;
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
        View view = minflater.inflate(R.layout.adapter_crowdfunding, null);
        // Declared final so the click listener below can capture this row's entry.
        final Address map = list.get(position);
        HorizontalProgressBar pb = (HorizontalProgressBar) view
                .findViewById(R.id.pb_crowdfunding);
        ImageView iv_adapter_crowdfunding_hand = (ImageView) view
                .findViewById(R.id.iv_adapter_crowdfunding_hand);
        ImageView iv_adapter_crowdfunding_pic = (ImageView) view
                .findViewById(R.id.iv_adapter_crowdfunding_pic);
        TextView tv_adapter_crowdfunding_dz = (TextView) view
                .findViewById(R.id.tv_adapter_crowdfunding_dz);
        TextView tv_adapter_crowdfunding_xxdz = (TextView) view
                .findViewById(R.id.tv_adapter_crowdfunding_xxdz);
        TextView tv_adapter_crowdfunding_name = (TextView) view
                .findViewById(R.id.tv_adapter_crowdfunding_name);
        TextView tv_adapter_crowdfunding_num = (TextView) view
                .findViewById(R.id.tv_adapter_crowdfunding_num);
        TextView tv_adapter_crowdfunding_money = (TextView) view
                .findViewById(R.id.tv_adapter_crowdfunding_money);
        TextView tv_adapter_crowdfunding_yzc = (TextView) view
                .findViewById(R.id.tv_adapter_crowdfunding_yzc);

        // Dashes in the image string are turned into ampersands before Glide loads it; a null
        // site_adress_img throws NullPointerException here.
        Glide.with(cont).load(map.site_adress_img.replace("-", "&"))
                .into(iv_adapter_crowdfunding_pic);
        Glide.with(cont).load(map.head_pic)
                .transform(new GlideRoundTransform(cont, 50)).into(iv_adapter_crowdfunding_hand);
        tv_adapter_crowdfunding_dz.setText(map.site_name);
        tv_adapter_crowdfunding_xxdz.setText(map.site_adress);
        tv_adapter_crowdfunding_name.setText(map.display_name);
        tv_adapter_crowdfunding_num.setText("已有" + map.had_persons + "人参加众筹");
        tv_adapter_crowdfunding_money.setText("目标" + map.money + "元");
        tv_adapter_crowdfunding_yzc.setText(map.money_complete + "元");
        // Percentage is raised / target * 100, truncated by the int cast: "300" of "1000" gives
        // 0.3 * 100 = 30. A string that is not a number makes parseDouble throw
        // NumberFormatException, and a null one throws NullPointerException.
        pb.setProgressWithAnimation((int) ((Double.parseDouble(map.money_complete) / Double
                .parseDouble(map.money)) * 100));

        // A new listener is attached per row, each bound to its own map entry.
        view.findViewById(R.id.ll_crowdfunding_click).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(cont, SecondActivity.class);
                        // SecondActivity reads the entry's id from the "id" extra.
                        intent.putExtra("id", map.id);
                        cont.startActivity(intent);
                    }
                });
        return view;
    }

    // 创建一个更新数据的方法
    public void changer(List<Address> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    // 创建一个刷新数据的方法
    public void add(List<Address> list) {
        // Appends into this.list in place, so that list must be non-null and modifiable; a
        // fixed-size list throws UnsupportedOperationException. The list object handed to the
        // constructor or changer grows as well.
        for (Address address : list) {
            this.list.add(address);
        }
        notifyDataSetChanged();
    }
}

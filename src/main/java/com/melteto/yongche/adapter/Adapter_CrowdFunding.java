/*
 * Feeds a list view with crowdfunding entries, one row per Address. getView builds each row from
 * scratch. It fills the images and texts from the entry's fields, draws the raised-to-target ratio
 * on a progress bar, and opens SecondActivity with the entry's id when the row's clickable area is
 * tapped. changer swaps in a new list and add appends to the current one; both call
 * notifyDataSetChanged so the list view asks for its rows again.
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
public class Adapter_CrowdFunding extends BaseAdapter {
    /**
     * Used for the Glide loads and for starting the detail activity when a row is tapped.
     */
    Context cont;
    private List<Address> list;// 声明adapter的数据源(这里是集合)
    private LayoutInflater minflater;// 声明布局加载器对象

    public Adapter_CrowdFunding(List<Address> list, Context cont) {
        super();
        this.cont = cont;
        this.list = list;
        this.minflater = LayoutInflater.from(cont);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows, so the adapter can be built before any
        // data arrives.
        return (list != null && list.size() > 0) ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, not ids taken from the entries.
        return position;
    }

    @SuppressLint({"InflateParams", "ResourceAsColor"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row and convertView is not used, so the click listener and both
        // Glide loads are set up again for every row shown.
        View view = minflater.inflate(R.layout.adapter_crowdfunding, null);
        final Address address = list.get(position);
        HorizontalProgressBar pb = (HorizontalProgressBar) view.findViewById(R.id.pb_crowdfunding);
        ImageView iv_adapter_crowdfunding_hand=(ImageView) view.findViewById(R.id.iv_adapter_crowdfunding_hand);
        ImageView iv_adapter_crowdfunding_pic=(ImageView) view.findViewById(R.id.iv_adapter_crowdfunding_pic);
        TextView tv_adapter_crowdfunding_dz=(TextView) view.findViewById(R.id.tv_adapter_crowdfunding_dz);
        TextView tv_adapter_crowdfunding_xxdz=(TextView) view.findViewById(R.id.tv_adapter_crowdfunding_xxdz);
        TextView tv_adapter_crowdfunding_name = (TextView) view.findViewById(R.id.tv_adapter_crowdfunding_name);
        TextView tv_adapter_crowdfunding_num = (TextView) view.findViewById(R.id.tv_adapter_crowdfunding_num);
        TextView tv_adapter_crowdfunding_money=(TextView) view.findViewById(R.id.tv_adapter_crowdfunding_money);
        TextView tv_adapter_crowdfunding_yzc=(TextView) view.findViewById(R.id.tv_adapter_crowdfunding_yzc);

        // Every '-' in the image address is turned into '&' before Glide loads it. The avatar
        // below is drawn through GlideRoundTransform with 50.
        Glide.with(cont).load(address.site_adress_img.replace("-","&")).into(iv_adapter_crowdfunding_pic);
        Glide.with(cont).load(address.head_pic).transform(new GlideRoundTransform(cont,50)).into(iv_adapter_crowdfunding_hand);
        tv_adapter_crowdfunding_dz.setText(address.site_name);
        tv_adapter_crowdfunding_xxdz.setText(address.site_adress);
        tv_adapter_crowdfunding_name.setText(address.display_name);
        tv_adapter_crowdfunding_num.setText("已有"+address.had_persons+"人参加众筹");
        tv_adapter_crowdfunding_money.setText("目标"+address.money+"元");
        tv_adapter_crowdfunding_yzc.setText(address.money_complete+"元");
        // Integer percent of the target raised: money_complete "300" and money "1000" give 0.3 *
        // 100 = 30. Both fields must parse as numbers or parseDouble throws. A money of 0 makes
        // the quotient Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
        pb.setProgressWithAnimation((int) (Double.parseDouble(address.money_complete)/Double.parseDouble(address.money)*100));
        view.findViewById(R.id.ll_crowdfunding_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(cont, SecondActivity.class);
                // The detail screen receives the entry's id under the "id" key.
                intent.putExtra("id",address.id);
                cont.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * 功能 : 刷新数据
     *
     * @param list
     */
    public void changer(List<Address> list) {
        // Stores the caller's list object itself, so later add calls change that same list.
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * 功能 : 加载更多数据
     *
     * @param list
     */
    public void add(List<Address> list) {
        // Appends in order to the current list, which must be non-null and support add; a null
        // argument throws before any refresh.
        for (Address address : list) {
            this.list.add(address);
        }
        this.notifyDataSetChanged();
    }
}

/*
 * Lists the user's related crowdfunding entries with their state and the actions open to them.
 * getView builds each row from an Address: texts, image, progress bar, a supporters sub-list
 * through SupportAdapter, and a status label chosen by a switch on the status code. Two buttons
 * act on the entry through HttpRts: a refund request, and a delay picker offering 1 to 15 days.
 * Both change the Address in place and rely on notifyDataSetChanged rebuilding rows from it.
 * canDelay is fixed at construction and gates whether the delay button can appear. changer
 * replaces the whole list.
 */
package com.melteto.yongche.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.activity.SecondActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.pickerview.OptionsPickerView;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.HorizontalProgressBar;
import com.melteto.yongche.view.MyListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewHolder")
public class Adapter_CrowdFunding_Correlation extends BaseAdapter {
    Context cont;
    private List<Address> list;// 声明adapter的数据源(这里是集合)
    /**
     * Only the value 1 lets an in-progress entry with no delay yet show the delay button. Any
     * other value leaves that button in its layout state.
     */
    int canDelay;
    private LayoutInflater minflater;// 声明布局加载器对象
    /**
     * Picker labels "1天" to "15天", where index i stands for i + 1 days.
     */
    ArrayList<String> options1Items = new ArrayList<String>();

    public Adapter_CrowdFunding_Correlation(List<Address> list, Context cont, int canDelay) {
        super();
        this.cont = cont;
        this.list = list;
        this.canDelay = canDelay;
        this.minflater = LayoutInflater.from(cont);
        // Built once per adapter and shared by every row's picker.
        for (int i = 1; i <= 15; i++) {
            options1Items.add(i + "天");
        }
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
        // Ids are row positions, not ids taken from the entries.
        return position;
    }

    @SuppressLint({"InflateParams", "ResourceAsColor"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so each row gets fresh
        // listeners tied to its own Address and its own final views.
        View view = minflater.inflate(R.layout.adapter_crowdfunding_correlation, null);
        final Address address = list.get(position);
        final TextView tv_adapter_correlation_delay = (TextView) view.findViewById(R.id.tv_adapter_correlation_delay);
        final TextView tv_adapter_correlation_num = (TextView) view.findViewById(R.id.tv_adapter_correlation_num);
        final TextView tv_adapter_correlation_sitename = (TextView) view.findViewById(R.id.tv_adapter_correlation_sitename);
        final TextView tv_adapter_correlation_status = (TextView) view.findViewById(R.id.tv_adapter_correlation_status);
        final TextView tv_adapter_correlation_money = (TextView) view.findViewById(R.id.tv_adapter_correlation_money);
        final TextView tv_adapter_correlation_sitemoney = (TextView) view.findViewById(R.id.tv_adapter_correlation_sitemoney);
        TextView tv_adapter_correlation_remark = (TextView) view.findViewById(R.id.tv_adapter_correlation_remark);
        LinearLayout ll_adapter_correlation_remark = (LinearLayout) view.findViewById(R.id.ll_adapter_correlation_remark);
        MyListView lv_adapter_correlation_support = (MyListView) view.findViewById(R.id.lv_adapter_correlation_support);
        LinearLayout ll_adapter_correlation_support = (LinearLayout) view.findViewById(R.id.ll_adapter_correlation_support);
        final ImageView iv_adapter_correlation = (ImageView) view.findViewById(R.id.iv_adapter_correlation);
        ImageView iv_adapter_correlation_ok = (ImageView) view.findViewById(R.id.iv_adapter_correlation_ok);
        final Button ll_adapter_correlation_zcyq = (Button) view.findViewById(R.id.ll_adapter_correlation_zcyq);
        final Button ll_adapter_correlation_sqtk = (Button) view.findViewById(R.id.ll_adapter_correlation_sqtk);
        // The refund button appears only when back_money is exactly "1". back_money must be
        // non-null, or equals throws.
        if (address.back_money.equals("1")) {
            ll_adapter_correlation_sqtk.setVisibility(View.VISIBLE);
        }
        ll_adapter_correlation_sqtk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden before the request so it cannot be tapped twice. It comes
                // back on a non-"1" status or a network error.
                ll_adapter_correlation_sqtk.setVisibility(View.GONE);
                HttpRts.Back(address.id, new OkHttpClientManager.ResultCallback<BaseEntity<Boolean>>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ll_adapter_correlation_sqtk.setVisibility(View.VISIBLE);
                        MyToast.AsToast("网络错误", cont);
                    }

                    @Override
                    public void onResponse(BaseEntity<Boolean> response) {
                        // On success back_money becomes "0", so the button, already hidden, stays
                        // hidden when the row is rebuilt; no refresh is triggered here.
                        if (response.status.equals("1")) {
                            address.back_money = "0";
                        } else {
                            ll_adapter_correlation_sqtk.setVisibility(View.VISIBLE);
                            MyToast.AsToast(response.error, cont);
                        }
                    }
                });
            }
        });
        // The supporters block appears only when the entry has at least one order, and each row
        // gets its own SupportAdapter over address.order.
        if (address.order != null && address.order.size() > 0) {
            ll_adapter_correlation_support.setVisibility(View.VISIBLE);
            SupportAdapter sa = new SupportAdapter(address.order, cont);
            lv_adapter_correlation_support.setAdapter(sa);
        }
        /*
        * 0:审核中 【不能延期】
        * -1:审核失败 【不能延期】
        * 1：进行中
        * 2：成功
        * 3：失败 【不能延期】
        * 4：停止 【备注】
        * 5：位置更改 【不能延期】
        * 6：确认建站 【不能延期】
        * 7：成功建站 【不能延期】
        * */
        tv_adapter_correlation_sitemoney.setText("目标" + address.money + "元");
        tv_adapter_correlation_num.setText("已有" + address.had_persons + "人参加众筹");
        tv_adapter_correlation_sitename.setText(address.site_name);
        tv_adapter_correlation_money.setText(address.money_complete + "元");
        // Every '-' in the image address is turned into '&' before loading, as in the crowdfunding
        // list.
        Glide.with(cont).load(address.site_adress_img.replace("-", "&")).into(iv_adapter_correlation);
        HorizontalProgressBar pb = (HorizontalProgressBar) view.findViewById(R.id.pb_crowdfunding_correlation);
        // Integer percent, e.g. 300 / 1000 * 100 = 30, as the crowdfunding list draws it.
        pb.setProgressWithAnimation((int) (Double.parseDouble(address.money_complete) / Double.parseDouble(address.money) * 100));
        // Codes follow the table above. A code outside it leaves the label with its layout text
        // and background, and case "1" sets no background.
        switch (address.status) {
            case "0":
                tv_adapter_correlation_status.setText("审核中");
                tv_adapter_correlation_status.setBackgroundResource(R.drawable.distance_shape_orger_10sp);
                break;
            case "1":
                tv_adapter_correlation_status.setText("进行中");
                // delay_times must parse as an integer. At 0 the delay button appears only when
                // canDelay is 1. Any other count means a delay is already set, so the button is
                // hidden and the label shows delay_days instead, e.g. "延迟5天".
                if (Integer.parseInt(address.delay_times) == 0) {
                    if (canDelay == 1) {
                        ll_adapter_correlation_zcyq.setVisibility(View.VISIBLE);
                        tv_adapter_correlation_delay.setVisibility(View.GONE);
                    }
                } else {
                    ll_adapter_correlation_zcyq.setVisibility(View.GONE);
                    tv_adapter_correlation_delay.setVisibility(View.VISIBLE);
                    tv_adapter_correlation_delay.setText("延迟" + address.delay_days + "天");
                }
                break;
            case "2":
                tv_adapter_correlation_status.setText("众筹成功");
                tv_adapter_correlation_status.setBackgroundResource(R.drawable.distance_shape_bule_10sp);
                // For statuses 2, 6 and 7 the text label is hidden and the ok image takes its
                // place, so the text and background set just before are not seen.
                iv_adapter_correlation_ok.setVisibility(View.VISIBLE);
                tv_adapter_correlation_status.setVisibility(View.GONE);
                break;
            case "3":
                tv_adapter_correlation_status.setText("众筹失败");
                tv_adapter_correlation_status.setBackgroundResource(R.drawable.distance_shape_black_10sp);
                break;
            case "4":
                // Only status 4 shows the remark block, filled from address.remark.
                ll_adapter_correlation_remark.setVisibility(View.VISIBLE);
                tv_adapter_correlation_remark.setText(address.remark);
                tv_adapter_correlation_status.setText("众筹停止");
                tv_adapter_correlation_status.setBackgroundResource(R.drawable.distance_shape_huise_10sp);
                break;
            case "5":
                tv_adapter_correlation_status.setText("位置更改");
                tv_adapter_correlation_status.setBackgroundResource(R.drawable.distance_shape_black_10sp);
                break;
            case "6":
                tv_adapter_correlation_status.setText("确认建站");
                tv_adapter_correlation_status.setBackgroundResource(R.drawable.distance_shape_bule_10sp);
                iv_adapter_correlation_ok.setVisibility(View.VISIBLE);
                tv_adapter_correlation_status.setVisibility(View.GONE);
                break;
            case "7":
                tv_adapter_correlation_status.setText("成功建站");
                tv_adapter_correlation_status.setBackgroundResource(R.drawable.distance_shape_bule_10sp);
                iv_adapter_correlation_ok.setVisibility(View.VISIBLE);
                tv_adapter_correlation_status.setVisibility(View.GONE);
                break;
            case "-1":
                tv_adapter_correlation_status.setText("审核失败");
                tv_adapter_correlation_status.setBackgroundResource(R.drawable.distance_shape_black_10sp);
                break;
        }
        // Tapping the row body opens the detail screen with the entry's id under "id", as in the
        // crowdfunding list.
        view.findViewById(R.id.ll_adapter_correlation_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(cont, SecondActivity.class);
                intent.putExtra("id", address.id);
                cont.startActivity(intent);
            }
        });
        ll_adapter_correlation_zcyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry and labels are updated locally before the server call, and put back
                // if the request fails or the server rejects it.
                OptionsPickerView pvOptions = new OptionsPickerView.Builder(cont, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 is the zero-based index: index 4 shows "5天" and sends "5" as
                        // the number of days.
                        String tx = options1Items.get(options1);
                        ll_adapter_correlation_zcyq.setVisibility(View.GONE);
                        tv_adapter_correlation_delay.setVisibility(View.VISIBLE);
                        tv_adapter_correlation_delay.setText("延迟" + tx);
                        // delay_times "1" marks the entry as delayed, so a rebuilt row shows the
                        // label, not the button.
                        address.delay_times = "1";
                        // The previous day count is kept so that a failure can restore it.
                        final String days = address.delay_days;
                        address.delay_days = (options1 + 1) + "";
                        HttpRts.Delay(address.id, (options1 + 1) + "", new OkHttpClientManager.ResultCallback<BaseEntity<Boolean>>() {
                            @Override
                            public void onError(Request request, Exception e) {
                                address.delay_times = "0";
                                address.delay_days = days;
                                // With delay_times back at "0", the refresh rebuilds the row from
                                // the Address, which brings back the delay button and hides the
                                // label.
                                notifyDataSetChanged();
                                MyToast.AsToast("网络错误", cont);
                            }

                            @Override
                            public void onResponse(BaseEntity<Boolean> response) {
                                // Only a status other than "1" undoes the delay. On success the
                                // labels already set stay as they are and no refresh happens.
                                if (!response.status.equals("1")) {
                                    address.delay_times = "0";
                                    address.delay_days = days;
                                    notifyDataSetChanged();
                                    MyToast.AsToast(response.error, cont);
                                }
                            }
                        });
                    }
                }).setTitleText("延期天数").setSubmitText("确定").setCancelText("取消").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
                // The picker is handed the 15 labels built in the constructor.
                pvOptions.setPicker(options1Items);
                // Preselects the last of the 15 entries (15 days).
                pvOptions.setSelectOptions(14);
                pvOptions.show();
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
        // Replaces the list reference and redraws; the new list is not copied.
        this.list = list;
        this.notifyDataSetChanged();
    }
}

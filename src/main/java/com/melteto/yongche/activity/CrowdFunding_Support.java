/*
 * Shows the crowdfunding sites the user has joined, in one ListView with seven filter tabs and a
 * back row. initView attaches the adapter, then fetches the data once with HttpRts.MySupport, and
 * onResponse swaps the shared list for the server result. Each tab click re-highlights its tab
 * with ChangeColor and hands the adapter either the whole list or a subset from getStatus. It then
 * switches between the ListView and the empty-message row. Tabs read whatever the shared list
 * holds at click time, so before the response arrives every tab shows its empty message.
 */
package com.melteto.yongche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.Adapter_CrowdFunding_Correlation;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.toast.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 *我参与的
 */
public class CrowdFunding_Support extends BaseActivity {
    @Bind(R.id.tv_correlation_head)
    TextView tv_correlation_head;

    /**
     * Holds the empty-list message that each tab writes. The tab handlers hide or show it through
     * its row ll_correlation_status_ rather than directly.
     */
    @Bind(R.id.tv_correlation_status_)
    TextView tv_correlation_status;
    @Bind(R.id.ll_correlation_status_)
    LinearLayout ll_correlation_status_;

    @Bind(R.id.lv_correlation)
    ListView lv_correlation;
    /**
     * The num and xian views pair up by their suffix 1 to 7 with the tab of the same number.
     * ChangeColor recolours the text of the num views and the background of the xian views.
     */
    @Bind(R.id.tv_correlation_num_1)
    TextView tv_correlation_num_1;
    @Bind(R.id.tv_correlation_num_2)
    TextView tv_correlation_num_2;
    @Bind(R.id.tv_correlation_num_3)
    TextView tv_correlation_num_3;
    @Bind(R.id.tv_correlation_num_4)
    TextView tv_correlation_num_4;
    @Bind(R.id.tv_correlation_num_5)
    TextView tv_correlation_num_5;
    @Bind(R.id.tv_correlation_num_6)
    TextView tv_correlation_num_6;
    @Bind(R.id.tv_correlation_num_7)
    TextView tv_correlation_num_7;
    @Bind(R.id.tv_correlation_xian_1)
    TextView tv_correlation_xian_1;
    @Bind(R.id.tv_correlation_xian_2)
    TextView tv_correlation_xian_2;
    @Bind(R.id.tv_correlation_xian_3)
    TextView tv_correlation_xian_3;
    @Bind(R.id.tv_correlation_xian_4)
    TextView tv_correlation_xian_4;
    @Bind(R.id.tv_correlation_xian_5)
    TextView tv_correlation_xian_5;
    @Bind(R.id.tv_correlation_xian_6)
    TextView tv_correlation_xian_6;
    @Bind(R.id.tv_correlation_xian_7)
    TextView tv_correlation_xian_7;
    /**
     * Adapter for lv_correlation; every change of the shown rows goes through changer, with either
     * the full list or a filtered copy.
     */
    Adapter_CrowdFunding_Correlation acc;
    /**
     * Starts as an empty list so tabs work before the request returns. onResponse replaces the
     * reference, so the list the adapter was built with is not the one the tabs filter later.
     */
    List<Address> list = new ArrayList<Address>();
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.correlation_activity);
        ButterKnife.bind(this);
        tv_correlation_head.setText("我参与的");
        acc = new Adapter_CrowdFunding_Correlation(list,this,0);
        lv_correlation.setAdapter(acc);
        // The request starts in initView, right after the adapter is attached, so the list shows
        // empty until onResponse delivers data; onError tells the user and leaves it empty.
        HttpRts.MySupport(new OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>>() {
            @Override
            public void onError(Request request, Exception e) {
                MyToast.AsToast("网络错误", CrowdFunding_Support.this);
            }

            @Override
            public void onResponse(BaseEntity<List<Address>> response) {
                // Replaces the shared list outright rather than filling it, then pushes it to the
                // adapter. Later tab clicks filter this new list.
                list = response.result;
                acc.changer(list);
                // An empty result hides the list and sets its own message; each tab later writes
                // its own text.
                if(list.size() == 0){
                    lv_correlation.setVisibility(View.GONE);
                    tv_correlation_status.setVisibility(View.VISIBLE);
                    tv_correlation_status.setText("没有站点哦~");
                }else{
                    // The text stays visible inside its row, which the tab handlers show for an
                    // empty tab.
                    tv_correlation_status.setVisibility(View.VISIBLE);
                    ll_correlation_status_.setVisibility(View.GONE);
                    lv_correlation.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }
    /**
     * Handles all eight rows wired in the binder, dispatching on the id of the clicked view.
     */
    @OnClick({R.id.ll_correlation_1, R.id.ll_correlation_2, R.id.ll_correlation_3, R.id.ll_correlation_4, R.id.ll_correlation_back, R.id.ll_correlation_5, R.id.ll_correlation_6, R.id.ll_correlation_7})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_correlation_back:
                finish();
                break;
            // Tab 1 shows the whole list unfiltered, so it repeats the empty check here instead of
            // going through getStatus.
            case R.id.ll_correlation_1:
                ChangeColor(1);
                acc.changer(list);
                if(list.size() == 0){
                    lv_correlation.setVisibility(View.GONE);
                    ll_correlation_status_.setVisibility(View.VISIBLE);
                    tv_correlation_status.setText("没有发现站点哦~");
                }else{
                    ll_correlation_status_.setVisibility(View.GONE);
                    lv_correlation.setVisibility(View.VISIBLE);
                }
                break;
            // getStatus is evaluated as the argument before changer runs. It has already set
            // visibility from the filtered count when the adapter receives the subset.
            case R.id.ll_correlation_2:
                ChangeColor(2);
                acc.changer(getStatus(1));
                break;
            case R.id.ll_correlation_3:
                ChangeColor(3);
                acc.changer(getStatus(2));
                break;
            // Tab 4 asks for status 3, which getStatus widens to statuses 3, 4 and -1; no tab asks
            // for 4 alone.
            case R.id.ll_correlation_4:
                ChangeColor(4);
                acc.changer(getStatus(3));
                break;

            // Tabs 5 to 7 ask for the status with the same number, while tabs 2 to 4 ask for the
            // status one lower.
            case R.id.ll_correlation_5:
                ChangeColor(5);
                acc.changer(getStatus(5));
                break;
            case R.id.ll_correlation_6:
                ChangeColor(6);
                acc.changer(getStatus(6));
                break;
            case R.id.ll_correlation_7:
                ChangeColor(7);
                acc.changer(getStatus(7));
                break;
            default:
                break;
        }
    }
    /**
     * Highlights tab i: its num text gets login_white and its xian background gets chage_orgen,
     * while every other tab gets gray_e text and a blue background. A value outside 1 to 7 leaves
     * all seven tabs unhighlighted.
     */
    private void ChangeColor(int i){
        tv_correlation_num_1.setTextColor(getResources().getColor(i == 1 ? R.color.login_white : R.color.gray_e));
        tv_correlation_num_2.setTextColor(getResources().getColor(i == 2 ? R.color.login_white : R.color.gray_e));
        tv_correlation_num_3.setTextColor(getResources().getColor(i == 3 ? R.color.login_white : R.color.gray_e));
        tv_correlation_num_4.setTextColor(getResources().getColor(i == 4 ? R.color.login_white : R.color.gray_e));
        tv_correlation_num_5.setTextColor(getResources().getColor(i == 5 ? R.color.login_white : R.color.gray_e));
        tv_correlation_num_6.setTextColor(getResources().getColor(i == 6 ? R.color.login_white : R.color.gray_e));
        tv_correlation_num_7.setTextColor(getResources().getColor(i == 7 ? R.color.login_white : R.color.gray_e));

        tv_correlation_xian_1.setBackgroundResource(i == 1 ? R.color.chage_orgen : R.color.blue);
        tv_correlation_xian_2.setBackgroundResource(i == 2 ? R.color.chage_orgen : R.color.blue);
        tv_correlation_xian_3.setBackgroundResource(i == 3 ? R.color.chage_orgen : R.color.blue);
        tv_correlation_xian_4.setBackgroundResource(i == 4 ? R.color.chage_orgen : R.color.blue);
        tv_correlation_xian_5.setBackgroundResource(i == 5 ? R.color.chage_orgen : R.color.blue);
        tv_correlation_xian_6.setBackgroundResource(i == 6 ? R.color.chage_orgen : R.color.blue);
        tv_correlation_xian_7.setBackgroundResource(i == 7 ? R.color.chage_orgen : R.color.blue);
    }
    /**
     * Builds a new list of the entries in the shared list whose status string matches, leaving the
     * shared list untouched. As a side effect it switches between the ListView and the empty row,
     * with a message per status. Example: for entries with statuses "1", "3", "4", "-1" and "2",
     * getStatus(3) returns three entries and shows the list, and getStatus(5) returns none and
     * shows the status-5 message.
     */
    private List<Address> getStatus(int status){
        List<Address> alist = new ArrayList<Address>();
        for(Address address : list){
            if(status == 3){
                // Status is a string on each entry, so the int is turned into text by
                // concatenation before comparing. Status 3 also collects 4 and -1 into one group.
                if(address.status.equals(""+status) || address.status.equals("4") || address.status.equals("-1")){
                    alist.add(address);
                }
            }else{
                if(address.status.equals(""+status)){
                    alist.add(address);
                }
            }
        }
        // Only statuses 1, 2, 3, 5, 6 and 7 have a case; any other status returns the subset
        // without touching visibility.
        switch (status) {
            case 1:
                if(alist.size() == 0){
                    lv_correlation.setVisibility(View.GONE);
                    ll_correlation_status_.setVisibility(View.VISIBLE);
                    tv_correlation_status.setText("暂时没有进行中的站点哦~");
                }else{
                    lv_correlation.setVisibility(View.VISIBLE);
                    ll_correlation_status_.setVisibility(View.GONE);
                }
                break;
            case 2:
                if(alist.size() == 0){
                    lv_correlation.setVisibility(View.GONE);
                    ll_correlation_status_.setVisibility(View.VISIBLE);
                    tv_correlation_status.setText("暂时没有成功的站点哦~");
                }else{
                    lv_correlation.setVisibility(View.VISIBLE);
                    ll_correlation_status_.setVisibility(View.GONE);
                }
                break;
            case 3:
                if(alist.size() == 0){
                    lv_correlation.setVisibility(View.GONE);
                    ll_correlation_status_.setVisibility(View.VISIBLE);
                    tv_correlation_status.setText("没有失败的站点哦~");
                }else{
                    lv_correlation.setVisibility(View.VISIBLE);
                    ll_correlation_status_.setVisibility(View.GONE);
                }
                break;
            case 5:
                if(alist.size() == 0){
                    lv_correlation.setVisibility(View.GONE);
                    ll_correlation_status_.setVisibility(View.VISIBLE);
                    tv_correlation_status.setText("没有位置更改打的站点~");
                }else{
                    lv_correlation.setVisibility(View.VISIBLE);
                    ll_correlation_status_.setVisibility(View.GONE);
                }
                break;
            case 6:
                if(alist.size() == 0){
                    lv_correlation.setVisibility(View.GONE);
                    ll_correlation_status_.setVisibility(View.VISIBLE);
                    tv_correlation_status.setText("没有确认建站的站点~");
                }else{
                    lv_correlation.setVisibility(View.VISIBLE);
                    ll_correlation_status_.setVisibility(View.GONE);
                }
                break;
            case 7:
                if(alist.size() == 0){
                    lv_correlation.setVisibility(View.GONE);
                    ll_correlation_status_.setVisibility(View.VISIBLE);
                    tv_correlation_status.setText("没有建站成功的站点~");
                }else{
                    lv_correlation.setVisibility(View.VISIBLE);
                    ll_correlation_status_.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        return alist;
    }
}

/*
 * Shows the details of one trip order. The order id comes from the launching intent. The order is
 * fetched again each time the screen resumes. The callback fills the bound views from the first
 * entry of the response: times, places, plate, prices and a battery-loss figure. A failed request
 * only shows a toast.
 */
package com.melteto.yongche.sidepull;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.util.StringTime;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class HistoryIndent extends BaseActivity {

    @Bind(R.id.tv_history_youhui)
    TextView tv_history_youhui;
    @Bind(R.id.tv_history_shichang)
    TextView tv_history_shichang;
    @Bind(R.id.tv_history_money)
    TextView tv_history_money;
    @Bind(R.id.tv_sunhao)
    TextView tv_sunhao;
    @Bind(R.id.tv_history_startsite)
    TextView tv_history_startsite;
    @Bind(R.id.tv_jiage)
    TextView tv_jiage;
    @Bind(R.id.tv_history_haodian)
    TextView tv_history_haodian;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_chepai)
    TextView tv_chepai;
    @Bind(R.id.tv_historyindent_tjc)
    TextView tv_historyindent_tjc;
    @Bind(R.id.tv_endtime)
    TextView tv_endtime;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_starttime)
    TextView tv_starttime;
    @Bind(R.id.tv_history_qianbao)
    TextView tv_history_qianbao;
    @Bind(R.id.iv_histoty_car)
    ImageView iv_histoty_car;
    @Bind(R.id.tv_historyindent_mftime)
    TextView tv_historyindent_mftime;
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.tv_history_describe)
    TextView tv_history_describe;
    @Bind(R.id.tv_history_endsite)
    TextView tv_history_endsite;
    /**
     * Set in initView from the intent before onResume uses it for the request.
     */
    private String id;

    @OnClick({
            R.id.ll_hand_back
    })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_hand_back:
                mSwipeBackHelper.backward();
                break;
        }
    }

    /**
     * Because the request runs on every resume, coming back to this screen reloads and redraws the
     * order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        HttpRts.ordersGetOne(AccountDao.selectToken(), id, callback);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.historyindent);
        ButterKnife.bind(this);
        // The extra is cast to String. If the intent has no id extra, id is null and is still
        // passed to the request.
        id = (String) getIntent().getSerializableExtra("id");
        tv_hand.setText("订单详情");


    }

    @Override
    protected void setListener() {


    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }

    OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
        @Override
        public void onResponse(CarDingDan o) {
            List<Map<String, String>> result = o.getResult();
            // Only the first entry is read. An empty result leaves every view with its layout
            // text.
            if (result.size() > 0) {
                Map<String, String> hostory = result.get(0);
                // parseInt throws on a missing or non-numeric value, which stops the rest of the
                // views from being filled. The tjc label shows only when the value is positive.
                if(Integer.parseInt(hostory.get("free_hour"))>0){
                    tv_historyindent_tjc.setVisibility(View.VISIBLE);
                }else{
                    tv_historyindent_tjc.setVisibility(View.GONE);
                }
                // Integer division truncates. For example, 150 gives "2小时" and 59 gives "0小时".
                tv_historyindent_mftime.setText(Integer.parseInt(hostory.get("free_hour")) / 60 + "小时");
                tv_name.setText(hostory.get("title"));
                tv_history_describe.setText("￥" + hostory.get("park_fee"));
                tv_chepai.setText("  " + hostory.get("car_no") + "  ");
                // Times arrive in seconds and are scaled to milliseconds for formatting. For
                // example, 1 becomes 1000.
                tv_starttime.setText(StringTime.getDateTimeFromMillisecond(Long.parseLong(hostory.get("start_time")) * 1000));
                tv_endtime.setText(StringTime.getDateTimeFromMillisecond(Long.parseLong(hostory.get("end_time")) * 1000));
                // The total time goes through getDateTime, not getDateTimeFromMillisecond, after
                // the same conversion from seconds.
                tv_time.setText(StringTime.getDateTime(Long.parseLong(hostory.get("total_time")) * 1000));
                tv_jiage.setText("￥" + hostory.get("real_money"));
                // Glide loads the head_pic URL into the car image, tied to this activity's
                // lifecycle.
                Glide.with(HistoryIndent.this).load(hostory.get("head_pic")).into(iv_histoty_car);
                tv_history_money.setText("￥" + hostory.get("total_money"));
                // The wallet and discount amounts are shown with a minus sign, as deductions from
                // the total.
                tv_history_qianbao.setText("-￥" + hostory.get("account_money"));
                tv_history_youhui.setText("-￥" + hostory.get("free_money"));
                tv_history_startsite.setText(hostory.get("start_site"));
                tv_history_endsite.setText(hostory.get("end_site"));
                tv_history_shichang.setText("￥" + hostory.get("money_time"));
                tv_history_haodian.setText("￥" + hostory.get("money_electricity"));
                // Loss is the start power minus the end power, taken exactly. For example, 80 − 65
                // gives 15.0% and 80.3 − 65.1 gives 15.2%. A negative difference is shown as 0.
                double electricity = new BigDecimal(hostory.get("start_power")).subtract(new BigDecimal(hostory.get("end_power"))).doubleValue();
                tv_sunhao.setText((electricity > 0 ? electricity : 0) + "%"); //损耗
            }
        }

        // No dialog is used on this screen, so an error only shows a toast.
        @Override
        public void onError(Request request, Exception e) {
            Toast("网络错误");
        }
    };
}

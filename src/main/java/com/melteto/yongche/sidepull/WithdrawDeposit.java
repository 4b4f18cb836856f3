/*
 * Shows the state of the account's withdrawal as a row of stages, each with an icon, a label, a
 * time and a connector line. Each onResume asks the server with the stored token. A non-empty
 * reply marks the first two stages passed and fills their times from "created_at" and
 * "updated_at", then "status" decides the rest. An error or an empty map leaves the layout as
 * inflated. Back goes through mSwipeBackHelper.
 */
package com.melteto.yongche.sidepull;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;

import java.util.Map;

public class WithdrawDeposit extends BaseActivity {


    @Bind(R.id.tv_end)
    TextView tv_end;
    @Bind(R.id.tv_xian2)
    TextView tv_xian2;
    @Bind(R.id.timeover)
    TextView overtime;
    @Bind(R.id.iv_over)
    ImageView iv_over;
    @Bind(R.id.tv_xian3)
    TextView tv_xian3;
    @Bind(R.id.starttime)
    TextView starttime;
    @Bind(R.id.iv_start)
    ImageView iv_start;
    @Bind(R.id.tv_withdraw_status)
    TextView tv_withdraw_status;
    @Bind(R.id.updatetime)
    TextView updatetime;
    @Bind(R.id.endtime)
    TextView endtime;
    @Bind(R.id.tv_xian1)
    TextView tv_xian1;
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.iv_end)
    ImageView iv_end;
    @Bind(R.id.tv_start)
    TextView tv_start;
    @Bind(R.id.tv_over)
    TextView tv_over;

    @Bind(R.id.tv_update)
    TextView tv_update;
    @Bind(R.id.iv_update)
    ImageView iv_update;


    @OnClick(R.id.ll_hand_back)
    void click() {
        mSwipeBackHelper.backward();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetched on each resume, and the views are only ever changed here, never reset, so a
        // later response paints over the earlier one.
        HttpRts.applyWithdraw(AccountDao.selectToken(), callback);
    }

    OkHttpClientManager.ResultCallback<Map<String, String>> callback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onError(Request request, Exception e) {


        }

        @Override
        public void onResponse(Map<String, String> response) {
            // An empty map skips every update, so the inflated default look stays.
            if (response.size()>0){
                iv_start.setImageResource(R.drawable.pass);
                iv_update.setImageResource(R.drawable.pass);
                tv_xian1.setBackgroundColor(Color.GREEN);
                tv_start.setTextColor(Color.BLACK);
                tv_update.setTextColor(Color.BLACK);
                starttime.setText(response.get("created_at"));
                updatetime.setText(response.get("updated_at"));
                // Status "2" completes all stages and "-1" marks the end stage as failed. Any
                // other value, for example "1", takes the default branch, which turns tv_xian2
                // green and sets the end icon to pass while tv_xian3 and the over stage stay
                // unchanged.
                switch (response.get("status")) {
                    case "2":
                        tv_xian2.setBackgroundColor(Color.GREEN);
                        tv_xian3.setBackgroundColor(Color.GREEN);
                        iv_end.setImageResource(R.drawable.pass);
                        iv_over.setImageResource(R.drawable.pass);
                        // On success both endtime and overtime show the "err_code_des" value.
                        endtime.setText(response.get("err_code_des"));
                        overtime.setText(response.get("err_code_des"));
                        tv_end.setTextColor(Color.BLACK);
                        tv_over.setTextColor(Color.BLACK);
                        tv_withdraw_status.setText("提现成功");
                        break;
                    case "-1":
                        tv_end.setTextColor(Color.RED);
                        // The failure case writes the "error" value over tv_end's label in red and
                        // leaves tv_xian2, tv_xian3 and the over stage untouched.
                        tv_end.setText(response.get("error"));
                        iv_end.setImageResource(R.drawable.redtan);
                        endtime.setText(response.get("err_code_des"));
                        tv_withdraw_status.setText("提现失败");
                        break;
                    default:
                        tv_xian2.setBackgroundColor(Color.GREEN);
                        iv_end.setImageResource(R.drawable.pass);
                        endtime.setText(response.get("err_code_des"));
                        tv_end.setTextColor(Color.BLACK);
                        tv_withdraw_status.setText("退款中");
                        break;
                }
            }


        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.withdrawdeposit);
        // bind must come after setContentView so the annotated fields resolve; tv_hand can only be
        // used after this.
        ButterKnife.bind(this);
        tv_hand.setText("提现");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(this.getResources().getColor(R.color.blue));
    }

}

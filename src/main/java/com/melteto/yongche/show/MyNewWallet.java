/*
 * Shows the wallet screen with balance, points and entries that lead to other screens.
 * initView(Bundle) sets the layout, binds the views and sets the black title. Each onResume
 * fetches user info, and the callback writes money and point into the views and keeps point for
 * the points screen. Taps on the five bound views all come through click, which picks the next
 * screen by view id.
 */
package com.melteto.yongche.show;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.CardMoney;
import com.melteto.yongche.Information;
import com.melteto.yongche.Integral;
import com.melteto.yongche.R;
import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.wxapi.Recharge;

import java.util.Map;

@SuppressLint("ResourceAsColor")
public class MyNewWallet extends BaseActivity {
    private void initView() {
        tv_newhand.setText("我的钱包");
        tv_newhand.setTextColor(getResources().getColor(R.color.black));
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // 开启右滑返回
        mSwipeBackHelper.setSwipeBackEnable(true);
        setStatusBarColor(this.getResources().getColor(R.color.gray));
    }

    @Bind(R.id.tv_newhand)
    TextView tv_newhand;
    @Bind(R.id.tv_newwallet_money)
    TextView tv_newwallet_money;
    @Bind(R.id.tv_newwallet_integral)
    TextView tv_newwallet_integral;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.mywallet);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Fills the balance as "￥" plus the money value and shows point as returned. onError does
     * nothing, so the previous values stay on screen.
     */
    OkHttpClientManager.ResultCallback<Map<String, String>> callback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onResponse(Map<String, String> response) {
            tv_newwallet_money.setText("￥" + response.get("money"));
            tv_newwallet_integral.setText(response.get("point"));
            point = response.get("point");
        }

        @Override
        public void onError(Request request, Exception e) {

        }
    };
    /**
     * Back goes through mSwipeBackHelper.backward, and every other id goes forward to its own
     * screen.
     */
    @OnClick({R.id.rl_newwallet_balance, R.id.ll_newhand_back, R.id.rl_newwallet_red, R.id.rl_newwallet_integral, R.id.rl_newwallet_cz})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_newhand_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.rl_newwallet_cz:
                mSwipeBackHelper.forward(CardMoney.class);
                break;
            case R.id.rl_newwallet_balance:
                mSwipeBackHelper.forward(Recharge.class);
                break;
            case R.id.rl_newwallet_integral:
                // Passes the last fetched point value as the "point" extra; it is still "" if no
                // response has arrived yet.
                Intent intent = new Intent(this, Integral.class);
                intent.putExtra("point", point);
                mSwipeBackHelper.forward(intent);
                break;
            case R.id.rl_newwallet_red:
                mSwipeBackHelper.forward(Information.class);
                break;
        }
    }

    String point = "";

    /**
     * Runs on every return to this screen, so balance and points are refetched each time rather
     * than once.
     */
    protected void onResume() {
        HttpRts.GetUserinfo(InterfaceKey.USERINFO, callback);
        super.onResume();
    }
}

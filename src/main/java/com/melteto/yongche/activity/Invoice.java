/*
 * Invoice and reimbursement menu screen. initView sets the header texts, and click moves through
 * mSwipeBackHelper to the history, balance or journey invoice screens, or goes back.
 */
package com.melteto.yongche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;

//发票
public class Invoice extends BaseActivity {
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.tv_hand_right)
    TextView tv_hand_right;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invoice);
        ButterKnife.bind(this);
        tv_hand.setText("发票与报销");
        tv_hand_right.setText("开票历史");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }

    /**
     * tv_hand_right is both the history link and a header text set in initView. Ids without a case
     * are ignored because the switch has no default.
     */
    @OnClick({R.id.ll_hand_back,R.id.tv_hand_right,R.id.ll_invoice_yue,R.id.ll_invoice_xc})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_hand_back:
                // Goes back through the swipe-back helper rather than calling finish directly.
                mSwipeBackHelper.backward();
                break;
            case R.id.tv_hand_right:
                mSwipeBackHelper.forward(Invoice_History.class);
                break;

            case R.id.ll_invoice_yue:
                mSwipeBackHelper.forward(Invoice_Balance.class);
                break;

            case R.id.ll_invoice_xc:
                mSwipeBackHelper.forward(Invoice_Journey.class);
                break;
        }
    }
}

/*
 * Confirms that an invoice request was sent and gives two ways back to the previous page.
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

//开票申请成功
public class Invoice_Win extends BaseActivity {
    @Bind(R.id.tv_hand)
    TextView tv_hand;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.invoice_win);
        ButterKnife.bind(this);
        tv_hand.setText("申请成功");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }

    /**
     * Both bound views lead back, so click never checks the view id.
     */
    @OnClick({R.id.ll_hand_back, R.id.btn_invoice_win})
    void click(View v) {
        mSwipeBackHelper.backward();
    }
}

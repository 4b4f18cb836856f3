/*
 * Lists the account's transaction records in a ListView and shows a modal loading dialog while
 * each request is open. The dialog is built in initView, shown in onResume before the request, and
 * dismissed on both callback paths. A non-empty result gets a new adapter and an empty one hides
 * the list. The header back area goes back through mSwipeBackHelper.
 */
package com.melteto.yongche.sidepull;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.WithdrawGetAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;

import java.util.List;
import java.util.Map;

public class WithdrawGet extends BaseActivity implements View.OnClickListener {


    private ListView ll_withdrawget;
    private TextView tv_hand;
    private LinearLayout ll_hand_back;
    private Dialog mydialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on mydialog having been created by initView(Bundle) before the first resume.
        mydialog.show();
        HttpRts.Withdrwa(AccountDao.selectToken(),callback);
    }

    OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
        @Override
        public void onError(Request request, Exception e) {
            // Dismissing before the toast means a failed request does not leave the modal dialog
            // blocking the screen.
            mydialog.dismiss();
            MyToast.AsToast("加载错误~",WithdrawGet.this);
        }

        @Override
        public void onResponse(CarDingDan response) {
            mydialog.dismiss();
            List<Map<String, String>>result = response.getResult();
            if (result.size()>0){
            // A velocity scale of 0 multiplies fling speed by zero, so a fling gesture adds no
            // extra scrolling.
            ll_withdrawget.setVelocityScale(0);
            WithdrawGetAdapter wg = new WithdrawGetAdapter(result,WithdrawGet.this);
            ll_withdrawget.setAdapter(wg);}else{
                ll_withdrawget.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.withdrawget);
        initView();
        mydialog = new Dialog(this,R.style.mydialog);
        mydialog.setContentView(R.layout.common_wdailog);
        // Touching outside does not close the dialog, so it stays until a callback dismisses it.
        mydialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void setListener() {

    }

    private void initView() {
        ll_withdrawget = (ListView) findViewById(R.id.ll_withdrawget);
        tv_hand = (TextView) findViewById(R.id.tv_hand);
        ll_hand_back = (LinearLayout) findViewById(R.id.ll_hand_back);
        // The activity itself handles the click, and onClick picks the action by view id.
        ll_hand_back.setOnClickListener(this);
        tv_hand.setText("交易明细");

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.ll_hand_back:
                mSwipeBackHelper.backward();

                break;
        }
    }
}

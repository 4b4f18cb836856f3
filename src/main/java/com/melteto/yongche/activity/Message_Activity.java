/*
 * Shows messages in a list under two tabs. num holds the selected tab, 0 or 1. Tapping the other
 * tab updates num, recolours the tabs and requests that tab's messages. The shared callback hands
 * the result and the current num to the adapter. The first load requests tab 0, and a child screen
 * returning RESULT_OK reloads the current tab.
 */
package com.melteto.yongche.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.Adapter_message;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;

import java.util.ArrayList;
import java.util.List;

public class Message_Activity extends BaseActivity {
    @Bind(R.id.lv_messge_ly)
    ListView lv_messge_ly;

    @Bind(R.id.tv_message_num_1)
    TextView tv_message_num_1;

    @Bind(R.id.tv_message_num_2)
    TextView tv_message_num_2;

    @Bind(R.id.tv_message_xian_1)
    TextView tv_message_xian_1;

    @Bind(R.id.tv_message_xian_2)
    TextView tv_message_xian_2;

    Adapter_message am;

    @OnClick({R.id.ll_my_message_back,R.id.ll_message_1,R.id.ll_message_2})
    void click(View v){
        switch (v.getId()){
            case R.id.ll_my_message_back:
                finish();
                break;

            case R.id.ll_message_1:
                // A tap on the already selected tab is ignored, so it sends no request.
                if (num!=0) {
                    num=0;
                    change();
                }
                break;

            case R.id.ll_message_2:
                if (num!=1) {
                    num=1;
                    change();
                }
                break;
        }
    }

    /**
     * Selected tab: 0 for the first and 1 for the second; it starts at 0 to match the first load
     * in initView.
     */
    int num=0;

    /**
     * The active tab gets login_white text and a chage_orgen underline, and the other gets gray_e
     * and blue. For example, tab=1 highlights the second pair and dims the first.
     */
    private void ChangeColor(int tab) {
        tv_message_num_1.setTextColor(getResources().getColor((tab == 0) ? R.color.login_white : R.color.gray_e));
        tv_message_num_2.setTextColor(getResources().getColor((tab == 1) ? R.color.login_white : R.color.gray_e));

        tv_message_xian_1.setBackgroundResource((tab == 0) ? R.color.chage_orgen : R.color.blue);
        tv_message_xian_2.setBackgroundResource((tab == 1) ? R.color.chage_orgen : R.color.blue);
    }

    private void change() {
        ChangeColor(num);
        // num+"" sends the tab as a string, so tab 1 is requested as "1".
        HttpRts.GetMessage(num+"", callback);
    }

    OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>> callback = new OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>>() {
        @Override
        public void onResponse(BaseEntity<List<Address>> response) {
            // Only status "1" updates the adapter; any other status, and onError, leave the list
            // as it was.
            if (response.status.equals("1")){
                // num is read when the response arrives, so it passes the tab selected at that
                // moment.
                am.changer(response.result,num);
            }
        }

        @Override
        public void onError(Request request, Exception e) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child result with RESULT_OK reloads the currently selected tab, whatever the request
        // code.
        if (resultCode== RESULT_OK){
            change();
        }
    }

    /**
     * The empty list the adapter starts with before the first response.
     */
    List<Address> list=new ArrayList<>();
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.message_activity);
        ButterKnife.bind(this);
        am=new Adapter_message(list,this);
        lv_messge_ly.setAdapter(am);
        // The first request asks for tab 0, matching num's initial value; the tab colours come
        // from the layout until change runs.
        HttpRts.GetMessage(0+"", callback);
    }

    @Override
    protected void setListener() {

    }



    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }
}

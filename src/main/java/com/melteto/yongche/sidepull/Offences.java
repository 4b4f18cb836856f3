/*
 * Shows the account's list of records fetched from the server, where each row opens a detail
 * screen chosen by its "type" value. Every onResume sends a request with the stored token and an
 * empty second argument. The callback keeps the returned rows in result, which both the adapter
 * and the item click handler read. An empty reply hides the ListView, and any other reply gets a
 * new adapter. Tapping a row needs network access and passes the row's "id" on, while the header
 * back area closes the activity.
 */
package com.melteto.yongche.sidepull;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.OffencesAdatper;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.show.Accident;
import com.melteto.yongche.show.OutLine;
import com.melteto.yongche.show.Violate;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.NetworkUtil;

import java.util.List;
import java.util.Map;

public class Offences extends BaseActivity implements View.OnClickListener {

    private ListView lv_offences;
    private TextView tv_hand;
    private LinearLayout ll_hand_back;
    /**
     * Rows from the last response; the click handler indexes it by list position, so it must hold
     * the same list the adapter was built from.
     */
    private List<Map<String, String>> result;


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from a detail screen refetches and rebuilds the
        // list.
        HttpRts.Offences(AccountDao.selectToken(),"",callback);

    }

    OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
        @Override
        public void onError(Request request, Exception e) {
            MyToast.AsToast("获取信息错误",Offences.this);
        }

        @Override
        public void onResponse(CarDingDan response) {
            result = response.getResult();
            // An empty result hides the list rather than attaching an empty adapter; a later
            // non-empty response makes it visible again.
            if (result.size()==0){
                lv_offences.setVisibility(View.GONE);
            }else{
                lv_offences.setVisibility(View.VISIBLE);
                // A fresh adapter per response keeps the shown rows equal to the current result.
                OffencesAdatper oa = new OffencesAdatper(result,Offences.this);
                lv_offences.setAdapter(oa);
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.offences);
        // Calls the private no-argument overload, which must run after setContentView so
        // findViewById can find the views.
        initView();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(this.getResources().getColor(R.color.blue));
    }

    @Override
    protected void setListener() {

    }

    private void initView() {
        lv_offences = (ListView) findViewById(R.id.lv_offences);
        tv_hand = (TextView) findViewById(R.id.tv_hand);
        ll_hand_back = (LinearLayout) findViewById(R.id.ll_hand_back);
        tv_hand.setText("违章记录");
        ll_hand_back.setOnClickListener(this);
        lv_offences.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, String> map = result.get(position);
                if (NetworkUtil.isNetworkAvailable(Offences.this)){
                // Type "0" opens Violate, "1" Accident and "2" OutLine, and any other type does
                // nothing; for example a row with type "1" and id "7" starts Accident with extra
                // "id" = "7".
                switch (map.get("type")) {
                    case "0":
                        Intent intent = new Intent(Offences.this, Violate.class);
                        intent.putExtra("id", map.get("id"));
                        startActivity(intent);
                        break;
                    case "1":
                        Intent intent1 = new Intent(Offences.this, Accident.class);
                        intent1.putExtra("id", map.get("id"));
                        startActivity(intent1);
                        break;
                    case "2":
                        Intent intent2 = new Intent(Offences.this, OutLine.class);
                        intent2.putExtra("id", map.get("id"));
                        startActivity(intent2);
                        break;
                }
                }else {
                    // Without network the tap only shows a toast and no screen opens.
                    MyToast.AsToast("请检查网络",Offences.this);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.ll_hand_back:
                finish();
                break;
        }
    }

}

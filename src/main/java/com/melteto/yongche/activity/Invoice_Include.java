/*
 * Lists the records that one invoice covers. initView reads "id" and "type" from the intent, as
 * sent by Invoice_History_Details, sets the title from type and fetches the records with
 * HttpRts.Invoice_Record(id). onResponse then chooses the adapter from type:
 * InvoiceAdapter_Include for "1" and Invoice_Journey_Adapter_Include for "2". Both adapters
 * receive the raw result list.
 */
package com.melteto.yongche.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.InvoiceAdapter_Include;
import com.melteto.yongche.adapter.Invoice_Journey_Adapter_Include;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.Car;
import com.melteto.yongche.http.control.HttpRts;

import java.util.List;

public class Invoice_Include extends BaseActivity {

    @OnClick({R.id.ll_hand_back})
    void click() {
       mSwipeBackHelper.backward();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.invoice_include);
        ButterKnife.bind(this);
        id = (String) getIntent().getSerializableExtra("id");
        type = (String) getIntent().getSerializableExtra("type");
        // The title only tells "1" from every other value, while the adapter choice below needs
        // exactly "1" or "2".
        tv_hand.setText(type.equals("1")?"包含余额充值记录":"包含行程");
        HttpRts.Invoice_Record(id, new OkHttpClientManager.ResultCallback<BaseEntity<List<Car>>>() {
            @Override
            public void onError(Request request, Exception e) {

            }
            @Override
            public void onResponse(BaseEntity<List<Car>> response) {
               // A type other than "1" or "2" sets no adapter, so the list stays empty even though
               // the title shows the second wording.
               if(type.equals("1")){
                   InvoiceAdapter_Include ia = new InvoiceAdapter_Include(response.result,Invoice_Include.this);
                   lv_invoice_include.setAdapter(ia);
               }else if(type.equals("2")){
                   Invoice_Journey_Adapter_Include ia = new Invoice_Journey_Adapter_Include(response.result,Invoice_Include.this);
                   lv_invoice_include.setAdapter(ia);
               }
            }
        });
    }

    @Override
    protected void setListener() {

    }
    /**
     * Both are set in initView before the request and read in the response callback.
     */
    String id,type;
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }
    @Bind(R.id.tv_hand) TextView tv_hand;
    @Bind(R.id.lv_invoice_include) ListView  lv_invoice_include;
}

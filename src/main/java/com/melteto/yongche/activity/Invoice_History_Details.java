/*
 * Shows the details of one invoice record and links to the records it covers and to its PDF.
 * initView binds the layout, reads "id" and "type" from the starting intent and asks
 * HttpRts.Invoice_History for the record. onResponse fills the text views from the first Car in
 * the result and keeps its pdfurl. click then uses the id, type and pdfurl fields: it goes back,
 * opens Invoice_Include with the same id and type, or opens pdfurl with ACTION_VIEW.
 */
package com.melteto.yongche.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.entity.Car;
import com.melteto.yongche.http.control.HttpRts;

import java.util.List;

public class Invoice_History_Details extends BaseActivity {
    /**
     * One handler serves all three views and picks its action by view id.
     */
    @OnClick({R.id.ll_hand_back, R.id.ll_invoice_history_details_jl,R.id.btn_invoice_history_details_})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_hand_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.ll_invoice_history_details_jl:
                Intent intent = new Intent(Invoice_History_Details.this, Invoice_Include.class);
                // Invoice_Include reads these extras back under the same keys and uses type to
                // choose its title and its list adapter.
                intent.putExtra("type", type);
                intent.putExtra("id", id);
                mSwipeBackHelper.forward(intent);
                break;
            case R.id.btn_invoice_history_details_:
                // ACTION_VIEW leaves the URI to whichever installed app handles it, for example a
                // browser for an http link.
                Uri uri =Uri.parse(pdfurl);
                Intent intent_pdf = new Intent(Intent.ACTION_VIEW, uri);
                mSwipeBackHelper.forward(intent_pdf);
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.invoice_history_details);
        ButterKnife.bind(this);
        tv_hand.setText("开票详情");
        // getSerializableExtra works here because a String passed to putExtra is Serializable; the
        // cast needs the caller to have put Strings under these keys.
        id = (String) getIntent().getSerializableExtra("id");
        type = (String) getIntent().getSerializableExtra("type");
        // Both callbacks leave the screen unchanged on failure; onError only shows a toast and the
        // fields keep their layout defaults.
        HttpRts.Invoice_History(type, id, new OkHttpClientManager.ResultCallback<BaseEntity<List<Car>>>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast("网络错误");
            }

            @Override
            public void onResponse(BaseEntity<List<Car>> response) {
                // Only the first Car is shown. An empty result leaves the screen as the layout
                // defines it and leaves pdfurl null.
                if(response.result.size()>0 ){
                    Car car = response.result.get(0);
                    pdfurl = car.pdfurl;
                    // The PDF button is hidden when pdfurl is null or empty and shown otherwise.
                    btn_invoice_history_details_.setVisibility(car.pdfurl == null || car.pdfurl.equals("")?View.GONE:View.VISIBLE);
                    tv_invoice_history_details_email.setText(car.email);
                    tv_invoice_history_details_bank.setText(car.bank);
                    // Money is prefixed with a currency sign, so a money of 12.5 reads "￥12.5".
                    tv_invoice_history_details_money.setText("￥"+car.money);
                    tv_invoice_history_details_time.setText(car.created_at);
                    tv_invoice_history_details_crat_time.setText(car.created_at);
                    tv_invoice_history_details_context.setText(car.xmmc);
                    tv_invoice_history_details_bank_account.setText(car.bank_account);
                    tv_invoice_history_details_address.setText(car.address);
                    tv_invoice_history_details_phone.setText(car.phone);
                    tv_invoice_history_details_gmf.setText(car.gmf_mc);
                    tv_invoice_history_details_gmf_nsrsbh.setText(car.gmf_nsrsbh);
                    // Only status "-1" changes the status view's text and colour; any other status
                    // keeps the layout's text.
                    if(car.status.equals("-1")){
                        tv_invoice_history_details_status.setText("开票失败");
                        tv_invoice_history_details_status.setTextColor(getResources().getColor(R.color.red));
                    }
                    // type "1" picks the first suffix and any other type the second, so num 3
                    // gives "1张发票,含3" followed by the chosen suffix.
                    tv_invoice_history_details_num.setText("1张发票,含"+car.num+((car.type.equals("1"))?"笔余额充值记录":"个行程"));
                    // service_type "1" shows the phone, address, bank and bank-account rows. Other
                    // values leave them as the layout sets them, because nothing here hides them.
                    if(car.service_type.equals("1")){
                        ll_invoice_history_details_phone.setVisibility(View.VISIBLE);
                        ll_invoice_history_details_address.setVisibility(View.VISIBLE);
                        ll_invoice_history_details_bank.setVisibility(View.VISIBLE);
                        ll_invoice_history_details_bank_account.setVisibility(View.VISIBLE);
                    }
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
     * id and type come from the intent and are forwarded by click; pdfurl is set in onResponse and
     * read by click.
     */
    String id,type,pdfurl;
    Intent intent;
    /**
     * ButterKnife.bind in initView assigns these fields, so they must stay non-private for the
     * binder to reach them.
     */
    @Bind(R.id.tv_invoice_history_details_num)
    TextView tv_invoice_history_details_num;
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.tv_invoice_history_details_email)
    TextView tv_invoice_history_details_email;
    @Bind(R.id.tv_invoice_history_details_bank)
    TextView tv_invoice_history_details_bank;
    @Bind(R.id.tv_invoice_history_details_money)
    TextView tv_invoice_history_details_money;
    @Bind(R.id.tv_invoice_history_details_status)
    TextView tv_invoice_history_details_status;
    @Bind(R.id.tv_invoice_history_details_time)
    TextView tv_invoice_history_details_time;
    @Bind(R.id.tv_invoice_history_details_crat_time)
    TextView tv_invoice_history_details_crat_time;
    @Bind(R.id.ll_invoice_history_details_bank)
    LinearLayout ll_invoice_history_details_bank;
    @Bind(R.id.tv_invoice_history_details_context)
    TextView tv_invoice_history_details_context;
    @Bind(R.id.tv_invoice_history_details_bank_account)
    TextView tv_invoice_history_details_bank_account;
    @Bind(R.id.tv_invoice_history_details_address)
    TextView tv_invoice_history_details_address;
    @Bind(R.id.tv_invoice_history_details_phone)
    TextView tv_invoice_history_details_phone;
    @Bind(R.id.tv_invoice_history_details_gmf)
    TextView tv_invoice_history_details_gmf;
    @Bind(R.id.tv_invoice_history_details_gmf_nsrsbh)
    TextView tv_invoice_history_details_gmf_nsrsbh;
    @Bind(R.id.ll_invoice_history_details_phone)
    LinearLayout ll_invoice_history_details_phone;
    @Bind(R.id.ll_invoice_history_details_address)
    LinearLayout ll_invoice_history_details_address;
    @Bind(R.id.ll_invoice_history_details_bank_account)
    LinearLayout ll_invoice_history_details_bank_account;
    @Bind(R.id.btn_invoice_history_details_)
    Button btn_invoice_history_details_;
}

/*
 * Screen for a second crowdfunding payment. initView reads the money, id, name and address extras,
 * shows them, and picks a benefit line when money is 300, 600 or 900. Tapping pay needs a
 * non-empty message, then opens a payment dialog where the shared field no records which of two
 * methods is chosen. Confirming sends an order request, and the response's trade number is stored
 * in order_sn before Pay.pay starts. When the activity resumes with a stored order_sn, it queries
 * that order, and if the first entry's status is "1" it returns the message as result "ly" and
 * closes.
 */
package com.melteto.yongche.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.BaseInfo;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.Pay_dialog;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.EditTextUtil;
import com.melteto.yongche.util.Main;
import com.melteto.yongche.util.Pay;

import java.util.List;

/**
 * 二次支付
 */
public class SecondPay extends BaseActivity
{
    /**
     * Loading dialog created in initView. It is shown before the order request, then dismissed in
     * onError or handed to Pay.pay.
     */
    Dialog dialog;
    @Bind(R.id.tv_secondpay_ly_num)
    TextView tv_secondpay_ly_num;
    @Bind(R.id.et_secondpay_ly)
    EditText et_secondpay_ly;
    @Bind(R.id.tv_secondpay_money)
    TextView tv_secondpay_money;
    @Bind(R.id.tv_secondpay_qy)
    TextView tv_secondpay_qy;
    @Bind(R.id.secondpay_adress)
    TextView secondpay_adress;
    @Bind(R.id.secondpay_name)
    TextView secondpay_name;
    /**
     * Filled from intent extras in initView; money and id are what the order request sends.
     */
    String adress,name,money,id;
    Pay_dialog pd;
    /**
     * Stays empty until an order response arrives, and onResume only queries an order once this
     * holds a trade number.
     */
    String order_sn="";
    /**
     * Chosen payment method, starting at 2; the two choice listeners in GetDialog set it to 2 or
     * 1, and Pay.pay reads it.
     */
    int no=2;
    @OnClick({R.id.ll_secondpay_back,R.id.btn_secondpay_pay})
    void click(View v){
        switch (v.getId()){
            case R.id.ll_secondpay_back:
                finish();
                break;
            case R.id.btn_secondpay_pay:
                // An empty message stops here with a toast, and no dialog opens.
                if(et_secondpay_ly.getText().toString().equals("")){
                    MyToast.AsToast("请输入您的留言", SecondPay.this);
                    return;
                }
                GetDialog();
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the payment flow, which is how a
        // completed order gets checked.
        if (!order_sn.equals("")){
            HttpRts.OrderGet(order_sn, new OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>>() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(BaseEntity<List<Address>> response) {
                    // Only the first entry is examined; an empty result list leaves the screen
                    // open.
                    if (response.result.size()>0){
                        if (response.result.get(0).status.equals("1")){
                           back();
                        }
                    }
                }
            });
        }
    }
    /**
     * Hands the typed message back to the caller under key "ly" with RESULT_OK.
     */
    void back(){
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ly",et_secondpay_ly.getText().toString());
        //结果码可自定义
        setResult(RESULT_OK, resultIntent);
        finish();
    }
    void GetDialog()
    {
        // A fresh dialog is built on each pay tap, showing the money amount.
        pd=new Pay_dialog(SecondPay.this, "众筹支付", money);
        pd.show();
        final ImageView iv_paymoney_chonse2 = (ImageView) pd.findViewById(R.id.iv_paymoney_chonse2);
        final ImageView iv_paymoney_chonse1 = (ImageView) pd.findViewById(R.id.iv_paymoney_chonse1);
        // Sets both choice icons from the current no, so a reopened dialog shows the last
        // selection.
        Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2, no);
        pd.setOnPositiveListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The loading dialog stays up until onError dismisses it or Pay.pay takes it over.
                dialog.show();
                HttpRts.CrowdfundingOrder(money+"",id,callback);
            }
        });
        pd.setOnWXAPIListener(new View.OnClickListener() {
            public void onClick(View v) {
                no = 2;
                iv_paymoney_chonse1.setImageResource(R.drawable.chos);
                iv_paymoney_chonse2.setImageResource(R.drawable.gray);
            }
        });

        pd.setOnAliPayListener(new View.OnClickListener() {
            public void onClick(View v) {
                no = 1;
                iv_paymoney_chonse2.setImageResource(R.drawable.chos);
                iv_paymoney_chonse1.setImageResource(R.drawable.gray);
            }
        });

        pd.setOnNegativeListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                pd.dismiss();
            }
        });
    }

    /**
     * Shared callback for the order request. It stores the trade number before starting payment so
     * that onResume can look the order up later.
     */
    OkHttpClientManager.ResultCallback<BaseInfo> callback=new OkHttpClientManager.ResultCallback<BaseInfo>()
    {
        @Override
        public void onError(Request request, Exception e)
        {
            dialog.dismiss();
        }

        @Override
        public void onResponse(final BaseInfo response) {
            order_sn = response.getTrade_no();
            Pay.pay(dialog,no,SecondPay.this,"站点众筹",response);
        }
    };
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.secondpay_activity);
        ButterKnife.bind(this);
        dialog= DialogUtil.mydialog(this);
        // The extras are cast to String; the switch below throws NullPointerException if money is
        // absent.
        money=(String)getIntent().getSerializableExtra("money");
        id=(String)getIntent().getSerializableExtra("id");
        name=(String)getIntent().getSerializableExtra("name");
        adress=(String)getIntent().getSerializableExtra("adress");
        secondpay_adress.setText(adress);
        secondpay_name.setText(name);
        tv_secondpay_money.setText(money);
        // Any amount other than 300, 600 or 900 leaves the benefit text as the layout set it.
        switch (money){
            case "300":
                tv_secondpay_qy.setText("1.确认建站后会获得300(元)+200(元)余额");
                break;
            case "600":
                tv_secondpay_qy.setText("1.确认建站后会获得600(元)+500(元)余额");
                break;
            case "900":
                tv_secondpay_qy.setText("1.确认建站后会获得900(元)+900(元)余额");
                break;
        }
        EditTextUtil.addText(tv_secondpay_ly_num, et_secondpay_ly, 100);
    }
    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }

}

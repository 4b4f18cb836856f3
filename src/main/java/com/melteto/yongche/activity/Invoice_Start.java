/*
 * Collects the invoice details for a selection made on an earlier screen. initView reads num, id,
 * money and type from the launching intent. The radio buttons show or hide the extra rows. Submit
 * hands every field, plus those extras and a callback, to DialogUtil.Dialog_Invoice. The callback
 * moves on to Invoice_Win on a status of "1" and otherwise shows the server's error text.
 */
package com.melteto.yongche.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.BaseEntity;

public class Invoice_Start extends BaseActivity {

    /**
     * All four views share this handler, dispatched by id; the radio buttons only toggle row
     * visibility and do not clear typed text, so hidden rows keep their values and are still sent
     * on submit.
     */
    @OnClick({R.id.rb_invoice_qy, R.id.rb_invoice_gr, R.id.ll_hand_back, R.id.btn_invoice_start})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_hand_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.rb_invoice_qy:
                ll_invoice_start_dz.setVisibility(View.VISIBLE);
                ll_invoice_start_phone.setVisibility(View.VISIBLE);
                ll_invoice_start_khh.setVisibility(View.VISIBLE);
                ll_invoice_start_zh.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_invoice_gr:
                ll_invoice_start_dz.setVisibility(View.GONE);
                ll_invoice_start_phone.setVisibility(View.GONE);
                ll_invoice_start_khh.setVisibility(View.GONE);
                ll_invoice_start_zh.setVisibility(View.GONE);
                break;
            case R.id.btn_invoice_start:
                // The kind is "1" when rb_invoice_qy is checked and "2" otherwise; id, money, type
                // and num are passed through unchanged from the intent.
                DialogUtil.Dialog_Invoice(Invoice_Start.this, rb_invoice_qy.isChecked() ? "1" : "2", et_invoice_start_name.getText().toString(), et_invoice_start_no.getText().toString(), et_invoice_start_location.getText().toString(), et_invoice_start_phone.getText().toString(), et_invoice_start_card.getText().toString(), et_invoice_start_cardnum.getText().toString(), et_invoice_start_emila.getText().toString(), id, money, type, num, callback).show();
                break;
        }
    }

    @Bind(R.id.ll_invoice_start_dz)
    LinearLayout ll_invoice_start_dz;
    @Bind(R.id.ll_invoice_start_khh)
    LinearLayout ll_invoice_start_khh;
    @Bind(R.id.ll_invoice_start_zh)
    LinearLayout ll_invoice_start_zh;
    @Bind(R.id.ll_invoice_start_phone)
    LinearLayout ll_invoice_start_phone;
    @Bind(R.id.rb_invoice_qy)
    RadioButton rb_invoice_qy;
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.tv_invoice_start_context)
    TextView tv_invoice_start_context;
    @Bind(R.id.tv_invoice_start_money)
    TextView tv_invoice_start_money;
    @Bind(R.id.et_invoice_start_cardnum)
    EditText et_invoice_start_cardnum;
    @Bind(R.id.et_invoice_start_name)
    EditText et_invoice_start_name;
    @Bind(R.id.et_invoice_start_phone)
    EditText et_invoice_start_phone;
    @Bind(R.id.et_invoice_start_no)
    EditText et_invoice_start_no;
    @Bind(R.id.et_invoice_start_location)
    EditText et_invoice_start_location;
    @Bind(R.id.et_invoice_start_card)
    EditText et_invoice_start_card;
    @Bind(R.id.et_invoice_start_emila)
    EditText et_invoice_start_emila;

    /**
     * Values from the intent extras, set in initView; num and money are display text from the
     * previous screen, and id is a comma-joined list as Invoice_Journey sends it.
     */
    String num, id, money, type;


    OkHttpClientManager.ResultCallback<BaseEntity<String>> callback = new OkHttpClientManager.ResultCallback<BaseEntity<String>>() {
        @Override
        public void onError(Request request, Exception e) {
            Toast("网络错误");
        }

        @Override
        public void onResponse(BaseEntity<String> response) {
            // status must be non-null; any value other than "1" counts as failure and leaves the
            // form open for another try.
            if (response.status.equals("1")) {
                mSwipeBackHelper.forwardAndFinish(Invoice_Win.class);
            } else {
                Toast(response.error);
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.invoice_start);
        ButterKnife.bind(this);
        // The extras were put as Strings, so the cast after getSerializableExtra holds; a missing
        // key yields null.
        this.num = (String) getIntent().getSerializableExtra("num");
        this.id = (String) getIntent().getSerializableExtra("id");
        this.money = (String) getIntent().getSerializableExtra("money");
        this.type = (String) getIntent().getSerializableExtra("type");
        // type must be present, as a null would throw here; "1" selects one heading, and any other
        // value, such as the "2" from Invoice_Journey, selects the other.
        tv_hand.setText(type.equals("1") ? "按余额充值开票" : "按行程开票");
        tv_invoice_start_money.setText(money);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));

    }
}

/*
 * Shows the fare for the user's current order, lets the user apply a red packet and the wallet
 * balance, and sends the payment by balance, Alipay or WeChat. Each time the screen resumes it
 * loads the order; that reply fills the views and requests the red packets, whose reply marks the
 * coupon state. contmoney turns total_money, redmoney, the member balance and the check box into
 * pay_money and real_money, which click and the payment dialog send with ordersPay. The ordersPay
 * reply then either opens the order history or requests parameters for the external payment chosen
 * by no.
 */
package com.melteto.yongche;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.tendcloud.tenddata.TCAgent;
import com.melteto.yongche.adapter.RedBaoAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.Pay_dialog;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.sidepull.HistoryIndent;
import com.melteto.yongche.util.Main;
import com.melteto.yongche.util.PayUtil;
import com.melteto.yongche.util.StringTime;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class PayTheFare extends BaseActivity {
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.tv_payment_name)
    TextView tv_name;
    @Bind(R.id.tv_payment_describe)
    TextView tv_payment_describe;
    @Bind(R.id.tv_payment_chepai)
    TextView tv_chepai;
    @Bind(R.id.iv_payment_car)
    ImageView iv_payment_car;
    @Bind(R.id.tv_coupon)
    TextView tv_coupon;
    @Bind(R.id.tv_payendtime)
    TextView tv_payendtime;
    @Bind(R.id.tv_payment_endsite)
    TextView tv_payment_endsite;
    @Bind(R.id.tv_paystarttime)
    TextView tv_paystarttime;
    @Bind(R.id.tv_payment_shichang)
    TextView tv_payment_shichang;
    @Bind(R.id.tv_payment_mftime)
    TextView tv_payment_mftime;
    @Bind(R.id.tv_paytime)
    TextView tv_paytime;
    @Bind(R.id.tv_payment_startsite)
    TextView tv_payment_startsite;
    @Bind(R.id.tv_payment_tjc)
    TextView tv_payment_tjc;
    @Bind(R.id.tv_payment_haodian)
    TextView tv_payment_haodian;
    @Bind(R.id.tv_payment_sunhao)
    TextView tv_payment_sunhao;
    @Bind(R.id.tv_wallet)
    TextView tv_wallet;
    @Bind(R.id.cb_money)
    CheckBox cb_money;
    @Bind(R.id.btn_pay)
    Button btn_pay;
    @Bind(R.id.tv_balance)
    TextView tv_balance;
    @Bind(R.id.tv_payminute)
    TextView tv_payminute;
    /**
     * Order id from the last loaded order; empty until one arrives, and passed to the history
     * screen.
     */
    private String id = "";
    /**
     * Red packets available to the user; null until redallback succeeds.
     */
    List<Map<String, String>> result;
    /**
     * Coupon id of the loaded order; when it is nonzero, redallback leaves the coupon label
     * unchanged.
     */
    int coupon_id;
    /**
     * Amount reported by the order as already taken from the account; when positive, contmoney
     * locks the balance box and shows this as the deduction.
     */
    double account_money;
    /**
     * Set when the order carries a free_money value and a nonzero coupon_id; redallback then marks
     * the coupon as used and drops redmoney.
     */
    boolean real = false;
    private Dialog mydialog, dialog;
    /**
     * The member's balance from the order reply's member map.
     */
    private double money;
    /**
     * The order's full pay_money before any red packet.
     */
    private double total_money;
    /**
     * pay_money is what remains for Alipay or WeChat; real_money is the part taken from the
     * balance. Both are set by contmoney.
     */
    private double pay_money, real_money;
    /**
     * Free parking time from the order, in minutes, as shown by the division by 60 below.
     */
    int free_hour;
    /**
     * Set when a red packet is picked in show; cancelling or a used coupon sets it back to 0.
     */
    private double redmoney = 0;    //立减金额

    @OnCheckedChanged(R.id.cb_money)
    public void checked() {
        contmoney();
    }

    private double downmoney;

    /**
     * Splits the fare between balance and external payment. Example: total 30 and red packet 5
     * give downmoney 25; with the box checked and balance 10, pay_money is 15 and real_money 10;
     * with balance 40, pay_money is 0 and real_money 25.
     */
    private void contmoney() {
        // A red packet larger than the total gives 0, never a negative amount.
        downmoney = total_money - redmoney > 0 ? total_money - redmoney : 0;
        if (cb_money.isChecked()) {
            if (money > 0) {
                pay_money = money >= downmoney ? 0 : downmoney - money;
                real_money = money >= downmoney ? downmoney : money;
            } else {
                // With an empty balance only pay_money is reset; real_money is left as it was.
                pay_money = downmoney;
            }
        } else {
            pay_money = downmoney;
            real_money = 0;
        }
        // setChecked(false) fires the checked listener when the box was checked, which runs
        // contmoney once more with the box now unchecked before this call finishes, so pay_money
        // ends up matching the unchecked state.
        if (account_money > 0) {
            cb_money.setEnabled(false);
            cb_money.setChecked(false);
            tv_wallet.setText("-￥" + account_money);
        } else {
            tv_wallet.setText("￥" + real_money);
        }
        // The value passed through Number.up here is what the button shows and what click compares
        // with zero.
        pay_money = com.melteto.yongche.util.Number.up(2, pay_money);
        // Zero means the balance and red packet cover everything, so the button offers to pay at
        // once.
        btn_pay.setText(pay_money > 0 ? "支付 ￥" + pay_money : "立即支付");
    }

    @OnClick(value = {R.id.ll_hand_back, R.id.rl_payment_hb, R.id.btn_pay})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_hand_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.rl_payment_hb:
                // status comes from the first red packet in redallback; "2" blocks the picker and
                // only shows a toast.
                if (status.equals("2")) {
                    Toast("2月1日-2月15日期间红包不可用哦");
                    break;
                }
                // result is filled only by redallback, which runs after the order loads; before it
                // arrives, or after it failed, it is still null and the tap does nothing.
                if (result != null && result.size() > 0 && !tv_coupon.getText().toString().equals("已使用")) {
                    show(result);
                }
                break;
            case R.id.btn_pay:
                // An outstanding amount needs a channel, so the choice dialog opens; otherwise the
                // whole fare goes from the balance with flag "1" and the chosen redId.
                if (pay_money > 0) {
                    GetDialog();
                } else {
                    mydialog.show();
                    HttpRts.ordersPay(AccountDao.selectToken(), real_money + "", "1", redId, ordersPaycallback);
                }
                break;
            default:
                break;
        }
    }

    OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
        @Override
        public void onResponse(CarDingDan response) {
            // The order reply ends the loading dialog that onResume showed.
            mydialog.dismiss();
            if (response.getResult().size() > 0) {
                // The red packet request is sent first; its callback reads coupon_id and real,
                // which this branch sets below.
                HttpRts.RedBaoGet(AccountDao.selectToken(), "1", redallback);
                Map<String, String> map = response.getResult().get(0);
                // An empty order map means nothing is owed, as an empty result does, so the user is
                // sent to the order history (with the id of an earlier load, if any).
                if (map.size() <= 0) {
                    Intent intent = new Intent(PayTheFare.this, HistoryIndent.class);
                    intent.putExtra("id", id);
                    intent.putExtra("if", "yes");
                    mSwipeBackHelper.forwardAndFinish(intent);
                } else {
                    id = map.get("id");
                    // These Double and Integer parses throw if the server sends a missing or
                    // non-numeric value.
                    account_money = Double.parseDouble(map.get("account_money"));
                    coupon_id = Integer.parseInt(map.get("coupon_id"));
                    Glide.with(PayTheFare.this).load(map.get("head_pic")).into(iv_payment_car);
                    Map<String, String> member = response.getMember();
                    total_money = Double.parseDouble(map.get("pay_money"));
                    money = Double.parseDouble(member.get("money"));
                    tv_name.setText(map.get("title"));
                    tv_chepai.setText("  " + map.get("car_no") + "  ");
                    tv_balance.setText("（余额￥" + money + "）");
                    tv_payminute.setText("￥" + map.get("pay_money"));
                    tv_payment_startsite.setText(map.get("start_site"));
                    tv_payment_endsite.setText(map.get("end_site"));
                    free_hour = Integer.parseInt(map.get("free_hour"));
                    tv_payment_describe.setText("￥" + map.get("park_fee"));
                    if (free_hour > 0) {
                        tv_payment_tjc.setVisibility(View.VISIBLE);
                    } else {
                        tv_payment_tjc.setVisibility(View.GONE);
                    }
                    // Integer division: 90 minutes shows as "1小时".
                    tv_payment_mftime.setText(free_hour / 60 + "小时");
                    // Power used is the start percentage minus the end one, e.g. 80 and 65 give
                    // 15%; a negative difference is shown as 0.
                    double electricity = Double.parseDouble(map.get("start_power")) - Double.parseDouble(map.get("end_power"));
                    tv_payment_sunhao.setText((electricity > 0 ? electricity : 0) + "%");
                    tv_payment_shichang.setText("￥" + map.get("money_time"));
                    tv_payment_haodian.setText("￥" + map.get("money_electricity"));
                    // start_time and end_time come in seconds and are multiplied by 1000 for the
                    // millisecond formatter.
                    tv_paystarttime.setText(StringTime.getDateTimeFromMillisecond(Long.parseLong(map.get("start_time")) * 1000));
                    tv_payendtime.setText(StringTime.getDateTimeFromMillisecond(Long.parseLong(map.get("end_time")) * 1000));
                    tv_paytime.setText(StringTime.getDateTime(Long.parseLong(map.get("total_time")) * 1000));
                    // contmoney needs total_money and money, so it runs only after both are
                    // parsed; the pay button stays disabled until this point.
                    contmoney();
                    btn_pay.setEnabled(true);
                    if (map.get("free_money") != null && !map.get("free_money").equals("")) {
                        real = Double.parseDouble(map.get("coupon_id")) != 0;
                    }
                }

            } else {
                Intent intent = new Intent(PayTheFare.this, HistoryIndent.class);
                intent.putExtra("id", id);
                intent.putExtra("if", "yes");
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            // On failure the button stays disabled, and the order is requested again only when the
            // screen resumes.
            mydialog.dismiss();
        }
    };
    Pay_dialog pd;

    /**
     * Runs each time the activity comes back to the foreground, including on return from an
     * external payment screen, so the order and amounts are reloaded each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mydialog.show();
        HttpRts.ordersGet(AccountDao.selectToken(), "2", callback);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.payment);
        ButterKnife.bind(this);
        btn_pay.setEnabled(false);
        tv_hand.setText("支付");
        mydialog = DialogUtil.mydialog(PayTheFare.this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }

    /**
     * Handles the ordersPay reply; a status of "-1" is a failure whose error text is shown.
     */
    OkHttpClientManager.ResultCallback<Map<String, String>> ordersPaycallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {

        @Override
        public void onResponse(Map<String, String> response) {
            if (!response.get("status").equals("-1")) {
                if (pay_money > 0) {
                    // Once part of the fare has been taken from the balance, the box is locked and
                    // the wallet line shows that deduction.
                    if (real_money > 0) {
                        cb_money.setEnabled(false);
                        tv_wallet.setText("-￥" + real_money);
                    }
                    // The trade description is assembled by string concatenation from order_sn and
                    // total_money, then URL-encoded as UTF-8 before it goes to the payment
                    // request.
                    String json = "{\"trade_no\":" + "\"" + response.get("order_sn") +
                            "\",\"total_fee\":" + "\"" + response.get("total_money") + "\",\"order_desc\":\"位位订单支付\"}";
                    String encode = null;
                    try {
                        encode = URLEncoder.encode(json, "UTF-8");
                        // no chooses the channel: 1 sends to Alipay and 2 to WeChat; the loading
                        // dialog stays open until that reply arrives.
                        if (no == 1) {
                            TCAgent.onEvent(PayTheFare.this, "用户调用支付宝支付");
                            HttpRts.GetAliPay(AccountDao.selectToken(), encode, callback2);
                        } else if (no == 2) {
                            TCAgent.onEvent(PayTheFare.this, "用户调用微信支付");
                            HttpRts.GetIWXApi(AccountDao.selectToken(), encode, callback1);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        mydialog.dismiss();
                    }
                } else {
                    TCAgent.onEvent(PayTheFare.this, "用户余额支付成功");
                    mydialog.dismiss();
                    Intent intent = new Intent(PayTheFare.this, HistoryIndent.class);
                    intent.putExtra("id", id);
                    mSwipeBackHelper.forwardAndFinish(intent);
                }
            } else {
                Toast(response.get("error"));
                mydialog.dismiss();
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            // A failed pay request leaves this screen for Location instead of staying on the fare.
            startActivity(new Intent(PayTheFare.this, Location.class));
            finish();
            mydialog.dismiss();
        }
    };
    PayUtil pu = new PayUtil();
    /**
     * Handles the WeChat parameters reply by passing the whole map to PayUtil.WXApi.
     */
    OkHttpClientManager.ResultCallback<Map<String, String>> callback1 = new OkHttpClientManager.ResultCallback<Map<String, String>>() {

        @Override
        public void onError(Request request, Exception e) {
            mydialog.dismiss();
        }

        public void onResponse(final Map<String, String> response) {
            mydialog.dismiss();
            pu.WXApi(PayTheFare.this, response);
        }
    };
    /**
     * Static, so the chosen red packet id is shared by every instance; onDestroy clears it so a
     * later screen does not reuse it.
     */
    public static String redId = "";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        redId = "";
    }

    @SuppressLint("InflateParams")
    public void show(final List<Map<String, String>> list) {
        dialog = new Dialog(PayTheFare.this,
                R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(PayTheFare.this);
        final View content = inflater.inflate(R.layout.redbaodialog, null);
        ListView listview = (ListView) content.findViewById(R.id.lv_red_dialog);
        TextView tv_red_num = (TextView) content.findViewById(R.id.tv_red_num);
        TextView tv_red_quxiao = (TextView) content.findViewById(R.id.tv_red_quxiao);
        tv_red_num.setText("有" + list.size() + "个红包可选择");
        tv_red_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redmoney = 0;
                redId = "";
                contmoney();
                // The label counts result rather than list; click passes result here, so both hold
                // the same count.
                tv_coupon.setText(result.size() > 0 ? result.size() + "个红包可用"
                        : "暂无可用红包");
                dialog.dismiss();
            }
        });
        RedBaoAdapter adapter = new RedBaoAdapter(list, PayTheFare.this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long itemId) {
                Map<String, String> map = list.get(position);
                // The red packet's money is passed through Number.up with 2 before it is
                // subtracted in contmoney.
                redmoney = com.melteto.yongche.util.Number.up(2, Double.parseDouble(map.get("money")));
                redId = map.get("id");
                dialog.dismiss();
                tv_coupon.setText("-￥" + redmoney);
                contmoney();
            }
        });
        dialog.setContentView(content);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        // Sets the sheet's width to that of the display.
        lp.width = d.getWidth();
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Default "1" lets the red packet picker open; redallback may replace it with the first
     * packet's status.
     */
    String status = "1";
    OkHttpClientManager.ResultCallback<CarDingDan> redallback = new OkHttpClientManager.ResultCallback<CarDingDan>() {

        @Override
        public void onError(Request request, Exception e) {
        }

        @Override
        public void onResponse(CarDingDan response) {
            // An empty list leaves status at its previous value and shows that no packets are
            // available.
            result = response.getResult();
            if (result.size() > 0) {
                status = result.get(0).get("status");
            }
            // A nonzero coupon_id means the order already has a coupon, so the count text is not
            // shown.
            if (coupon_id == 0) {
                tv_coupon.setText(result.size() > 0 ? result.size() + "个红包可用"
                        : "暂无可用红包");
            }
            tv_coupon.setTextColor(getResources().getColor(result.size() > 0 ? R.color.chage_orgen : R.color.gray));
            // A coupon already used on this order replaces the label with "已使用", which also keeps
            // click from opening the picker.
            if (real) {
                tv_coupon.setText("已使用");
                redmoney = 0;
                contmoney();
            }
        }
    };
    /**
     * Handles the Alipay parameters reply; only its "result" entry goes to PayUtil.alipay3.
     */
    OkHttpClientManager.ResultCallback<Map<String, String>> callback2 = new OkHttpClientManager.ResultCallback<Map<String, String>>() {

        @Override
        public void onError(Request request, Exception e) {
            mydialog.dismiss();
        }

        public void onResponse(Map<String, String> response) {
            pu.alipay3(response.get("result"), PayTheFare.this);
            mydialog.dismiss();
        }
    };
    /**
     * Payment channel for the next external payment: 2 for WeChat (the default) and 1 for Alipay;
     * it keeps its value between dialogs.
     */
    int no = 2;

    /**
     * Shows the remaining amount and the two channel icons, marked from no; each channel tap
     * updates no and the icons.
     */
    void GetDialog() {
        pd = new Pay_dialog(PayTheFare.this, "剩余支付", pay_money + "");
        pd.show();
        ImageView iv_paymoney_chonse2 = (ImageView) pd.findViewById(R.id.iv_paymoney_chonse2);
        ImageView iv_paymoney_chonse1 = (ImageView) pd.findViewById(R.id.iv_paymoney_chonse1);
        Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2, no);
        pd.setOnPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mydialog.show();
                // The balance flag is "1" only when some of the fare comes from the balance, e.g.
                // real_money 10 gives "1" and 0 gives "0".
                HttpRts.ordersPay(AccountDao.selectToken(), real_money + "",real_money>0?"1":"0", redId, ordersPaycallback);
            }
        });
        pd.setOnWXAPIListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                no = 2;
                Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2, no);
            }
        });
        pd.setOnAliPayListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                no = 1;
                Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2, no);
            }
        });
        pd.setOnNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pd.dismiss();
            }
        });
    }

}

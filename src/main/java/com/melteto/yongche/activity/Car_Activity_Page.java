/*
 * Shows the user's group-purchase record and lets them pay its fee. Each onResume fetches the
 * record with the stored token and fills in the name, the masked ID number and the status. For
 * status "0" it also shows the pay button and stores the URL-encoded order JSON in encodedUrl. The
 * pay button opens a Pay_dialog where the user toggles the method held in no. Confirming shows the
 * shared progress dialog and requests payment parameters for encodedUrl, and the matching callback
 * dismisses that dialog and hands the parameters to PayUtil.
 */
package com.melteto.yongche.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.Pay_dialog;
import com.melteto.yongche.entity.Page;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.util.Main;
import com.melteto.yongche.util.PayUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class Car_Activity_Page extends BaseActivity {

    /**
     * The pay button only opens the method dialog; the payment request itself is sent from the
     * dialog's confirm button.
     */
    @OnClick({R.id.ll_car_back, R.id.btn_car_zhifu})
    void click(View view) {
        switch (view.getId()) {
            case R.id.ll_car_back:
                finish();
                break;
            case R.id.btn_car_zhifu:
                GetDialog();
                break;
        }
    }

    Pay_dialog pd;

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume, rather than once, reloads the status each time the screen comes
        // back to the front, for example after leaving for a payment.
        HttpRts.GroupGet(AccountDao.selectToken(), new OkHttpClientManager.ResultCallback<Page>() {
            @Override
            public void onResponse(Page response) {
                // Only the first record is shown; an empty list takes the else branch and shows
                // the not-joined label.
                if (response.result.size() > 0) {
                    Map<String, String> map = response.result.get(0);
                    tv_car_page_name.setText(map.get("real_name"));
                    // show only the start and end of the ID card number
                    tv_car_page_idcard.setText(new StringBuilder(map.get("idcard").substring(0, 5)).append("****").append(map.get("idcard").substring(map.get("idcard").length() - 2)).toString());
                    // Status codes other than "0" to "5" match no case and leave the status text
                    // unchanged.
                    switch (map.get("status")) {
                        case "0":
                            tv_car_page_status.setText("等待付款");
                            btn_car_zhifu.setVisibility(View.VISIBLE);

                            // Example: order_sn A1 and money 300 give trade_no "A1" and total_fee
                            // "300", next to the fixed order_desc.
                            String json = "{\"trade_no\":\"" + map.get("order_sn") + "\",\"total_fee\":\"" + map.get("money") + "\",\"order_desc\":\"位位团购\"}";
                            System.out.println("======================" + json);

                            try {
                                // The percent-encoded form, where for example { becomes %7B, is
                                // what confirm sends to either payment endpoint.
                                encodedUrl = URLEncoder.encode(json, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "1":
                            tv_car_page_status.setText("已付款等待审核");
                            break;
                        case "2":
                            tv_car_page_status.setText("初审通过等待银行审核");
                            break;
                        case "3":
                            tv_car_page_status.setText("审核不通过已退款");
                            break;
                        case "4":
                            tv_car_page_status.setText("贷款审核通过");
                            break;
                        case "5":
                            tv_car_page_status.setText("贷款审核不通过已退款");
                            break;
                    }
                } else {
                    tv_car_page_status.setText("未参加团购");
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                Toast("网络错误");
            }
        });
    }

    PayUtil pu = new PayUtil();
    String encodedUrl = "";
    // selected payment method: 1 = Alipay, 2 = WeChat
    int no = 2;

    /**
     * Builds a new Pay_dialog on every call. The two choice images are looked up after show and
     * captured by the listeners below, which update them directly.
     */
    void GetDialog() {
        pd = new Pay_dialog(Car_Activity_Page.this, "团购", "300");
        pd.show();
        final ImageView iv_paymoney_chonse2 = (ImageView) pd.findViewById(R.id.iv_paymoney_chonse2);
        final ImageView iv_paymoney_chonse1 = (ImageView) pd.findViewById(R.id.iv_paymoney_chonse1);
        // no keeps its value between dialogs, so the last choice carries over, with WeChat as the
        // starting choice.
        Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2, no);
        pd.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress dialog stays up until the chosen callback's onResponse or onError
                // dismisses it.
                dialog.show();
                // Only 1 selects Alipay; any other value of no goes to WeChat.
                if (no == 1) {
                    HttpRts.GetAliPay(AccountDao.selectToken(), encodedUrl, callback2);
                } else {

                    HttpRts.GetIWXApi(AccountDao.selectToken(), encodedUrl, callback1);
                }
            }
        });
        pd.setOnWXAPIListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing WeChat marks image 1 and greys image 2; the Alipay listener does the
                // reverse.
                no = 2;
                iv_paymoney_chonse1.setImageResource(R.drawable.chos);
                iv_paymoney_chonse2.setImageResource(R.drawable.gray);

            }
        });
        pd.setOnAliPayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no = 1;
                iv_paymoney_chonse2.setImageResource(R.drawable.chos);
                iv_paymoney_chonse1.setImageResource(R.drawable.gray);
            }
        });
        pd.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pd.dismiss();
            }
        });


    }

    /**
     * WeChat result: dismisses the progress dialog first, then passes the whole response map to
     * PayUtil.WXApi.
     */
    OkHttpClientManager.ResultCallback<Map<String, String>> callback1 = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onError(Request request, Exception e) {
            dialog.dismiss();
        }

        @Override
        public void onResponse(Map<String, String> response) {
            dialog.dismiss();
            pu.WXApi(Car_Activity_Page.this, response);
        }
    };

    /**
     * Alipay result: passes only the response's "result" entry to PayUtil.alipay3, then dismisses
     * the progress dialog.
     */
    OkHttpClientManager.ResultCallback<Map<String, String>> callback2 = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onResponse(Map<String, String> response) {
            pu.alipay3(response.get("result"), Car_Activity_Page.this);
            dialog.dismiss();
        }

        @Override
        public void onError(Request request, Exception e) {
            dialog.dismiss();
        }
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.car_activity_page);
        ButterKnife.bind(this);
        // The progress dialog is created here, where the confirm listener and both callbacks can
        // find it. The phone line below keeps characters 0 to 2 and from 7 on, so 12345678901
        // becomes 123****8901.
        dialog = DialogUtil.mydialog(this);
        // masked phone number, or "not logged in"
        tv_car_page_phone.setText(AccountDao.selectAllAccount() != null && !AccountDao.selectAllAccount().equals("") ? new StringBuilder(AccountDao.selectAllAccount().substring(0, 3)).append("****").append(AccountDao.selectAllAccount().substring(7)).toString() : "未登录");
    }

    @Override
    protected void setListener() {
    }

    Dialog dialog;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.black));

    }

    /**
     * These fields are filled by ButterKnife.bind in initView, and the onResume response handler
     * writes to them.
     */
    @Bind(R.id.tv_car_page_name)
    TextView tv_car_page_name;
    @Bind(R.id.tv_car_page_idcard)
    TextView tv_car_page_idcard;
    @Bind(R.id.tv_car_page_phone)
    TextView tv_car_page_phone;
    @Bind(R.id.btn_car_zhifu)
    Button btn_car_zhifu;
    @Bind(R.id.tv_car_page_status)
    TextView tv_car_page_status;
}

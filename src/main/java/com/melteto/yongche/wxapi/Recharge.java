/*
 * Runs a balance top-up screen. initView loads the selectable amounts into a grid, and tapping a
 * cell stores the chosen amount in money. The pay button checks the network and the amount, shows
 * a confirmation dialog (init), then a payment dialog (GetDialog) that sets no. Confirming there
 * calls addRecharge. Its callback builds an order string and routes it by no to callback2 (Alipay
 * via PayUtil.alipay3) or callback1 (WeChat via PayUtil.WXApi). onResume refreshes the balance,
 * and a changed balance closes the payment dialog.
 */
package com.melteto.yongche.wxapi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.tendcloud.tenddata.TCAgent;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.GVAdapter;
import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.BaseInfo;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.Pay_dialog;
import com.melteto.yongche.dialog.TiShiDialog;
import com.melteto.yongche.entity.Config;
import com.melteto.yongche.fragment.Activity_Detail;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.Main;
import com.melteto.yongche.util.NetworkUtil;
import com.melteto.yongche.util.PayUtil;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("ShowToast")
public class Recharge extends BaseActivity{

    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.gv_recharge_cz)
    GridView gv_recharge_cz;
    @Bind(R.id.tv_hand_right)
    TextView tv_hand_right;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.btn_chongzhi)
    Button btn_chongzhi;
    /**
     * Holds the amount chosen in the grid. It stays empty until a cell is tapped, and the pay
     * button refuses an empty value.
     */
    String money="";
    TiShiDialog dialog;
    String type="";
    /**
     * Selects the payment branch in callback: 1 means Alipay and 2 means WeChat. It starts as 2,
     * and GetDialog's two choice listeners change it.
     */
    int no=2;
    List<Map<String, String>> list = new ArrayList<>();
    GVAdapter gv;
    Pay_dialog pd;
    /**
     * Position of the selected grid cell, with -1 meaning none. Because the field is static, its
     * value outlives this activity, so onDestroy resets it.
     */
    public static int itnet=-1;
    @OnClick({R.id.ll_hand_back,R.id.tv_hand_right,R.id.btn_chongzhi,R.id.iv_hand_right})
    void click(View view){
        switch (view.getId()){
            case R.id.ll_hand_back:
                mSwipeBackHelper.backward();
                break;

            case R.id.tv_hand_right:
            case R.id.iv_hand_right:
                TCAgent.onEvent(this, "查看明细");
                startActivity(new Intent(this, Activity_Detail.class));
                break;

            case R.id.btn_chongzhi:
                if(NetworkUtil.isNetworkAvailable(Recharge.this)) {
                    // money.equals is evaluated first, so the empty check is the one that matters
                    // here.
                    if (money.equals("")||money==null){
                        MyToast.AsToast("请输入正确的金额", Recharge.this);
                        btn_chongzhi.setEnabled(true);
                        return;
                    }
                    // Only opens the confirmation dialog. No request is sent until both dialogs
                    // are confirmed.
                    init();
                }else {
                    Tost("请检查网络");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the front, so the balance refreshes after an
        // external payment app closes and usercallback can dismiss the payment dialog.
        HttpRts.GetUserinfo(InterfaceKey.USERINFO, usercallback);
    }

    /**
     * Receives the recharge order created by addRecharge. Both error and success paths re-enable
     * the pay button, and the progress dialog opened in GetDialog is closed here or later in
     * callback1 or callback2.
     */
    OkHttpClientManager.ResultCallback<BaseInfo> callback = new OkHttpClientManager.ResultCallback<BaseInfo>() {
        @Override
        public void onError(Request request, Exception e) {
            Tost("网络错误~");
            btn_chongzhi.setEnabled(true);
            mydialog.dismiss();
        }

        @Override
        public void onResponse(BaseInfo response) {
            // Builds a JSON object by hand. For example, trade_no T1 and total_fee 50 give
            // {"trade_no":"T1","total_fee":"50","order_desc":"余额充值"}. Values are not escaped, so a
            // quote inside them would break the structure.
            String s = "{"+'"'+"trade_no"+'"'+":"+'"'+response.getTrade_no()+'"'+","+'"'
                    +"total_fee"+'"'+":"+'"'+response.getTotal_fee()+'"'+","+'"'+"order_desc"+'"'
                    +":"+'"'+"余额充值"+'"'+"}";
            String encodedUrl = "";
            try {
                //对拼接内容进行编码，用于Http传输
                encodedUrl = URLEncoder.encode(s, "UTF-8");
                // The Alipay branch dismisses the progress dialog immediately, while the WeChat
                // branch leaves it open until callback1 completes.
                if (no==1){
                    btn_chongzhi.setEnabled(true);
                    HttpRts.GetAliPay(AccountDao.selectToken(),encodedUrl,type,callback2);
                    mydialog.dismiss();
                }
                else if (no == 2) {
                    HttpRts.GetIWXApi(AccountDao.selectToken(),encodedUrl,type,callback1);
                }
            } catch (UnsupportedEncodingException e) {
                btn_chongzhi.setEnabled(true);
                e.printStackTrace();
            }
        }
    };
    /**
     * Handles the WeChat payment parameters. The whole response map is handed to PayUtil.WXApi
     * after the progress dialog closes.
     */
    OkHttpClientManager.ResultCallback<Map<String, String>> callback1 = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onError(Request request, Exception e) {
            mydialog.dismiss();
            btn_chongzhi.setEnabled(true);
        }

        @Override
        public void onResponse(Map<String, String> response) {
            mydialog.dismiss();
            btn_chongzhi.setEnabled(true);
            pu.WXApi(Recharge.this, response);
        }
    };
    OkHttpClientManager.ResultCallback<Map<String, String>> usercallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onError(Request request, Exception e) {
        }

        @Override
        public void onResponse(Map<String, String> response) {
            // A displayed balance that differs from the server value is taken as a completed
            // payment, so any open payment dialog is closed before the label updates.
            if (!tv_money.getText().toString().equals(response.get("money"))) {
                if (pd != null)
                    pd.dismiss();
            }
            tv_money.setText(response.get("money"));
        }
    };

    PayUtil pu = new PayUtil();
    private Dialog mydialog;

    /**
     * Handles the Alipay order. Only the "result" entry of the response is passed to
     * PayUtil.alipay3.
     */
    OkHttpClientManager.ResultCallback<Map<String, String>> callback2=new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onError(Request request, Exception e) {
            mydialog.dismiss();
        }

        @Override
        public void onResponse(Map<String, String> response) {
            pu.alipay3(response.get("result"), Recharge.this);
            mydialog.dismiss();
        }
    };

    /**
     * Turns the amount configuration into grid rows. Each map entry becomes a row with its key
     * under "money" and its value under "zs". Row order follows the map's iteration order, and
     * each response is appended to list, so list keeps growing if this callback fires more than
     * once.
     */
    OkHttpClientManager.ResultCallback<Config> cofigcallback=new OkHttpClientManager.ResultCallback<Config>() {
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(Config response) {
            Map<String, String> map=response.result;
            Iterator<Map.Entry<String, String>> iter = map.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String key = entry.getKey();
                String val = entry.getValue();
                Map<String, String> imap = new HashMap<>();
                imap.put("money",key);
                imap.put("zs",val);
                list.add(imap);
            }
            gv = new GVAdapter(list, Recharge.this);
            gv_recharge_cz.setAdapter(gv);
        }
    };

    /**
     * Returns the current epoch time in milliseconds as a decimal string.
     */
    public String getdate() {
        Date date = new Date();
        String time = date.getTime() + "";
        return time;
    }

    /**
     * Walks every network interface and its addresses in enumeration order and returns the first
     * IPv4 address that is not loopback. It returns an empty string when none exists or the
     * interfaces cannot be listed.
     */
    public static String getIpAddressString() {
        try {
            for (Enumeration<NetworkInterface> enNetI =
                         NetworkInterface.getNetworkInterfaces(); enNetI
                         .hasMoreElements(); ) {
                NetworkInterface netI = enNetI.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = netI
                             .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Shows the payment dialog for the current money amount. The two choice buttons only switch no
     * and the highlighted icon. The positive button opens the progress dialog and starts the
     * recharge request.
     */
    void GetDialog(){
        pd=new Pay_dialog(Recharge.this,"余额充值",money);
        pd.show();
        ImageView iv_paymoney_chonse2 = (ImageView) pd.findViewById(R.id.iv_paymoney_chonse2);
        ImageView iv_paymoney_chonse1 = (ImageView) pd.findViewById(R.id.iv_paymoney_chonse1);
        // Marks the icon that matches the no value carried over from earlier, so the default
        // WeChat choice (2) shows as selected.
        Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2,no);
        pd.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialog.show();
                HttpRts.addRecharge(AccountDao.selectToken(), "" + money, callback);
            }
        });
        pd.setOnWXAPIListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no = 2;
                Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2,no);
            }
        });
        pd.setOnAliPayListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no = 1;
                Main.ChangImageView(iv_paymoney_chonse1, iv_paymoney_chonse2,no);
            }
        });
        pd.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pd.dismiss();
            }
        });
    }

    private void Tost(String text){
        Toast.makeText(Recharge.this,text,Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static selection so that the next instance starts with no highlighted cell.
        itnet=-1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.recharge);
        ButterKnife.bind(this);
        tv_hand.setText("余额");
        tv_hand_right.setText("明细");
        // Progress dialog shared by all the payment callbacks. It must exist before any of them
        // run, because each one dismisses it.
        mydialog = DialogUtil.mydialog(Recharge.this);
        gv_recharge_cz.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the position before notifyDataSetChanged redraws the grid, so the
                // selected cell is shown with the new position.
                itnet=position;
                gv.notifyDataSetChanged();
                money = list.get(position).get("money");
            }
        });
        // Loads the selectable amounts. Until cofigcallback sets gv, tapping the grid would use a
        // null adapter.
        HttpRts.MoneyConfig(AccountDao.selectToken(), cofigcallback);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }

    /**
     * Asks the user to confirm that balance top-ups cannot be withdrawn. Only confirming moves on
     * to the payment dialog.
     */
    private void init() {
        dialog = new TiShiDialog(this, "确认", "余额充值不能提现,确认充值？");
        WindowManager.LayoutParams params =dialog.getWindow().getAttributes();
        Resources resources = this .getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        // Sizes the dialog to 80% of the screen width. For example, 1080 px gives (int)(1080*0.8)
        // = 864 px.
        params.width=(int) (width*0.8);
        dialog.getWindow().setAttributes(params);
        dialog.show();
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetDialog();
                dialog.dismiss();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}

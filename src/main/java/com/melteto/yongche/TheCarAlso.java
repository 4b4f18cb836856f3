/*
 * Runs the in-use screen of a car order. onResume fetches the current order and its fee table, and
 * the response decides between a cancel countdown (run1) and a running meter (run). run1 refetches
 * the order when it reaches zero. run advances a local copy of the server clock each second and
 * recomputes the time fee in countTime. The main button's label is the screen's state: click reads
 * it to choose between cancelling, asking for nearby stations and returning the car. The station
 * picked in show supplies mid and park_fee for that final return request.
 */
package com.melteto.yongche;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.tendcloud.tenddata.TCAgent;
import com.melteto.yongche.adapter.FindSiteAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.TiShiDialog;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.NetworkUtil;
import com.melteto.yongche.util.Number;
import com.melteto.yongche.util.StringTime;
import com.melteto.yongche.view.MyListView;

import java.util.List;
import java.util.Map;
import java.util.Timer;

public class TheCarAlso extends BaseActivity {
    /**
     * Index into result of the station picked in show; tishidialog reads it to get the station id.
     * Because it is static, onDestroy has to put it back to -1.
     */
    public static int myposition = -1;
    /**
     * start_time is the order start in server seconds. now_time is the server "now", advanced by
     * one each tick of run, so elapsed time is now_time - start_time.
     */
    long start_time, now_time;
    @Bind(R.id.tv_caralso_carname)
    TextView tv_carname;
    @Bind(R.id.tv_caralso_chepai)
   TextView tv_chepai;
    @Bind(R.id.dt)
    TextView txtView;
    @Bind(R.id.tv_caralso_hd_money)
     TextView tv_caralso_hd_money;
    @Bind(R.id.tv_caralso_jfdjs)
    TextView tv_caralso_jfdjs;
    @Bind(R.id.tv_caralso_specialcar)
    TextView tv_caralso_specialcar;
    @Bind(R.id.tv_pic)
     TextView tv_pic;
    @Bind(R.id.tv_caralso_xian)
      TextView tv_caralso_xian;
    @Bind(R.id.tv_total_mileage)
    TextView tv_total_mileage;
    @Bind(R.id.ll_caralso_electricity)
    LinearLayout ll_caralso_electricity;
    @Bind(R.id.tv_caralso_chonse)
    TextView tv_caralso_chonse;
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.btn_givecar)
    Button btn_givecar;
    @Bind(R.id.tv_caralso_haodian)
    TextView tv_caralso_haodian;
    @Bind(R.id.lv_caralso_hc)
    MyListView lv_caralso_hc;
    @Bind(R.id.tv_electricity)
    TextView tv_electricity;
    // 选择还车站点
    String mid = "";
    /**
     * Seconds shown on txtView: the elapsed order time while run ticks, or the time left in the
     * cancel window while run1 counts down.
     */
    long time = 0;
    /**
     * basic_time is in seconds, as mineDialog divides it by 3600 to show hours; starttime is read
     * from the same fee key as electricity_min.
     */
    int starttime, basic_time;
    // 天
    int datetime = 86400, free_hour = 0;
    /**
     * consumption is the drop from start_power to the current electricity and never goes below 0.
     * pre_price_electric is the price per unit of that drop, and price_electric is the two
     * multiplied together.
     */
    double consumption, old_start_price, max_price = 0, total_electricity,
            pre_price_electric, price_electric;
    // 开始计费前可取消用车的时长（秒）
    int cancel_time;
    // 起步价包含的分钟数
    int electricity_min;
    /**
     * park_fee comes from the picked station and decides whether returning needs a confirmation
     * dialog; pic is the time fee last computed by countTime.
     */
    double park_fee, pic;
    double start_price, pre_price, pre_price_over;
    /**
     * Station list from the findSite response, shared by show, its item listener and tishidialog.
     */
    List<Map<String, String>> result;
    // 计时器
    Timer timer = new Timer();
    /**
     * Loading dialog shown before each request and dismissed by every callback.
     */
    Dialog mydialog;

    @OnClick({R.id.tv_jifei, R.id.iv_closedoor, R.id.iv_opendoor,
            R.id.iv_findcar, R.id.ll_hand_back,
            R.id.btn_givecar})
    public void click(View view) {
        // All six ids reach this method through the view binder, and the id picks the action.
        switch (view.getId()) {
            case R.id.tv_jifei:
                mineDialog();
                break;
            case R.id.iv_closedoor:
                // The three car commands share carCallback, which only reports the server's
                // message or error.
                mydialog.show();
                HttpRts.closeDoor(AccountDao.selectToken(), carCallback);
                break;
            case R.id.iv_opendoor:
                mydialog.show();
                HttpRts.openDoor(AccountDao.selectToken(), carCallback);
                break;
            case R.id.iv_findcar:
                mydialog.show();
                HttpRts.findCar(AccountDao.selectToken(), carCallback);
                break;
            case R.id.ll_hand_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.btn_givecar:
                // The label text is the state, so these strings must match the ones set in
                // callback and gobackCallback exactly.
                if (btn_givecar.getText().toString().equals("去还车")) {
                    // 已超过可取消用车的时长才可还车
                    if (now_time - start_time > cancel_time) {
                        // The button stays disabled until gobackCallback answers, which keeps a
                        // second tap from sending a second findSite. While the cancel window has
                        // not passed, the tap does nothing at all.
                        btn_givecar.setEnabled(false);
                        mydialog.show();
                        HttpRts.findSite(AccountDao.selectToken(),
                                gobackCallback);
                    }
                } else if (btn_givecar.getText().toString().equals("确认还车")) {
                    // A station fee needs explicit agreement through tishidialog. park_fee is only
                    // set together with mid and myposition in show, so a positive fee means a
                    // station has been picked.
                    if (park_fee > 0) {
                        tishidialog(park_fee + "");
                    } else {
                        // mid stays empty until a station within range is tapped in the list built
                        // by show.
                        if (mid.equals("")) {
                            MyToast.AsToast("请选择还车站点", this);
                        } else {
                            mydialog.show();
                            HttpRts.backCar(AccountDao.selectToken(), mid,
                                    backCallback);
                        }
                    }
                } else if (btn_givecar.getText().toString().equals("取消用车")) {
                    // quxiaocallback re-enables the button on both a response and an error.
                    btn_givecar.setEnabled(false);
                    mydialog.show();
                    HttpRts.ordersCancel(AccountDao.selectToken(),
                            quxiaocallback);
                }
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because bind looks up the fields' views
        // in it.
        setContentView(R.layout.caralso);
        ButterKnife.bind(this);
        tv_hand.setText("用车中");
        mydialog = DialogUtil.mydialog(this);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.blue));
    }

    @Override
    protected void onResume() {
        // The order is reloaded on every resume, and that response restarts whichever timer onStop
        // removed.
        super.onResume();
        mydialog.show();
        if (NetworkUtil.isNetworkAvailable(TheCarAlso.this)) {
            HttpRts.ordersGet(AccountDao.selectToken(), "1", callback);
        } else {
            MyToast.AsToast("请检查网络", TheCarAlso.this);
        }
    }

    /**
     * 获取当前订单信息
     */
    OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
        @Override
        public void onResponse(CarDingDan response) {
            mydialog.dismiss();
            // An empty result means there is no order in use, so the screen moves to Location and
            // finishes.
            if (response.getResult().size() > 0) {
                if (response != null && response.getResult().size() > 0) {
                    Map<String, String> result = response.getResult().get(0);
                    // start_time and now_time both come from the server, so the elapsed time
                    // derived from them does not depend on the device clock.
                    start_time = Long.parseLong(result.get("start_time"));
                    tv_carname.setText(result.get("title"));
                    tv_chepai.setText("  "+result.get("car_no")+"  ");
                    tv_electricity.setText(result.get("electricity"));
                    free_hour = Integer.parseInt(result.get("free_hour"));
                    // Example: start_power 90 and electricity 75 give 15. A reading above
                    // start_power would give a negative value, which the next line turns into 0.
                    consumption = Double.parseDouble(result
                            .get("start_power"))
                            - Double.parseDouble(result.get("electricity"));
                    consumption=consumption>0?consumption:0;
                    // Example: electricity 80 and total_mileage 200 display 160.0. The value is a
                    // double turned into text, so it always shows a decimal part.
                    tv_total_mileage.setText(Double.parseDouble(result
                            .get("electricity"))
                            * Double.parseDouble(result.get("total_mileage"))
                            / 100
                            + "");
                    Map<String, String> fee = response.getFee();
                    // 总耗电量
                    total_electricity = Double.parseDouble(fee
                            .get("total_electricity"));
                    // Price per unit of consumption: the fee table's pre_price_electric times
                    // total_electricity, divided by 100, then passed through Number.up(2, …).
                    pre_price_electric = Number
                            .up(2, (Double.parseDouble(fee
                                    .get("pre_price_electric"))
                                    * total_electricity / 100));
                    // 起步价包含的分钟数
                    electricity_min = Integer.parseInt(fee.get("start_time"));
                    // 开始计费前可取消用车的时长
                    cancel_time = Integer.parseInt(fee.get("cancel_time"));
                    // 起步价用于免费时间为0时启用
                    start_price = Double.parseDouble(fee.get("start_price"));
                    // 封顶价
                    max_price = Double.parseDouble(fee.get("max_price"));
                    // 起步价
                    old_start_price = Double.parseDouble(fee
                            .get("old_start_price"));
                    // 开始计时
                    starttime = Integer.parseInt(fee.get("start_time"));
                    // 每分钟起步价(租金每分钟)
                    pre_price = Double.parseDouble(fee.get("pre_price"));
                    // 超出每分钟
                    pre_price_over = Double.parseDouble(fee
                            .get("pre_price_over"));
                    // 基础时间
                    basic_time = Integer.parseInt(fee.get("basic_time"));
                    // 获取当前服务器的时间,每秒递增1
                    now_time = Long.parseLong(response.getNow_time());
                    // 耗电费用
                    price_electric = Number
                            .up(2, pre_price_electric * consumption);
                    tv_caralso_hd_money.setText("耗电费￥" + price_electric);
                    if (free_hour > 0) {
                        tv_caralso_specialcar.setVisibility(View.VISIBLE);
                    }
                    tv_caralso_haodian .setText(consumption +"");
                    // Example: start_time 1000, now_time 1400 and cancel_time 300 give an elapsed
                    // time of 400, which is past the window, so the meter starts from 400. With
                    // now_time 1120 instead, the countdown starts at 300 - 120 = 180.
                    time = now_time - start_time;
                    if (time > cancel_time) {
                        btn_givecar.setText("去还车");
                        // Calling run directly draws the first tick at once, and run then reposts
                        // itself every second. Because run removes its pending post first, a
                        // repeated resume does not leave two meters running.
                        run.run();
                        tv_caralso_xian.setVisibility(View.VISIBLE);
                        ll_caralso_electricity.setVisibility(View.VISIBLE);
                    } else {
                        tv_caralso_jfdjs.setText("计费倒计时");
                        btn_givecar.setText("取消用车");
                        time = cancel_time - (now_time - start_time);
                        tv_caralso_xian.setVisibility(View.GONE);
                        ll_caralso_electricity.setVisibility(View.GONE);
                        // Same pattern for the countdown: the first tick happens immediately, and
                        // run1 clears its pending post before posting again.
                        run1.run();
                    }
                } else {
                    MyToast.AsToast("获取信息失败", TheCarAlso.this);
                }

            } else {
                mSwipeBackHelper.forwardAndFinish(Location.class);
            }
        }

        public void onError(Request request, Exception e) {
            mydialog.dismiss();
        }
    };
    /**
     * 控制车方法等待后台接口
     */
    OkHttpClientManager.ResultCallback<CarDingDan> carCallback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
        @Override
        public void onResponse(CarDingDan response) {
            mydialog.dismiss();
            // Status "1" shows the server message and any other status shows its error. A failed
            // command also sends that error as a TCAgent event.
            String result = response.getStatus().equals("1") ? response.getMessage()
                    : response.getError();
            MyToast.AsToast(result, TheCarAlso.this);
            if (!response.getStatus().equals("1")) {
                TCAgent.onEvent(TheCarAlso.this, response.getError());
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            mydialog.dismiss();
        }
    };

    OkHttpClientManager.ResultCallback<CarDingDan> gobackCallback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
        @Override
        public void onResponse(CarDingDan response) {
            mydialog.dismiss();
            // Re-enabled before the status is checked, which undoes the disable in click whatever
            // the answer is.
            btn_givecar.setEnabled(true);
            if (response.getStatus().equals("1")) {
                // result must be stored before show, because the adapter and the item listener
                // both read this field.
                result = response.getResult();
                show();
                btn_givecar.setText("确认还车");
                tv_caralso_chonse.setText("—— 选择附近还车站点  ——");
            } else if (response.getStatus().equals("-1")) {
                MyToast.AsToast(response.getError(), TheCarAlso.this);
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            mydialog.dismiss();
            btn_givecar.setEnabled(true);
        }
    };
    OkHttpClientManager.ResultCallback<Map<String, String>> backCallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onResponse(Map<String, String> response) {
            mydialog.dismiss();
            // Only "1" and "-1" are acted on. On success the payment screen replaces this one, and
            // any other status only closes the loading dialog.
            switch (response.get("status")) {
                case "1":
                    TCAgent.onEvent(TheCarAlso.this, "用户点击还车");
                    mSwipeBackHelper.forwardAndFinish(PayTheFare.class);
                    break;
                case "-1":
                    MyToast.AsToast(response.get("error"), TheCarAlso.this);
                    TCAgent.onEvent(TheCarAlso.this, "还车失败：" + response.get("error"));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            mydialog.dismiss();
        }
    };
    /**
     * 去还车run
     */
    Handler hand = new Handler();
    Runnable run = new Runnable() {

        @Override
        public void run() {
            // time and now_time advance together, so countTime charges for the same elapsed
            // seconds that txtView displays.
            time += 1;
            now_time += 1;
            countTime();
            String timeFrommin = StringTime.getDateTimeForm(time);
            txtView.setText(timeFrommin);
            // Removing before posting keeps a single pending tick, even when callback has started
            // run again.
            hand.removeCallbacks(this);
            hand.postDelayed(this, 1000);
        }
    };
    /**
     * 取消用车run
     */
    Handler hand1 = new Handler();
    Runnable run1 = new Runnable() {

        @Override
        public void run() {
            // Counts the cancel window down. At zero it stops posting and refetches the order,
            // letting callback decide from fresh server times whether to switch to the meter.
            time -= 1;
            // time is in seconds, so it is multiplied by 1000 because getTimeFrommin is passed
            // milliseconds here.
            String timeFrommin = StringTime.getTimeFrommin(time * 1000);
            hand1.removeCallbacks(this);
            if (time <= 0) {
                mydialog.show();
                HttpRts.ordersGet(AccountDao.selectToken(), "1",
                        callback);
            } else {
                txtView.setText(timeFrommin);
                hand1.postDelayed(run1, 1000);
            }
        }
    };

    OkHttpClientManager.ResultCallback<Map<String, String>> quxiaocallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onResponse(Map<String, String> response) {
            btn_givecar.setEnabled(true);
            mydialog.dismiss();
            // An empty map only re-enables the button and hides the dialog. On status "1" the
            // order is reported cancelled and the screen goes back.
            if (response.size() > 0) {
                if (response.get("status").equals("1")) {
                    MyToast.AsToast("已取消订单", TheCarAlso.this);
                    TCAgent.onEvent(TheCarAlso.this, "用户取消用车");
                    mSwipeBackHelper.backward();
                } else {
                    MyToast.AsToast(response.get("error"), TheCarAlso.this);
                }
            }
        }

        @Override
        public void onError(Request request, Exception e) {
            btn_givecar.setEnabled(true);
            MyToast.AsToast("取消订单错误", TheCarAlso.this);
            mydialog.dismiss();
        }
    };

    /**
     * se is the park fee as text and is only used in the message. The positive button returns the
     * car to the station at myposition, whose id is the same one stored in mid.
     */
    private void tishidialog(String se) {
        TiShiDialog dialog = new TiShiDialog(this, "确定", "还车到该站点需要缴" + se
                + "元服务费哦，确定前往还车？");
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                mydialog.show();
                HttpRts.backCar(AccountDao.selectToken(), result.get(myposition).get("id"),
                        backCallback);
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 显示计费标准dialog
     */
    @SuppressLint("InflateParams")
    private void mineDialog() {
        // Fills the fee table dialog from fields set in callback, so every value reads as zero
        // until the first order response has arrived.
        TCAgent.onEvent(this,"查看计费标准");
        final Dialog builder = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.login_dialog,
                null);
        TextView tv_hd_pric = (TextView) view.findViewById(R.id.tv_hd_pric);
        TextView tv_end_min = (TextView) view.findViewById(R.id.tv_end_min);
        TextView tv_start_min = (TextView) view.findViewById(R.id.tv_start_min);
        TextView tv_min = (TextView) view.findViewById(R.id.tv_min);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        TextView tv_startPic = (TextView) view.findViewById(R.id.tv_startPic);
        TextView tv_minPic = (TextView) view.findViewById(R.id.tv_minPic);
        TextView tv_maxPic = (TextView) view.findViewById(R.id.tv_maxPic);
        LinearLayout ll_login_dialog_start = (LinearLayout) view
                .findViewById(R.id.ll_login_dialog_start);
        // Example: free_hour 120 gives "前2个小时". With free_hour 0, electricity_min 30 gives "前半个小时"
        // and electricity_min 15 gives "前15分钟".
        tv_start_min.setText(free_hour > 0 ? "前" + free_hour / 60 + "个小时"
                : electricity_min == 30 ? "前半个小时" : "前" + electricity_min + "分钟");
        tv_hd_pric.setText("1%电量=" + pre_price_electric + "元");
        // Hours come from integer division. With basic_time 28800 and free_hour 120 this reads
        // "3-8小时", since 120 / 60 + 1 = 3, and tv_end_min reads "9-24小时".
        tv_min.setText(free_hour > 0 ? free_hour / 60 + 1 + "-" + basic_time
                / 3600 + "小时" : basic_time / 3600 + "小时内");
        tv_end_min.setText(basic_time / 3600 + 1 + "-24小时");
        tv_startPic.setText(free_hour > 0 ? "免费" : "￥" + start_price);
        // A zero start price hides the whole start-price row, not just its amount.
        if (start_price == 0) {
            ll_login_dialog_start.setVisibility(View.GONE);
        }
        tv_minPic.setText("￥" + pre_price + "/分钟");
        tv_maxPic.setText("￥" + pre_price_over + "/分钟");
        tv_startPic.setVisibility(View.VISIBLE);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.cancel();
            }
        });
        builder.setContentView(view);
        builder.show();
        // The width is applied after show, at 80% of the screen width; for example, 1080 pixels
        // gives 864.
        WindowManager.LayoutParams params = builder.getWindow()
                .getAttributes();
        int width = getResources().getDisplayMetrics().widthPixels;
        params.width = (int) (width * 0.8);
        builder.getWindow().setAttributes(params);
    }

    /**
     * Recomputes the time fee pic from the elapsed server seconds and writes it, plus
     * price_electric, to the two fee labels. Elapsed time is split into whole days (atime /
     * datetime) and a remainder. Per-minute terms count whole minutes only, because atime,
     * basic_time, free_hour and electricity_min are all ints when they are divided by 60. The
     * branch is chosen by free_hour > 0 and by whether max_price is 0.
     */
    private void countTime() {
        pic = 0;
        int atime = (int) (now_time - start_time);
        // 表示还在计免费时间用户可以免费还车
        if (atime <= cancel_time) {
            pic = 0;
        } else {
            // （还车时间-开始时间>0）-----还车时长超出免费时长
            if (free_hour > 0) {
                // 封顶为0的时候进行自动计费
                if (max_price == 0) {
                    // 判断是否是超过24小时
                    if (atime / datetime > 0) {
                        // 判断是正好24小时 还是超过24小时
                        if (atime / datetime > 1) {
                            // Every whole day after the first costs start_price, the minutes from
                            // electricity_min up to basic_time at pre_price, and the rest of the
                            // 1440 minutes at pre_price_over. The first day counts its minutes
                            // from free_hour instead and has no start_price.
                            pic = ((atime / datetime) - 1)
                                    * ((basic_time / 60 - electricity_min)
                                    * pre_price + (24 * 60 - basic_time / 60)
                                    * pre_price_over + start_price)
                                    + ((basic_time / 60 - free_hour)
                                    * pre_price + (24 * 60 - basic_time / 60)
                                    * pre_price_over);
                        } else {
                            // 每天的起步价（每天的基础消费）
                            pic = ((atime / datetime))
                                    * ((basic_time / 60 - free_hour)
                                    * pre_price + (24 * 60 - basic_time / 60)
                                    * pre_price_over);
                        }
                        // 还车差超出24小时之后的时长
                        atime = atime % datetime;
                        // 超出基础时间之后的费用
                        pic = pic
                                + ((atime - basic_time) * pre_price_over > 0 ? ((atime - basic_time) / 60)
                                * pre_price_over : 0);
                        // 0-- 刚用车-----半小时为计费的基础时候还车的分钟
                        // 0--刚用车----大于半小时基础时间就用基础时间
                        pic = pic
                                + (((atime > basic_time ? basic_time : atime) - electricity_min
                                * 60)
                                / 60
                                * pre_price > 0 ? (((atime > basic_time ? basic_time
                                : atime) - electricity_min * 60) / 60)
                                * pre_price : 0);
                        // 加上起步价
                        pic = pic + start_price;
                        // Before this rounding, the remainder has added its overtime minutes, its
                        // minutes up to basic_time beyond electricity_min, and start_price.
                        pic = Number.up(2, pic);
                    } else {
                        // Under a day with free time, the charge is overtime beyond basic_time at
                        // pre_price_over plus minutes beyond free_hour * 60 seconds at pre_price,
                        // with no start_price. Example: basic_time 28800, free_hour 60, pre_price
                        // 0.5 and atime 7200 give overtime 0 and (7200 - 3600) / 60 = 60 minutes ×
                        // 0.5 = 30.
                        pic = pic
                                + ((atime - basic_time) * pre_price_over > 0 ? ((atime - basic_time) / 60)
                                * pre_price_over : 0);
                        pic = pic
                                + (((atime > basic_time ? basic_time : atime) - free_hour * 60)
                                / 60
                                * pre_price > 0 ? (((atime > basic_time ? basic_time
                                : atime) - free_hour * 60) / 60)
                                * pre_price : 0);
                        pic = pic > 0 ? pic : 0;
                        pic = Number.up(2, pic);
                    }
                } else {
                    // 有封顶价时计费
                    if (atime / datetime > 0) {
                        // 判断是正好24小时 还是超过24小时
                        if (atime / datetime > 1) {
                            // The first day, capped at max_price, plus max_price for each later
                            // whole day.
                            pic = (((basic_time / 60 - free_hour) * pre_price + (24 * 60 - basic_time / 60)
                                    * pre_price_over) > max_price ? max_price
                                    : ((basic_time / 60 - free_hour) * pre_price + (24 * 60 - basic_time / 60)
                                    * pre_price_over))
                                    + ((atime / datetime) - 1) * max_price;
                        } else {
                            // Exactly one whole day: that day's free-time charge, capped at
                            // max_price.
                            pic = ((atime / datetime) * ((basic_time / 60 - free_hour)
                                    * pre_price + (24 * 60 - basic_time / 60)
                                    * pre_price_over)) > max_price ? max_price
                                    : ((atime / datetime) * ((basic_time / 60 - free_hour)
                                    * pre_price + (24 * 60 - basic_time / 60)
                                    * pre_price_over));
                        }
                        // The rest of the last day is charged like the uncapped remainder, and
                        // then capped together with start_price at max_price on its own.
                        atime = atime % datetime;
                        // 超出基础时间之后的费用
                        double ds = ((atime - basic_time) * pre_price_over > 0 ? ((atime - basic_time) / 60)
                                * pre_price_over : 0)
                                + (((atime > basic_time ? basic_time : atime) - electricity_min * 60)
                                / 60 * pre_price > 0 ? (((atime > basic_time ? basic_time
                                : atime) - electricity_min * 60) / 60)
                                * pre_price : 0);
                        // The conditional compares ds + start_price, so the remainder plus the
                        // start price never exceeds max_price. Example: ds 95, start_price 10 and
                        // max_price 100 give 100.
                        ds = ds + start_price > max_price ? max_price : ds
                                + start_price;
                        pic = pic + ds;
                        pic = Number.up(2, pic);
                    } else {
                        // 超过基本时间之后换封顶量相比较去得最小值
                        pic = ((atime - basic_time) * pre_price_over > 0 ? ((atime - basic_time) / 60)
                                * pre_price_over : 0)
                                + (((atime > basic_time ? basic_time : atime) - free_hour * 60)
                                / 60 * pre_price > 0 ? (((atime > basic_time ? basic_time
                                : atime) - free_hour * 60) / 60)
                                * pre_price : 0);
                        // Under a day the time charge is capped at max_price directly, and this
                        // branch adds no start_price.
                        pic = pic > max_price ? max_price : pic;
                        pic = Number.up(2, pic);
                    }
                }
            } else {
                // 封顶为0的时候计费
                if (max_price == 0) {
                    // Each whole day costs start_price, the minutes from electricity_min up to
                    // basic_time at pre_price, and the rest of the 1440 minutes at pre_price_over.
                    pic = ((atime / datetime))
                            * (start_price + (basic_time / 60 - electricity_min)
                            * pre_price + (24 * 60 - basic_time / 60)
                            * pre_price_over);
                    // 每天的起步价（基础消费）
                    atime = atime % datetime;
                    // 超出基础时间之后的费用
                    pic = pic
                            + ((atime - basic_time) * pre_price_over > 0 ? ((atime - basic_time) / 60)
                            * pre_price_over : 0);
                    // Example: start_price 10, electricity_min 30, pre_price 0.5, pre_price_over
                    // 0.2, basic_time 28800 and atime 3600. There is no whole day, and the
                    // overtime term is 0 since 3600 < 28800. The base term is (3600 - 1800) / 60 =
                    // 30 minutes × 0.5 = 15, and adding start_price gives 25.
                    pic = pic
                            + (((atime > basic_time ? basic_time : atime) - electricity_min
                            * 60)
                            / 60
                            * pre_price > 0 ? (((atime > basic_time ? basic_time
                            : atime) - electricity_min * 60) / 60)
                            * pre_price : 0);
                    // 加上起步价
                    pic = pic + start_price;
                    pic = Number.up(2, pic);
                } else {
                    // With a cap, each whole day costs exactly max_price.
                    pic = ((atime / datetime)) * max_price;
                    atime = atime % datetime;
                    double ds = ((atime - basic_time) * pre_price_over > 0 ? ((atime - basic_time) / 60)
                            * pre_price_over : 0)
                            + (((atime > basic_time ? basic_time : atime) - electricity_min * 60)
                            / 60 * pre_price > 0 ? (((atime > basic_time ? basic_time
                            : atime) - electricity_min * 60) / 60)
                            * pre_price : 0);
                    ds = ds + start_price > max_price ? max_price : ds
                            + start_price;
                    pic = pic + ds;
                    pic = Number.up(2, pic);
                }
            }
        }
        // Both labels are rewritten on each tick of run, and the total adds the electricity fee
        // fixed in callback.
        tv_caralso_jfdjs.setText("时长费￥" + pic);
        tv_pic.setText("￥" + Number.up(2, pic + price_electric));
    }

    /**
     * Builds a fresh adapter over result after each successful findSite and replaces the previous
     * item listener.
     */
    public void show() {
        final FindSiteAdapter fs = new FindSiteAdapter(result,
                TheCarAlso.this);
        lv_caralso_hc.setAdapter(fs);
        lv_caralso_hc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                int distance = 150;
                // A station whose distance value is above 150 is refused with an error dialog, and
                // the current selection stays as it was.
                if (Double.parseDouble(result.get(position).get("distance")) > distance) {
                    DialogUtil.ErrorDialog(
                            TheCarAlso.this,
                            "您当前还未进入"
                                    + result.get(position)
                                    .get("title") + "站点内,请选择您当前所在的站点哦~")
                            .show();
                } else {
                    // mid, park_fee and myposition are set together, so the confirm branch in
                    // click and tishidialog point at the same station.
                    mid = result.get(position).get("id");
                    park_fee = Double.parseDouble(result.get(position).get(
                            "park_fee"));
                    myposition = position;
                    // Redraws the list so that it reflects the new selection.
                    fs.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        // Stops both timers so that no tick updates the views while the screen is stopped; the
        // order fetch in onResume restarts the right one.
        hand.removeCallbacks(run);
        hand1.removeCallbacks(run1);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // myposition is static and would otherwise carry the old pick into the next instance of
        // this screen.
        myposition = -1;
        timer.cancel();
        super.onDestroy();
    }
}

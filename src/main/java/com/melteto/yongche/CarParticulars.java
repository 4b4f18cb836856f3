/*
 * Shows one car's details and lets the user start a rental. initView binds the views, starts a
 * one-shot location request and fetches the car by the id passed in the intent. callback fills the
 * labels, the prices and the car's map marker, and chagerButton sets the button label from the
 * car's status and charge. The button label acts as shared state: check, click and chagerButton
 * all read or rewrite it, and its text decides whether a tap opens the confirm dialog or goes back
 * to scanning. Confirming sends createOrder with the last known position, and callback1 routes on
 * the response status, re-sending the order through phonecallback after a successful re-login.
 */
package com.melteto.yongche;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.squareup.okhttp.Request;
import com.tendcloud.tenddata.TCAgent;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.db.CarDingDan;
import com.melteto.yongche.db.CarLineJsonInfo;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.dialog.UpdateDialog;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.show.Qualification;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.wxapi.LoginActivity;
import com.melteto.yongche.wxapi.PreTelBills;

import java.util.Date;
import java.util.Map;

/**
 * 车辆详情
 */
public class CarParticulars extends BaseActivity {

    /**
     * Created in initMap and stopped in onDestroy. It reports to mLocListener, which stores the
     * device position.
     */
    private LocationClient mLocClient;
    private BDLocationListener mLocListener;
    /**
     * Assigned in initView after initMap has already started locating. Both the location listener
     * and the car callback add markers to it.
     */
    private BaiduMap mBaiduMap;
    @Bind(R.id.tv_xieyi)
    TextView tv_xieyi;
    @Bind(R.id.ll_carparticulars_start)
    LinearLayout ll_carparticulars_start;
    @Bind(R.id.tv_juli)
    TextView tv_km;
    @Bind(R.id.tv_carparticulars_tjc)
    TextView tv_carparticulars_tjc;
    @Bind(R.id.tv_chepai)
    TextView tv_chepai;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_carparticulars_jifei)
    TextView tv_carparticulars_jifei;
    @Bind(R.id.iv_car_img)
    ImageView iv_car_img;
    @Bind(R.id.tv_carparti_endmin)
    TextView tv_carparti_endmin;
    @Bind(R.id.tv_minmoney)
    TextView tv_minmoney;
    @Bind(R.id.tv_carparti_startmin)
    TextView tv_carparti_startmin;
    @Bind(R.id.btn_yongche)
    Button btn_yongche;
    @Bind(R.id.tv_carparti_min)
    TextView tv_carparti_min;
    @Bind(R.id.tv_hand)
    TextView tv_hand;
    @Bind(R.id.tv_ele_money)
    TextView tv_ele_money;//电量费用
    @Bind(R.id.cp_bmapView)
    MapView mMapView;

    /**
     * First entry of the car query's result list. Its string values feed the labels and the status
     * check.
     */
    private Map<String, String> result;
    /**
     * Read from the intent extra keyed "URL" and sent with the car query and with every order
     * request.
     */
    private String car_id;//车辆id
    @Bind(R.id.tv_daymoney)
    TextView tv_daymoney;
    @Bind(R.id.tv_carparti_tai)
    TextView tv_carparti_tai;
    @Bind(R.id.tv_startmoney)
    TextView tv_startmoney;
    @Bind(R.id.tv_flash)
    TextView tv_flash;
    /**
     * Device position from the latest location fix. It stays 0.0 until a fix arrives, and
     * createOrder sends whatever it holds at confirm time.
     */
    double lat;
    double lng;
    /**
     * Minimum charge taken from the fee map. chagerButton compares the car's charge against it, so
     * callback sets it before making that call.
     */
    double electricity_min;
    /**
     * Acts only while the button shows one of the two agreement-related labels, so toggling the
     * box cannot override a status label such as the rescan label. Unchecking disables and greys
     * the button and asks the user to accept the agreement; checking restores the start label and
     * enables the button.
     */
    @OnCheckedChanged(R.id.cb_xuanze)
    public void check(CheckBox cb) {
        if (btn_yongche.getText().toString().equals("开始用车") || btn_yongche.getText().toString().equals("请阅读用车协议并同意")) {
            if (!cb.isChecked()) {
                btn_yongche.setEnabled(false);
                btn_yongche.setBackgroundResource(R.color.gray);
                btn_yongche.setText("请阅读用车协议并同意");
            } else {
                btn_yongche.setEnabled(true);
                btn_yongche.setBackgroundResource(R.color.blue);
                btn_yongche.setText("开始用车");
            }
        }
    }


    /**
     * Dispatches by view id. The agreement text opens XYWebView with a URL whose last parameter is
     * 1 when the account status is "2" and 0 otherwise. The back area goes back, and the button
     * acts according to its current label.
     */
    @OnClick({R.id.tv_xieyi, R.id.ll_hand_back, R.id.btn_yongche})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_xieyi:
                Intent intent = new Intent(this, XYWebView.class);
                intent.putExtra("URL", "http://phone.app.example/#/agreement/lease?agreement=1&wanli=" + (AccountDao.selectStatus().equals("2") ? "1" : "0"));
                startActivity(intent);
                break;
            case R.id.ll_hand_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.btn_yongche://开始租车
                // Because this compares the label, only the start label opens the confirm dialog.
                // The rescan label returns to the scanner and closes this screen, and any other
                // label does nothing.
                if (btn_yongche.getText().equals("开始用车")) {
                    showUpdataDialog();
                } else if (btn_yongche.getText().equals("重新扫描")) {
                    mSwipeBackHelper.forwardAndFinish(MipcaActivityCapture.class);
                }

                break;
        }
    }

    /**
     * The map view needs the activity's resume, pause and destroy calls forwarded to it, which
     * these overrides and onDestroy do.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Requests a single high-accuracy fix in Baidu coordinates. The listener drops a marker at the
     * device position and records lat and lng for the order request.
     */
    private void initMap() {
        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(mLocListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix only shows a toast, so lat and lng keep their previous values.
                if (location == null) {
                    MyToast.AsToast("定位错误", CarParticulars.this);
                } else {
                    initMyLocation(location.getLatitude(), location.getLongitude());
                    lat = location.getLatitude();
                    lng = location.getLongitude();
                }
            }

            @Override
            public void onConnectHotSpotMessage(String s, int i) {

            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度,默认值gcj02
        option.setScanSpan(0); // 仅定位一次
        option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        option.setNeedDeviceDirect(true); // 返回的定位结果包含手机机头的方向
        mLocClient.setLocOption(option);
        mLocClient.start();
        // Once the client reports that it has started, requestLocation asks for an immediate fix.
        if (mLocClient != null && mLocClient.isStarted()) {
            mLocClient.requestLocation();
        }

    }

    /**
     * Adds a marker with the R.drawable.you icon at the given point. Unlike initMy, it does not
     * move the camera.
     */
    private void initMyLocation(double lat, double lng) {
        // 定义Maker坐标点
        LatLng point = new LatLng(lat, lng);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.you);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

    }

    /**
     * 改变按钮的状态电量不足
     *
     * @param status
     */
    private void chagerButton(String status, double electricity) {
        // Starts from the unavailable state, with the status tag visible and the rescan label.
        // Only status "1" with a charge at or above electricity_min switches to the start label
        // and hides the tag. For example, with status "1" and electricity_min 20, a charge of 15
        // gives the low-charge tag and rescan, while 20 gives start. A status outside "1" to "7"
        // keeps the tag visible with its layout text and the rescan label.
        tv_carparti_tai.setVisibility(View.VISIBLE);
        btn_yongche.setText("重新扫描");
        // status must not be null, because equals is called on it, and the comparisons are exact
        // string matches.
        if (status.equals("3")) {
            tv_carparti_tai.setText("故障");
            tv_carparti_tai.setTextColor(getResources().getColor(R.color.red));
        } else if (status.equals("2")) {
            tv_carparti_tai.setText("已被租");
            tv_carparti_tai.setTextColor(getResources()
                    .getColor(R.color.chage_orgen));
        } else if (status.equals("1")) {
            if (electricity < electricity_min) {
                tv_carparti_tai.setText("低电量");
                tv_carparti_tai.setTextColor(getResources().getColor(R.color.red));
            } else {
                btn_yongche.setText("开始用车");
                tv_carparti_tai.setVisibility(View.GONE);
            }

        } else if (status.equals("4")) {
            tv_carparti_tai.setText("未上线");
            tv_carparti_tai.setTextColor(getResources().getColor(R.color.gray));
        } else if (status.equals("5")) {
            tv_carparti_tai.setText("已下线");
            tv_carparti_tai.setTextColor(getResources().getColor(R.color.gray));
        } else if (status.equals("6")) {
            tv_carparti_tai.setText("修理中");
            tv_carparti_tai.setTextColor(getResources().getColor(R.color.gray));
        } else if (status.equals("7")) {
            tv_carparti_tai.setText("质量问题");
            tv_carparti_tai.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * 显示确认用车对话框
     */
    protected void showUpdataDialog() {
        // Tapping outside cannot dismiss the dialog, so the user must choose. Confirming sends the
        // order with the current lat, lng and car id, then closes the dialog.
        final UpdateDialog ud = new UpdateDialog(this, "确认用车开始计费");
        ud.setCanceledOnTouchOutside(false);
        ud.setOnPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HttpRts.createOrder(AccountDao.selectToken(), car_id, lat, lng, callback1);
                ud.dismiss();
            }
        });
        ud.setOnNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ud.dismiss();
            }
        });
        ud.show();
    }

    /**
     * Handles the car query started in initView. It dismisses the loading dialog on either
     * outcome, and on a non-empty result fills the labels from the first car and the fee map.
     */
    OkHttpClientManager.ResultCallback<CarDingDan> callback = new OkHttpClientManager.ResultCallback<CarDingDan>() {
        @Override
        public void onError(Request request, Exception e) {
            MyToast.AsToast("网络错误", CarParticulars.this);
            mydialog.dismiss();
        }

        @Override
        public void onResponse(CarDingDan response) {
            mydialog.dismiss();
            // An empty result list only shows an error toast and leaves the labels as laid out.
            if (response.getResult().size() > 0) {
                result = response.getResult().get(0);
                Map<String, String> fee = response.getFee();
                // This must run before chagerButton, which compares against the minimum. Fee
                // values are parsed directly, so a missing or non-numeric entry throws here.
                electricity_min = Double.parseDouble(fee.get("electricity_min"));
                chagerButton(result.get("status"), Double.parseDouble(result.get("electricity")));
                tv_name.setText(result.get("title"));
                tv_chepai.setText("  " + result.get("car_no") + "  ");
                tv_flash.setText(result.get("electricity"));
                // Estimated range is total_mileage scaled by the charge percentage: for example,
                // 200 and 50 give 200 * 50 / 100 = 100.0, shown as "100.0".
                double s = Double.parseDouble(result.get("total_mileage")) * Double.parseDouble(result.get("electricity")) / 100;
                tv_km.setText(s + "");
                tv_name.setText(result.get("title"));
                // The image loads only when head_pic is non-null and non-empty.
                if (result.get("head_pic") != null && !result.get("head_pic").equals("")) {
                    Glide.with(CarParticulars.this).load(result.get("head_pic")).into(iv_car_img);
                }
                // basic_time is in seconds, and integer division gives whole hours. For example,
                // 7200 gives 2, so this label reads "3-24小时" and the next one reads "2小时内".
                tv_carparti_endmin.setText((Integer.parseInt(fee.get("basic_time")) / 3600 + 1) + "-24小时");//到几点几点
                tv_carparti_min.setText(Integer.parseInt(fee.get("basic_time")) / 3600 + "小时内");  //每多少小时
                // A start period of "30" shows the half-hour label, and any other value shows its
                // minutes.
                tv_carparti_startmin.setText(response.start_price_time.equals("30") ? "前半小时" : "前" + response.start_price_time + "分钟");
                tv_startmoney.setText("￥" + fee.get("start_price"));
                // A start price of zero hides the whole start-price row.
                if (Double.parseDouble(fee.get("start_price")) == 0) {//为免费
                    ll_carparticulars_start.setVisibility(View.GONE);
                }
                tv_minmoney.setText("￥" + fee.get("pre_price") + "/分钟");
                // The billing-type label depends only on whether pre_price equals the exact string
                // "0.5".
                tv_carparticulars_jifei.setText(fee.get("pre_price").equals("0.5") ? "节假日计费" : "非节假日计费");
                tv_daymoney.setText("￥" + fee.get("pre_price_over") + "/分钟");
                // Electricity cost is the per-unit price times total_electricity over 100: for
                // example, 0.8 and 50 give 0.4, which is then passed to Number.up with 2.
                tv_ele_money.setText("￥" + com.melteto.yongche.util.Number.up(2, Double.parseDouble(fee.get("pre_price_electric")) * Double.parseDouble(fee.get("total_electricity")) / 100));
                // Places the car marker and moves the camera to the car, not to the device.
                initMy(Double.parseDouble(result.get("lat")), Double.parseDouble(result.get("lng")));

                /**
                 * 特殊时间段收费
                 */
                if (result.get("special_price").equals("1")) {
                    // When special_price is "1", these lines override the labels set above. The
                    // first period is free for free_hour hours, and the next one runs up to
                    // basic_time hours: for example, free_hour "1" with 7200 gives "2-2小时". The
                    // extra tag is also shown.
                    tv_carparti_startmin.setText(result.get("free_hour") + "小时内");  //每多少小时
                    tv_carparti_min.setText((Integer.parseInt(result.get("free_hour")) + 1) + "-" + Integer.parseInt(fee.get("basic_time")) / 3600 + "小时");//到几点几点
                    tv_startmoney.setText("免费");
                    tv_startmoney.setTextColor(getResources().getColor(R.color.chage_orgen));
                    tv_carparticulars_tjc.setVisibility(View.VISIBLE);
                }
            } else {
                MyToast.AsToast("获取车辆信息错误", CarParticulars.this);
            }

        }
    };
    /**
     * Handles createOrder from both the confirm dialog and phonecallback. A null response is
     * ignored, and each listed status opens a different screen and closes this one.
     */
    OkHttpClientManager.ResultCallback<CarLineJsonInfo> callback1 = new OkHttpClientManager.ResultCallback<CarLineJsonInfo>() {
        @Override
        public void onError(Request request, Exception e) {
            MyToast.AsToast("网络错误", CarParticulars.this);
        }

        @Override
        public void onResponse(CarLineJsonInfo response) {
            if (response == null) return;
            switch (response.getStatus()) {
                case "1":
                    // Status "1" records an analytics event before moving on to TheCarAlso.
                    TCAgent.onEvent(CarParticulars.this, "用户开始用车");
                    mSwipeBackHelper.forwardAndFinish(TheCarAlso.class);
                    break;
                case "10001":
                    Date date = new Date();
                    // Dividing the millisecond clock by 1000 gives whole seconds, so 12345 ms
                    // becomes 12, which is sent as the time argument.
                    long time = date.getTime() / 1000;
                    // Without a stored account or mid, the user must log in again. Otherwise a
                    // re-login request is sent, and phonecallback handles its reply.
                    if (AccountDao.selectAllAccount() == null || AccountDao.selectAllAccount().equals("") || AccountDao.selectMid() == null
                            || AccountDao.selectMid().equals("")) {
                        mSwipeBackHelper.forwardAndFinish(LoginActivity.class);
                    } else {
                        HttpRts.mobile(AccountDao.selectToken(), AccountDao.selectMid(), AccountDao.selectAllAccount(), time + "", LoginActivity.WifiAvailable(CarParticulars.this), phonecallback);
                    }
                    break;
                case "-2":
                    mSwipeBackHelper.forwardAndFinish(Qualification.class);
                    break;
                case "-10":
                    mSwipeBackHelper.forwardAndFinish(PayTheFare.class);
                    break;
                case "-5":
                    mSwipeBackHelper.forwardAndFinish(TheCarAlso.class);
                    break;
                case "-4":
                    mSwipeBackHelper.forwardAndFinish(PreTelBills.class);
                    break;
                default:
                    // Any status not listed above shows the server's error text.
                    MyToast.AsToast(response.getError(), CarParticulars.this);
                    break;
            }

        }
    };
    // 重新登录成功后再次下单
    OkHttpClientManager.ResultCallback<Map<String, String>> phonecallback = new OkHttpClientManager.ResultCallback<Map<String, String>>() {
        @Override
        public void onError(Request request, Exception e) {

        }

        @Override
        public void onResponse(Map<String, String> response) {
            // Only status "1" re-sends the order, with the current position and car id. callback1
            // handles that reply again, so a repeated 10001 repeats this cycle.
            if (response.get("status").equals("1")) {
                HttpRts.createOrder(AccountDao.selectToken(), car_id, lat, lng, callback1);
            } else {
                MyToast.AsToast("登录错误", CarParticulars.this);
            }

        }
    };
    /**
     * Loading dialog shown in initView before the car query. callback dismisses it on both success
     * and error.
     */
    private Dialog mydialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener before stopping the client, so no further fixes reach this
        // activity.
        mLocClient.unRegisterLocationListener(mLocListener);
        mLocClient.stop();
        mMapView.onDestroy();
    }

    /**
     * 在地图上标出车辆位置并移动视角
     */
    private void initMy(double lat, double lng) {
        LatLng point = new LatLng(lat, lng);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.youche);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point).icon(bitmap);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        // The camera target sits 0.003 degrees south of the car, so at zoom 16 the car marker
        // appears above the map's centre.
        LatLng point1 = new LatLng(lat - 0.003, lng);
        // 地图初始化
        MapStatus mMapStatus = new MapStatus.Builder().target(point1).zoom(16)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Views must be bound before initMap and the map lookups that use them, and car_id must be
     * read before the query is sent. mBaiduMap is assigned only after initMap has started
     * locating.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.carparticulars);
        ButterKnife.bind(this);
        initMap();
        tv_hand.setText("车辆信息");
        mMapView.removeViewAt(2);//移除地图控件的第三个子视图
        mBaiduMap = mMapView.getMap();
        // The car id comes from the extra named "URL", cast to String.
        car_id = (String) getIntent().getSerializableExtra("URL");
        mydialog = DialogUtil.mydialog(this);
        mydialog.show();
        HttpRts.GetCAR(AccountDao.selectToken(), car_id, callback);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Colours the status bar with the app's blue.
        super.setStatusBarColor(getResources().getColor(R.color.blue));
    }


}

/*
 * Runs a full-screen start screen that picks the next screen after a delay and, when needed, asks
 * Baidu's location SDK for a single fix. onCreate binds the views, starts locating and either
 * shows a bouncing no-city banner or calls change() at once. The location listener saves city,
 * status and coordinates, then posts change() to swap the banner for a status icon. After 3 s, run
 * opens the next screens and finishes this one, and onDestroy cancels pending runnables and stops
 * the location client.
 */
package com.melteto.yongche.show;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.melteto.yongche.Location;
import com.melteto.yongche.R;
import com.melteto.yongche.base.InterfaceKey;
import com.melteto.yongche.service.AccountDao;
import com.melteto.yongche.toast.MyToast;

@SuppressLint("InlinedApi")
public class MainActivity extends Activity implements
        OnGetDistricSearchResultListener {
    @Bind(R.id.iv_main_icon)
    ImageView iv_main_icon;
    @Bind(R.id.ll_main_nocity)
    LinearLayout ll_main_nocity;
    @Bind(R.id.iv_main_dw)
    ImageView iv_main_dw;
    private DistrictSearch mDistrictSearch;
    LocationClient mLocClient;
    /**
     * Fires 3 s after initLocation. With no stored token it opens Location and then Guidance, so
     * Guidance lands on top; otherwise it sets InterfaceKey.status to "1" and opens Location in a
     * fresh task that clears the old one.
     */
    Handler hand = new Handler();
    Runnable run = new Runnable() {
        @Override
        public void run() {
            if (AccountDao.selectToken() == null || "".equals(AccountDao.selectToken())) {
                Intent intent = new Intent(getApplicationContext(),
                        Location.class);
                startActivity(intent);
                Intent intent1 = new Intent(getApplicationContext(),
                        Guidance.class);
                startActivity(intent1);
            } else {
                InterfaceKey.status = "1";
                Intent intent = new Intent(getApplicationContext(),
                        Location.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            finish();
        }
    };
    /**
     * Posted 2 s after a location result so that change() swaps the banner for the status icon.
     */
    Handler hand2 = new Handler();
    Runnable run2 = new Runnable() {

        @Override
        public void run() {
            change();
        }
    };

    /**
     * Checks 5 s after onCreate whether a city and status were saved, and shows a toast about weak
     * GPS or network if either is null or empty.
     */
    Handler hand3 = new Handler();
    Runnable run3 = new Runnable() {

        @Override
        public void run() {
            if (AccountDao.selectCity() == null
                    || AccountDao.selectStatus() == null
                    || AccountDao.selectCity().equals("")
                    || AccountDao.selectStatus().equals("")) {
                MyToast.AsToast("GPS或者网络信号差,请稍后再试", MainActivity.this);
            }
        }
    };

    /**
     * Returns false for every key without calling super, so the Activity's own key-down handling
     * is skipped on this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.mainactivity);
        ButterKnife.bind(this);
        // The permission request is asynchronous, so startup carries on without waiting for the
        // answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolOpenCarmer();
        }
        initLocation();
        // No saved city yet: show the banner and drop iv_main_dw from 100 px above its place;
        // restarting the same animation in onAnimationEnd makes it loop until the activity goes.
        if (AccountDao.selectCity() == null || AccountDao.selectCity().equals("")) {
            ll_main_nocity.setVisibility(View.VISIBLE);
            final TranslateAnimation down = new TranslateAnimation(0.0f, 0.0f, -100.0f, 0.0f);
            down.setFillAfter(true);// 控件动画结束后停止在动画结束时的位置
            down.setInterpolator(new BounceInterpolator());
            down.setDuration(2000);// 动画持续时间，毫秒为单位
            iv_main_dw.startAnimation(down);// 开始动画
            down.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    iv_main_dw.startAnimation(down);
                }
            });
        } else {
            change();
        }

        hand3.postDelayed(run3, 5000);
    }

    private void boolOpenCarmer() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                1);
    }

    /**
     * Hides the no-city banner and picks the icon from the saved status: "2" shows wanli and any
     * other value shows weiwei.
     */
    void change() {
        ll_main_nocity.setVisibility(View.GONE);
        if (AccountDao.selectStatus().equals("2")) {
            iv_main_icon.setImageResource(R.drawable.wanli);
        } else {
            iv_main_icon.setImageResource(R.drawable.weiwei);
        }
    }

    public class BounceInterpolator implements Interpolator {
        public BounceInterpolator() {

        }

        public BounceInterpolator(Context context, AttributeSet attrs) {

        }

        private float bounce(float t) {
            return t * t * 8.0f;
        }

        /**
         * Maps progress t through four pieces of 8x². The first rises from 0 to about 1.0 at t =
         * 0.3535, and each later piece is added to 1, so from there on the values stay at or above
         * 1. For example, t = 0.7408 gives about 1.30, t = 0.9644 about 1.10 and t = 1 about
         * 1.015. For the -100 to 0 translate, 1.30 puts the view 30 px below its rest place.
         */
        public float getInterpolation(float t) {
            t *= 1.0f;
            if (t < 0.3535f)
                return bounce(t);
            else if (t < 0.7408f)
                return bounce(t - 0.54719f) + 1.0f;
            else if (t < 0.9644f)
                return bounce(t - 0.8526f) + 1.0f;
            else
                return bounce(t - 1.0435f) + 1.0f;
        }
    }

    /**
     * Removes all three runnables and unregisters the listener, so no pending screen change, toast
     * or location result reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hand.removeCallbacks(run);
        hand2.removeCallbacks(run2);
        hand3.removeCallbacks(run3);
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(BDLocationListener);
            mLocClient.stop();
        }
    }

    /**
     * Always schedules run, but starts locating only while InterfaceKey.lat and lng are both 0,
     * which means no fix has been stored yet.
     */
    private void initLocation() {
        hand.postDelayed(run, 3000);
        if (InterfaceKey.lat == 0 && InterfaceKey.lng == 0) {
            mDistrictSearch = DistrictSearch.newInstance();
            mDistrictSearch.setOnDistrictSearchListener(this);
            mLocClient = new LocationClient(getApplicationContext());
            mLocClient.registerLocationListener(BDLocationListener);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
            option.setCoorType("bd09ll");
            // A scan span of 0 asks the SDK for a single fix rather than periodic updates.
            option.setScanSpan(0);
            option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
            option.setNeedDeviceDirect(true);// 返回的定位结果包含手机机头的方向
            mLocClient.setLocOption(option);
            mLocClient.start();
            if (mLocClient != null && mLocClient.isStarted()) {
                mLocClient.requestLocation();
            }
        }
    }

    @Override
    public void onGetDistrictResult(DistrictResult arg0) {

    }

    /**
     * 定位SDK监听函数
     */
    BDLocationListener BDLocationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Status "2" marks the province 河南省 and "1" any other, also a failed fix with no
            // province.
            AccountDao.addCity(location.getCity(), "河南省".equals(location.getProvince()) ? "2" : "1");
            // Storing the coordinates makes them nonzero, so later initLocation calls skip
            // locating.
            hand2.postDelayed(run2, 2000);
            InterfaceKey.lat = location.getLatitude();
            InterfaceKey.lng = location.getLongitude();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    };

}

/*
 * Hosts a two-tab crowdfunding screen with an auto-switching banner on top and a ViewPager of two
 * fragments below. The tab labels and underline views are recolored whenever the page changes. The
 * base class calls initView(Bundle), which sets fragmentManager, inflates the layout, binds views,
 * reads the isolddriver extra, and then builds the pager and requests banner data. click
 * dispatches every bound tap by view id, either navigating through mSwipeBackHelper, showing a
 * dialog or switching pages. Tab coloring lives both in click and in PagerChangeListener, so taps
 * and swipes leave the labels consistent.
 */
package com.melteto.yongche.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Request;
import com.melteto.yongche.R;
import com.melteto.yongche.adapter.FragPageAdapter;
import com.melteto.yongche.baseutils.BaseActivity;
import com.melteto.yongche.core.OkHttpClientManager;
import com.melteto.yongche.dialog.DialogUtil;
import com.melteto.yongche.entity.Address;
import com.melteto.yongche.entity.BaseEntity;
import com.melteto.yongche.fragment.CrowdFunding_Hot;
import com.melteto.yongche.fragment.CrowdFunding_New;
import com.melteto.yongche.http.control.HttpRts;
import com.melteto.yongche.toast.MyToast;
import com.melteto.yongche.util.StatusBarUtil;
import com.melteto.yongche.viewpage.AutoSwitchAdapter;
import com.melteto.yongche.viewpage.AutoSwitchView;
import com.melteto.yongche.viewpage.LoopViewPojo;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"InflateParams", "CutPasteId"})
public class CrowdFunding extends BaseActivity {

    @Bind(R.id.crowdfunding_vp)
    AutoSwitchView crowdfunding_vp;

    @Bind(R.id.crowdfunding_vpager)
    ViewPager crowdfunding_vpager;

    @Bind(R.id.view_crowdfunding_zx)
    View view_crowdfunding_zx;

    @Bind(R.id.view_crowdfunding_rm)
    View view_crowdfunding_rm;

    @Bind(R.id.tv_crowdfunding_zx)
    TextView tv_crowdfunding_zx;

    @Bind(R.id.tv_crowdfunding_rm)
    TextView tv_crowdfunding_rm;

    // Pages in adapter order: index 0 is fghot and index 1 is fgnew. Both click and onPageSelected
    // rely on this ordering.
    ArrayList<Fragment> listFragments;

    CrowdFunding_Hot fghot;
    CrowdFunding_New fgnew;

    Dialog dialog;

    // Gains one entry per banner address returned by the ad request and is handed whole to the
    // banner adapter.
    List<LoopViewPojo> _pojos = new ArrayList<LoopViewPojo>();

    // Read from the launching Intent in initView(Bundle); click compares it against "1".
    String isolddriver;

    @OnClick({
            R.id.ll_crowdfunding_start, R.id.ll_crowdfunding_my, R.id.tv_crowdfunding_gz,
            R.id.tv_crowdfunding_rm, R.id.tv_crowdfunding_zx, R.id.ll_crowdfunding_back,
            R.id.iv_crowdfunding_seek})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_crowdfunding_start:
                // Only "1" opens StartCrwdFunding; any other value shows a toast and stays on this
                // screen.
                if (isolddriver.equals("1")) {
                    mSwipeBackHelper.forward(StartCrwdFunding.class);
                } else {
                    MyToast.AsToast("只有老司机才能发起众筹哦", CrowdFunding.this);
                }
                break;
            case R.id.ll_crowdfunding_my:
                mSwipeBackHelper.forward(My_CrowdFunding.class);
                break;
            case R.id.ll_crowdfunding_back:
                mSwipeBackHelper.backward();
                break;
            case R.id.tv_crowdfunding_gz:
                Dialog dialog_gz = DialogUtil.dialog_CrowdFundig_GZ(CrowdFunding.this);
                dialog_gz.show();
                break;
            // Moves to page 0 with a smooth scroll and colors this tab's text and underline blue.
            // The other tab is reset to black text on login_white. When the page actually changes,
            // setCurrentItem also triggers onPageSelected(0), which applies the same colors.
            case R.id.tv_crowdfunding_rm:
                crowdfunding_vpager.setCurrentItem(0, true);
                tv_crowdfunding_rm.setTextColor(getResources().getColor(R.color.blue));
                view_crowdfunding_rm.setBackgroundResource(R.color.blue);
                tv_crowdfunding_zx.setTextColor(getResources().getColor(R.color.black));
                view_crowdfunding_zx.setBackgroundResource(R.color.login_white);
                break;
            // Mirror of the case above for page 1, with the roles of the two tabs swapped.
            case R.id.tv_crowdfunding_zx:
                crowdfunding_vpager.setCurrentItem(1, true);
                tv_crowdfunding_zx.setTextColor(getResources().getColor(R.color.blue));
                view_crowdfunding_zx.setBackgroundResource(R.color.blue);
                tv_crowdfunding_rm.setTextColor(getResources().getColor(R.color.black));
                view_crowdfunding_rm.setBackgroundResource(R.color.login_white);
                break;
            case R.id.iv_crowdfunding_seek:
                mSwipeBackHelper.forward(CrowdFunding_Seek.class);
                break;
            default:
                break;
        }
    }

    // Builds the two-page pager and requests the banner list; needs the views bound and
    // fragmentManager set first.
    private void initView() {
        // A fresh list on each call, so the adapter receives exactly these two fragments.
        listFragments = new ArrayList<Fragment>();
        fghot = CrowdFunding_Hot.getInstance();
        listFragments.add(fghot);

        fgnew = CrowdFunding_New.getInstance();
        listFragments.add(fgnew);

        crowdfunding_vpager.setAdapter(new FragPageAdapter(fragmentManager,
                listFragments));
        crowdfunding_vpager.setOnPageChangeListener(new PagerChangeListener());
        // A limit of 3 exceeds the page count of 2, so both fragments stay created while the user
        // swipes between them.
        crowdfunding_vpager.setOffscreenPageLimit(3);
        crowdfunding_vpager.setCurrentItem(0, true);

        dialog = DialogUtil.mydialog(CrowdFunding.this);

        // Load the banner images for the auto-switching header
        HttpRts.AdGet(new OkHttpClientManager.ResultCallback<BaseEntity<List<Address>>>() {
            // Failures are swallowed; in that case the banner is never given an adapter.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(BaseEntity<List<Address>> response) {
                // Each Address contributes its img as the picture URL and its to_url as the link,
                // in response order. A new AutoSwitchAdapter over the whole _pojos list is then
                // set on the banner.
                List<Address> result = response.result;
                for (Address address : result) {
                    LoopViewPojo lp = new LoopViewPojo();
                    lp.bannerpicurl = address.img;
                    lp.bannerlinkurl = address.to_url;
                    _pojos.add(lp);
                }
                AutoSwitchAdapter mAdapter = new AutoSwitchAdapter(CrowdFunding.this, _pojos);
                crowdfunding_vp.setAdapter(mAdapter);
            }
        });
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // fragmentManager must be assigned before initView() builds FragPageAdapter.
        // setContentView must come before ButterKnife.bind so the required views exist when they
        // are looked up.
        fragmentManager = super.getSupportFragmentManager();
        setContentView(R.layout.activity_crowdfunding);
        ButterKnife.bind(this);
        // The extra is read as a Serializable and cast to String, so the caller must store a
        // String under this key.
        isolddriver = (String) this.getIntent().getSerializableExtra("isolddriver");
        initView();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic(final Bundle savedInstanceState) {
        // Lays the status bar over the header and passes the back-button container as the view to
        // keep clear of it.
        StatusBarUtil.setTranslucentForImageView(this, 0, findViewById(R.id.ll_crowdfunding_back));
    }

    // Keeps tab colors in step with swipes. Only onPageSelected does work, and it handles only
    // pages 0 and 1.
    class PagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int page) {
            if (page == 0) {
                tv_crowdfunding_rm.setTextColor(getResources().getColor(R.color.blue));
                view_crowdfunding_rm.setBackgroundResource(R.color.blue);
                tv_crowdfunding_zx.setTextColor(getResources().getColor(R.color.black));
                view_crowdfunding_zx.setBackgroundResource(R.color.login_white);
            } else if (page == 1) {
                tv_crowdfunding_zx.setTextColor(getResources().getColor(R.color.blue));
                view_crowdfunding_zx.setBackgroundResource(R.color.blue);
                tv_crowdfunding_rm.setTextColor(getResources().getColor(R.color.black));
                view_crowdfunding_rm.setBackgroundResource(R.color.login_white);
            }
        }
    }

    // Support fragment manager captured in initView(Bundle) and passed to the pager adapter.
    FragmentManager fragmentManager;
}

/*
 * Wires the Location screen's layout to its fields and to its single click handler. bind looks up
 * each view by id in source through the Finder, casts it to the type of the matching field on
 * target and stores it. For each clickable id it also attaches a debouncing listener that forwards
 * to target.click, which tells the views apart by id. unbind later clears the stored fields. bind
 * must run after the layout has been set on the target, because every lookup is required and a
 * missing id makes it fail.
 */
package com.melteto.yongche;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.melteto.yongche.userdefined.ImageViewPlus;

/**
 * Typed on T extending Location, so the same binder serves subclasses too. Every field it writes
 * is package-visible on Location, which is why this class sits in the same package.
 */
public class Location$$ViewBinder<T extends Location> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs top to bottom over one reused view variable. Each setOnClickListener applies to
     * whatever the finder call just before it returned, so a lookup and its listener must stay
     * adjacent when this code is reordered. The description strings only feed the error raised
     * when a required id is missing or a cast fails.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Id and field names differ here, left_drawer into lv_menu. The description names the
        // field rather than the id, so a failure message points at the Java side.
        view = finder.findRequiredView(source, R.id.left_drawer, "field 'lv_menu'");
        target.lv_menu = finder.castView(view, R.id.left_drawer, "field 'lv_menu'");
        view = finder.findRequiredView(source, R.id.iv_location_buttom_sm, "field 'iv_location_buttom_sm'");
        target.iv_location_buttom_sm = finder.castView(view, R.id.iv_location_buttom_sm, "field 'iv_location_buttom_sm'");
        // mMapView receives the map widget. Location later drives its lifecycle and reads its
        // child views, so this assignment must be done before initMap runs.
        view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
        // Views described as field and method 'click' are both stored and made clickable. The cast
        // comes before the listener is attached, so a wrong view type fails before any click
        // wiring happens.
        view = finder.findRequiredView(source, R.id.iv_location_students, "field 'iv_location_students' and method 'click'");
        target.iv_location_students = finder.castView(view, R.id.iv_location_students, "field 'iv_location_students'");
        // DebouncingOnClickListener ignores a click that arrives before clicking is re-enabled on
        // the next frame, so a fast double tap calls click once. Every listener below behaves the
        // same way and passes the tapped view as p0.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.lv_zhandian, "field 'lv_zhandian'");
        target.lv_zhandian = finder.castView(view, R.id.lv_zhandian, "field 'lv_zhandian'");
        // Id iv_mylocation_activity_car fills the field iv_mylocation_activity. Location reads it
        // under the shorter name when it sets its image by province.
        view = finder.findRequiredView(source, R.id.iv_mylocation_activity_car, "field 'iv_mylocation_activity' and method 'click'");
        target.iv_mylocation_activity = finder.castView(view, R.id.iv_mylocation_activity_car, "field 'iv_mylocation_activity'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.iv_hand_pic, "field 'iv_hand_pic' and method 'click'");
        target.iv_hand_pic = finder.castView(view, R.id.iv_hand_pic, "field 'iv_hand_pic'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        // The cast target here is ImageButton, so the layout view with this id must be an
        // ImageButton or a subclass, or castView fails.
        view = finder.findRequiredView(source, R.id.ll_mylocation_dropdown, "field 'mBtnDropDown' and method 'click'");
        target.mBtnDropDown = finder.castView(view, R.id.ll_mylocation_dropdown, "field 'mBtnDropDown'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.iv_location_nvshen, "field 'iv_location_nvshen' and method 'click'");
        target.iv_location_nvshen = finder.castView(view, R.id.iv_location_nvshen, "field 'iv_location_nvshen'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_mylocation_juli, "field 'tv_mylocation_juli'");
        target.tv_mylocation_juli = finder.castView(view, R.id.tv_mylocation_juli, "field 'tv_mylocation_juli'");
        view = finder.findRequiredView(source, R.id.tv_mylocation_zhandian, "field 'tv_mylocation_zhandian' and method 'click'");
        target.tv_mylocation_zhandian = finder.castView(view, R.id.tv_mylocation_zhandian, "field 'tv_mylocation_zhandian'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_ifstatus, "field 'll_ifstatus'");
        target.ll_ifstatus = finder.castView(view, R.id.ll_ifstatus, "field 'll_ifstatus'");
        // Id tv_mylocation_tjc maps to the field tv_mylocation_mytjc. Location writes the count
        // returned by CarNum into it.
        view = finder.findRequiredView(source, R.id.tv_mylocation_tjc, "field 'tv_mylocation_mytjc'");
        target.tv_mylocation_mytjc = finder.castView(view, R.id.tv_mylocation_tjc, "field 'tv_mylocation_mytjc'");
        view = finder.findRequiredView(source, R.id.iv_location_olddriver, "field 'iv_location_olddriver' and method 'click'");
        target.iv_location_olddriver = finder.castView(view, R.id.iv_location_olddriver, "field 'iv_location_olddriver'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        // The drawer layout and ll_cehua, bound further down, are used together: Location opens,
        // checks and closes ll_cehua through mDrawerLayout.
        view = finder.findRequiredView(source, R.id.mDrawerLayout, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.mDrawerLayout, "field 'mDrawerLayout'");
        // This TextView's text is later compared with a fixed label to build the is_real extra, so
        // it also serves as state.
        view = finder.findRequiredView(source, R.id.tv_location_bd, "field 'tv_location_bd'");
        target.tv_location_bd = finder.castView(view, R.id.tv_location_bd, "field 'tv_location_bd'");
        view = finder.findRequiredView(source, R.id.iv_location_bbt, "field 'iv_location_bbt' and method 'click'");
        target.iv_location_bbt = finder.castView(view, R.id.iv_location_bbt, "field 'iv_location_bbt'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_location_phone, "field 'tv_location_phone'");
        target.tv_location_phone = finder.castView(view, R.id.tv_location_phone, "field 'tv_location_phone'");
        view = finder.findRequiredView(source, R.id.ll_cehua, "field 'll_cehua'");
        target.ll_cehua = finder.castView(view, R.id.ll_cehua, "field 'll_cehua'");
        // From here on the ids are click-only. No field is written; each view is found just to
        // attach the listener, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.ll_saoma, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_mylocation_down, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        // Tapping this id makes click move the camera to the stored fix and request nearby sites
        // again.
        view = finder.findRequiredView(source, R.id.iv_dingwei, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.iv_kefu, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.iv_mylocation_billing, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_mylocation_seek, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.iv_fx, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_hand_pic, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.iv_mylocation_specialcar, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.iv_location_rankinglist, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        view = finder.findRequiredView(source, R.id.iv_mylocation_activity_crowdfunding, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
        // Last binding. The twenty ids given listeners in this method are exactly the ids in the
        // @OnClick list on Location.click, so each one reaches a case of that switch.
        view = finder.findRequiredView(source, R.id.iv_mylocation_activity_shortrentala, "method 'click'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {

                        target.click(p0);


                    }
                }
        );
    }

    /**
     * Clears the nineteen stored fields so the target no longer holds its views. The listeners
     * attached in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.lv_menu = null;
        target.iv_location_buttom_sm = null;
        target.mMapView = null;
        target.iv_location_students = null;
        target.lv_zhandian = null;
        target.iv_mylocation_activity = null;
        target.iv_hand_pic = null;
        target.mBtnDropDown = null;
        target.iv_location_nvshen = null;
        target.tv_mylocation_juli = null;
        target.tv_mylocation_zhandian = null;
        target.ll_ifstatus = null;
        target.tv_mylocation_mytjc = null;
        target.iv_location_olddriver = null;
        target.mDrawerLayout = null;
        target.tv_location_bd = null;
        target.iv_location_bbt = null;
        target.tv_location_phone = null;
        target.ll_cehua = null;
    }
}

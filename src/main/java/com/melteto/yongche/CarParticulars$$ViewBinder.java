/*
 * Wires the CarParticulars screen's views and handlers from a layout source. bind looks up each
 * required view by resource id, casts it into the matching target field, and attaches listeners
 * that forward clicks to target.click and checkbox changes to target.check. unbind later clears
 * every field that bind assigned, so the target must not read those fields before bind or after
 * unbind. The checkbox and the back area are bound only for events, so they get no field and
 * unbind does not touch them.
 */
package com.melteto.yongche;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so the same binder serves CarParticulars or any subclass of it, with each field
 * assignment typed against the target.
 */
public class CarParticulars$$ViewBinder<T extends com.melteto.yongche.CarParticulars> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view hierarchy is searched. The single local view is reused for
   * every lookup, so each listener must be attached before the next findRequiredView reassigns it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // binding stops at that view rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'click'");
    target.tv_xieyi = finder.castView(view, R.id.tv_xieyi, "field 'tv_xieyi'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while a previous one is
    // still being handled, so a quick double tap does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_carparticulars_start, "field 'll_carparticulars_start'");
    target.ll_carparticulars_start = finder.castView(view, R.id.ll_carparticulars_start, "field 'll_carparticulars_start'");
    // The layout id tv_juli is bound to the field tv_km, and the description names the field, so
    // any error message points at tv_km.
    view = finder.findRequiredView(source, R.id.tv_juli, "field 'tv_km'");
    target.tv_km = finder.castView(view, R.id.tv_juli, "field 'tv_km'");
    view = finder.findRequiredView(source, R.id.tv_carparticulars_tjc, "field 'tv_carparticulars_tjc'");
    target.tv_carparticulars_tjc = finder.castView(view, R.id.tv_carparticulars_tjc, "field 'tv_carparticulars_tjc'");
    view = finder.findRequiredView(source, R.id.tv_chepai, "field 'tv_chepai'");
    target.tv_chepai = finder.castView(view, R.id.tv_chepai, "field 'tv_chepai'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_carparticulars_jifei, "field 'tv_carparticulars_jifei'");
    target.tv_carparticulars_jifei = finder.castView(view, R.id.tv_carparticulars_jifei, "field 'tv_carparticulars_jifei'");
    view = finder.findRequiredView(source, R.id.iv_car_img, "field 'iv_car_img'");
    target.iv_car_img = finder.castView(view, R.id.iv_car_img, "field 'iv_car_img'");
    view = finder.findRequiredView(source, R.id.tv_carparti_endmin, "field 'tv_carparti_endmin'");
    target.tv_carparti_endmin = finder.castView(view, R.id.tv_carparti_endmin, "field 'tv_carparti_endmin'");
    view = finder.findRequiredView(source, R.id.tv_minmoney, "field 'tv_minmoney'");
    target.tv_minmoney = finder.castView(view, R.id.tv_minmoney, "field 'tv_minmoney'");
    view = finder.findRequiredView(source, R.id.tv_carparti_startmin, "field 'tv_carparti_startmin'");
    target.tv_carparti_startmin = finder.castView(view, R.id.tv_carparti_startmin, "field 'tv_carparti_startmin'");
    // The start button shares the click handler with the agreement text and the back area, and
    // click tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_yongche, "field 'btn_yongche' and method 'click'");
    target.btn_yongche = finder.castView(view, R.id.btn_yongche, "field 'btn_yongche'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_carparti_min, "field 'tv_carparti_min'");
    target.tv_carparti_min = finder.castView(view, R.id.tv_carparti_min, "field 'tv_carparti_min'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.tv_ele_money, "field 'tv_ele_money'");
    target.tv_ele_money = finder.castView(view, R.id.tv_ele_money, "field 'tv_ele_money'");
    // The map view is bound like any other view. The activity then forwards its own lifecycle
    // calls to it.
    view = finder.findRequiredView(source, R.id.cp_bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.cp_bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tv_daymoney, "field 'tv_daymoney'");
    target.tv_daymoney = finder.castView(view, R.id.tv_daymoney, "field 'tv_daymoney'");
    view = finder.findRequiredView(source, R.id.tv_carparti_tai, "field 'tv_carparti_tai'");
    target.tv_carparti_tai = finder.castView(view, R.id.tv_carparti_tai, "field 'tv_carparti_tai'");
    view = finder.findRequiredView(source, R.id.tv_startmoney, "field 'tv_startmoney'");
    target.tv_startmoney = finder.castView(view, R.id.tv_startmoney, "field 'tv_startmoney'");
    view = finder.findRequiredView(source, R.id.tv_flash, "field 'tv_flash'");
    target.tv_flash = finder.castView(view, R.id.tv_flash, "field 'tv_flash'");
    // The checkbox is looked up only to attach a listener, so no field is assigned and unbind does
    // not clear it.
    view = finder.findRequiredView(source, R.id.cb_xuanze, "method 'check'");
    ((CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // castParam casts the CompoundButton argument to CheckBox for check. The listener-method
        // and parameter-position arguments let a wrong view type give a descriptive error instead
        // of a bare cast failure.
        target.check(finder.<CheckBox>castParam(p0, "onCheckedChanged", 0, "check", 0));
      }
    });
    // The back area is handled like the checkbox: it is found only for its click listener and gets
    // no field.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls each of the twenty fields that bind assigned, so the target holds no view references
   * afterwards. The listeners themselves stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tv_xieyi = null;
    target.ll_carparticulars_start = null;
    target.tv_km = null;
    target.tv_carparticulars_tjc = null;
    target.tv_chepai = null;
    target.tv_name = null;
    target.tv_carparticulars_jifei = null;
    target.iv_car_img = null;
    target.tv_carparti_endmin = null;
    target.tv_minmoney = null;
    target.tv_carparti_startmin = null;
    target.btn_yongche = null;
    target.tv_carparti_min = null;
    target.tv_hand = null;
    target.tv_ele_money = null;
    target.mMapView = null;
    target.tv_daymoney = null;
    target.tv_carparti_tai = null;
    target.tv_startmoney = null;
    target.tv_flash = null;
  }
}

/*
 * Connects a VehicleList screen to its inflated layout. bind looks up each view by resource id in
 * the given source and stores the typed view in the matching field of the target. It also attaches
 * listeners that send every clickable view to the target's single click method. unbind later
 * clears the stored fields so the target no longer refers to those views. bind must run before the
 * target touches any of these fields, and every id must exist in the layout the target has set.
 */
package com.melteto.yongche;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.view.RefreshListView;

public class VehicleList$$ViewBinder<T extends com.melteto.yongche.VehicleList> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with its description string when the id is absent, so a layout missing one
   * of these ids stops binding at that view, and views assigned before it keep their values.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup, so a view that is both a field and clickable
    // gets its listener right after its cast, before the next lookup overwrites the local.
    view = finder.findRequiredView(source, R.id.iv_vehiclelist_image, "field 'iv_vehiclelist_image' and method 'click'");
    target.iv_vehiclelist_image = finder.castView(view, R.id.iv_vehiclelist_image, "field 'iv_vehiclelist_image'");
    // All clickable views share one target method, so click must branch on the view id. The
    // debouncing base class drops clicks that arrive before it re-enables itself on the main
    // thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vehiclelist_hand, "field 'tv_vehiclelist_hand'");
    target.tv_vehiclelist_hand = finder.castView(view, R.id.tv_vehiclelist_hand, "field 'tv_vehiclelist_hand'");
    view = finder.findRequiredView(source, R.id.tv_vehiclelist_name, "field 'tv_vehiclelist_name'");
    target.tv_vehiclelist_name = finder.castView(view, R.id.tv_vehiclelist_name, "field 'tv_vehiclelist_name'");
    view = finder.findRequiredView(source, R.id.tv_vehiclelist_describe, "field 'tv_vehiclelist_describe'");
    target.tv_vehiclelist_describe = finder.castView(view, R.id.tv_vehiclelist_describe, "field 'tv_vehiclelist_describe'");
    view = finder.findRequiredView(source, R.id.ll_nocar, "field 'll_nocar'");
    target.ll_nocar = finder.castView(view, R.id.ll_nocar, "field 'll_nocar'");
    view = finder.findRequiredView(source, R.id.lv_car, "field 'lv_car'");
    target.lv_car = finder.castView(view, R.id.lv_car, "field 'lv_car'");
    view = finder.findRequiredView(source, R.id.tv_vehiclelist_num, "field 'tv_vehiclelist_num'");
    target.tv_vehiclelist_num = finder.castView(view, R.id.tv_vehiclelist_num, "field 'tv_vehiclelist_num'");
    view = finder.findRequiredView(source, R.id.iv_vehicelist_phone, "field 'iv_vehicelist_phone' and method 'click'");
    target.iv_vehicelist_phone = finder.castView(view, R.id.iv_vehicelist_phone, "field 'iv_vehicelist_phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vehiclelist_juli, "field 'tv_vehiclelist_juli'");
    target.tv_vehiclelist_juli = finder.castView(view, R.id.tv_vehiclelist_juli, "field 'tv_vehiclelist_juli'");
    view = finder.findRequiredView(source, R.id.ll_carsaoma, "field 'll_carsaoma' and method 'click'");
    target.ll_carsaoma = finder.castView(view, R.id.ll_carsaoma, "field 'll_carsaoma'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vehiclelist_location, "field 'tv_vehiclelist_location'");
    target.tv_vehiclelist_location = finder.castView(view, R.id.tv_vehiclelist_location, "field 'tv_vehiclelist_location'");
    view = finder.findRequiredView(source, R.id.ll_vehiclelist_describe, "field 'll_vehiclelist_describe'");
    target.ll_vehiclelist_describe = finder.castView(view, R.id.ll_vehiclelist_describe, "field 'll_vehiclelist_describe'");
    // The back, navigation and complaints views only get listeners and no stored field, which is
    // why unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.ll_vehiclelist_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vehicelist_navigation, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_vehicelist_complaints, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Nulls exactly the twelve fields that bind assigned. The click listeners stay attached to the
   * views and still hold the target.
   */
  @Override public void unbind(T target) {
    target.iv_vehiclelist_image = null;
    target.tv_vehiclelist_hand = null;
    target.tv_vehiclelist_name = null;
    target.tv_vehiclelist_describe = null;
    target.ll_nocar = null;
    target.lv_car = null;
    target.tv_vehiclelist_num = null;
    target.iv_vehicelist_phone = null;
    target.tv_vehiclelist_juli = null;
    target.ll_carsaoma = null;
    target.tv_vehiclelist_location = null;
    target.ll_vehiclelist_describe = null;
  }
}

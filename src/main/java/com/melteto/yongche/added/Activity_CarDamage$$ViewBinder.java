/*
 * Binds the car-damage screen's views and click handlers onto an Activity_CarDamage instance; it
 * is ButterKnife's generated binder. bind looks up each required view by resource id in the
 * source, casts it to the type of the target's field and assigns it. It then attaches debounced
 * click listeners to three views, and each one calls target.click with the clicked view, so click
 * has to branch on the view id. unbind later clears the nine view fields; the click listeners stay
 * on the views.
 */
package com.melteto.yongche.added;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_CarDamage$$ViewBinder<T extends Activity_CarDamage> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks this id, so a
    // renamed layout id shows up here at bind time instead of as a null field later.
    view = finder.findRequiredView(source, R.id.ed_cardamage_text, "field 'ed_cardamage_text'");
    // castView converts to the declared field type, so the field's type has to match the widget
    // used in the layout for this id.
    target.ed_cardamage_text = finder.castView(view, R.id.ed_cardamage_text, "field 'ed_cardamage_text'");
    view = finder.findRequiredView(source, R.id.gv_cardamage_shbw, "field 'gv_cardamage_shbw'");
    target.gv_cardamage_shbw = finder.castView(view, R.id.gv_cardamage_shbw, "field 'gv_cardamage_shbw'");
    view = finder.findRequiredView(source, R.id.tv_cardamage_name, "field 'tv_cardamage_name'");
    target.tv_cardamage_name = finder.castView(view, R.id.tv_cardamage_name, "field 'tv_cardamage_name'");
    view = finder.findRequiredView(source, R.id.iv_cardamage_car, "field 'iv_cardamage_car'");
    target.iv_cardamage_car = finder.castView(view, R.id.iv_cardamage_car, "field 'iv_cardamage_car'");
    view = finder.findRequiredView(source, R.id.tv_newhand, "field 'tv_newhand'");
    target.tv_newhand = finder.castView(view, R.id.tv_newhand, "field 'tv_newhand'");
    view = finder.findRequiredView(source, R.id.tv_cardamage_num, "field 'tv_cardamage_num'");
    target.tv_cardamage_num = finder.castView(view, R.id.tv_cardamage_num, "field 'tv_cardamage_num'");
    view = finder.findRequiredView(source, R.id.lv_cardamage_car, "field 'lv_cardamage_car'");
    target.lv_cardamage_car = finder.castView(view, R.id.lv_cardamage_car, "field 'lv_cardamage_car'");
    view = finder.findRequiredView(source, R.id.iv_cardamage_ucar, "field 'iv_cardamage_ucar'");
    target.iv_cardamage_ucar = finder.castView(view, R.id.iv_cardamage_ucar, "field 'iv_cardamage_ucar'");
    view = finder.findRequiredView(source, R.id.tv_cardamage_car_no, "field 'tv_cardamage_car_no'");
    target.tv_cardamage_car_no = finder.castView(view, R.id.tv_cardamage_car_no, "field 'tv_cardamage_car_no'");
    view = finder.findRequiredView(source, R.id.ll_newhand_back, "method 'click'");
    // DebouncingOnClickListener suppresses a second click that follows too quickly, and only then
    // forwards to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cardamage_car, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The submit button shares the same click method; the target tells it apart from the other two
    // views by its id.
    view = finder.findRequiredView(source, R.id.btn_cardamage_tj, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; listeners set in bind remain attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.ed_cardamage_text = null;
    target.gv_cardamage_shbw = null;
    target.tv_cardamage_name = null;
    target.iv_cardamage_car = null;
    target.tv_newhand = null;
    target.tv_cardamage_num = null;
    target.lv_cardamage_car = null;
    target.iv_cardamage_ucar = null;
    target.tv_cardamage_car_no = null;
  }
}

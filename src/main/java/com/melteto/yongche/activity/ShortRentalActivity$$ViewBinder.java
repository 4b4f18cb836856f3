/*
 * Connects the short-rental screen's views to ShortRentalActivity's fields and its single click
 * handler, in the form ButterKnife expects of a ViewBinder. bind looks up each view by id in
 * source, casts it to the field's type and stores it on target. Six ids also get a listener that
 * forwards to target.click, and three of those have no field. unbind clears the sixteen stored
 * fields, so it should only run once those views are no longer read.
 */
package com.melteto.yongche.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;
import com.melteto.yongche.calendar.DataView;

/**
 * The type parameter lets one binder serve ShortRentalActivity or a subclass, since only the
 * declared fields and click(View) are touched.
 */
public class ShortRentalActivity$$ViewBinder<T extends ShortRentalActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder decides how that search is done. Every
   * lookup is required, so a layout missing any of these ids makes binding fail, with the quoted
   * description in the error, before later fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_short_money, "field 'tv_short_money'");
    target.tv_short_money = finder.castView(view, R.id.tv_short_money, "field 'tv_short_money'");
    view = finder.findRequiredView(source, R.id.tv_short_name, "field 'tv_short_name'");
    target.tv_short_name = finder.castView(view, R.id.tv_short_name, "field 'tv_short_name'");
    view = finder.findRequiredView(source, R.id.tv_short_end, "field 'tv_short_end'");
    target.tv_short_end = finder.castView(view, R.id.tv_short_end, "field 'tv_short_end'");
    view = finder.findRequiredView(source, R.id.tv_short_status, "field 'tv_short_status'");
    target.tv_short_status = finder.castView(view, R.id.tv_short_status, "field 'tv_short_status'");
    // ll_week is both stored and clickable; the activity's click hides it when it is shown.
    view = finder.findRequiredView(source, R.id.ll_week, "field 'll_week' and method 'click'");
    target.ll_week = finder.castView(view, R.id.ll_week, "field 'll_week'");
    // The debouncing listener drops a click that arrives before the previous one has been
    // dispatched, so one quick double tap does not run click twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_short_idcard, "field 'tv_short_idcard'");
    target.tv_short_idcard = finder.castView(view, R.id.tv_short_idcard, "field 'tv_short_idcard'");
    view = finder.findRequiredView(source, R.id.tv_short_price, "field 'tv_short_price'");
    target.tv_short_price = finder.castView(view, R.id.tv_short_price, "field 'tv_short_price'");
    view = finder.findRequiredView(source, R.id.tv_short_gz, "field 'tv_short_gz' and method 'click'");
    target.tv_short_gz = finder.castView(view, R.id.tv_short_gz, "field 'tv_short_gz'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_short_car, "field 'tv_short_car'");
    target.tv_short_car = finder.castView(view, R.id.tv_short_car, "field 'tv_short_car'");
    view = finder.findRequiredView(source, R.id.tv_short_phone, "field 'tv_short_phone'");
    target.tv_short_phone = finder.castView(view, R.id.tv_short_phone, "field 'tv_short_phone'");
    view = finder.findRequiredView(source, R.id.tv_short_start, "field 'tv_short_start'");
    target.tv_short_start = finder.castView(view, R.id.tv_short_start, "field 'tv_short_start'");
    // btn_short_pay's click either sends RentCarOrder or opens the service dialog, so debouncing
    // keeps a double tap from sending two order requests.
    view = finder.findRequiredView(source, R.id.btn_short_pay, "field 'btn_short_pay' and method 'click'");
    target.btn_short_pay = finder.castView(view, R.id.btn_short_pay, "field 'btn_short_pay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_newhand, "field 'tv_newhand'");
    target.tv_newhand = finder.castView(view, R.id.tv_newhand, "field 'tv_newhand'");
    view = finder.findRequiredView(source, R.id.ll_short_idcard, "field 'll_short_idcard'");
    target.ll_short_idcard = finder.castView(view, R.id.ll_short_idcard, "field 'll_short_idcard'");
    // The id is week while the field is dataView; the description strings follow the field name,
    // not the id.
    view = finder.findRequiredView(source, R.id.week, "field 'dataView'");
    target.dataView = finder.castView(view, R.id.week, "field 'dataView'");
    view = finder.findRequiredView(source, R.id.ll_short_name, "field 'll_short_name'");
    target.ll_short_name = finder.castView(view, R.id.ll_short_name, "field 'll_short_name'");
    // These three ids only receive the shared click handler; no field holds them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_newhand_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_short_start, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_short_end, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay attached to their views and keep a
   * reference to target.
   */
  @Override public void unbind(T target) {
    target.tv_short_money = null;
    target.tv_short_name = null;
    target.tv_short_end = null;
    target.tv_short_status = null;
    target.ll_week = null;
    target.tv_short_idcard = null;
    target.tv_short_price = null;
    target.tv_short_gz = null;
    target.tv_short_car = null;
    target.tv_short_phone = null;
    target.tv_short_start = null;
    target.btn_short_pay = null;
    target.tv_newhand = null;
    target.ll_short_idcard = null;
    target.dataView = null;
    target.ll_short_name = null;
  }
}

/*
 * Wires Car_Activity_Page to its layout. bind finds each required view, and ButterKnife's finder
 * reports an error naming the field if one is absent. It stores four text views and the pay button
 * in the activity, and sends clicks on the pay button and the back area to the activity's click
 * method. unbind nulls the five fields but leaves the listeners attached.
 */
package com.melteto.yongche.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Car_Activity_Page$$ViewBinder<T extends Car_Activity_Page> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_car_page_name, "field 'tv_car_page_name'");
    target.tv_car_page_name = finder.castView(view, R.id.tv_car_page_name, "field 'tv_car_page_name'");
    view = finder.findRequiredView(source, R.id.tv_car_page_idcard, "field 'tv_car_page_idcard'");
    target.tv_car_page_idcard = finder.castView(view, R.id.tv_car_page_idcard, "field 'tv_car_page_idcard'");
    view = finder.findRequiredView(source, R.id.tv_car_page_phone, "field 'tv_car_page_phone'");
    target.tv_car_page_phone = finder.castView(view, R.id.tv_car_page_phone, "field 'tv_car_page_phone'");
    // The pay button is both a bound field, which the activity makes visible, and a click target.
    view = finder.findRequiredView(source, R.id.btn_car_zhifu, "field 'btn_car_zhifu' and method 'click'");
    target.btn_car_zhifu = finder.castView(view, R.id.btn_car_zhifu, "field 'btn_car_zhifu'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not reach click twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_car_page_status, "field 'tv_car_page_status'");
    target.tv_car_page_status = finder.castView(view, R.id.tv_car_page_status, "field 'tv_car_page_status'");
    view = finder.findRequiredView(source, R.id.ll_car_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tv_car_page_name = null;
    target.tv_car_page_idcard = null;
    target.tv_car_page_phone = null;
    target.btn_car_zhifu = null;
    target.tv_car_page_status = null;
  }
}

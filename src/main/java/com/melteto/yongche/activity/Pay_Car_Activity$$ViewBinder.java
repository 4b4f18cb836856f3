/*
 * Binds Pay_Car_Activity to its layout. bind looks up a text view and two edit fields by id into
 * the activity's fields, and routes clicks on the pay button and the back image to click(View)
 * through debouncing listeners. unbind clears the three fields but leaves the listeners in place.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.melteto.yongche.R;

public class Pay_Car_Activity$$ViewBinder<T extends Pay_Car_Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of the wrong type throws here with the quoted description, so the
    // layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.tv_pay_car_phone, "field 'tv_pay_car_phone'");
    target.tv_pay_car_phone = finder.castView(view, R.id.tv_pay_car_phone, "field 'tv_pay_car_phone'");
    view = finder.findRequiredView(source, R.id.et_pay_car_name, "field 'et_pay_car_name'");
    target.et_pay_car_name = finder.castView(view, R.id.et_pay_car_name, "field 'et_pay_car_name'");
    view = finder.findRequiredView(source, R.id.et_pay_car_idcard, "field 'et_pay_car_idcard'");
    target.et_pay_car_idcard = finder.castView(view, R.id.et_pay_car_idcard, "field 'et_pay_car_idcard'");
    view = finder.findRequiredView(source, R.id.btn_pay_car_zhifu, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'click'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tv_pay_car_phone = null;
    target.et_pay_car_name = null;
    target.et_pay_car_idcard = null;
  }
}

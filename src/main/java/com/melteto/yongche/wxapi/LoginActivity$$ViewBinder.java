/*
 * Connects LoginActivity to its layout. It finds four views by id and stores them in the
 * activity's package-private fields, and it sends clicks on the code button, the back area and the
 * login button to the activity's click method. unbind clears those fields.
 */
package com.melteto.yongche.wxapi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, naming the quoted field or method in its
    // error.
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'et_login_phone'");
    target.et_login_phone = finder.castView(view, R.id.et_login_phone, "field 'et_login_phone'");
    view = finder.findRequiredView(source, R.id.et_login_code, "field 'et_login_code'");
    target.et_login_code = finder.castView(view, R.id.et_login_code, "field 'et_login_code'");
    view = finder.findRequiredView(source, R.id.btn_login_code, "field 'btn_login_code' and method 'click'");
    target.btn_login_code = finder.castView(view, R.id.btn_login_code, "field 'btn_login_code'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.tv_hand = null;
    target.et_login_phone = null;
    target.et_login_code = null;
    target.btn_login_code = null;
  }
}

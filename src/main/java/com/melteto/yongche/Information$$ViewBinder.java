/*
 * Wires Information's six view fields and its single click method to the layout. bind fetches each
 * id from source and stores the cast view. It also hooks a debounced listener onto the four
 * clickable ids: the two tabs, the back row and the redeem button. unbind nulls the six fields.
 */
package com.melteto.yongche;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Information$$ViewBinder<T extends Information> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.et_information_code, "field 'et_information_code'");
    target.et_information_code = finder.castView(view, R.id.et_information_code, "field 'et_information_code'");
    // The valid-coupons tab is both a field and a click target, so the same looked-up view is cast
    // into the field and given the listener.
    view = finder.findRequiredView(source, R.id.tv_information_valid, "field 'tv_information_valid' and method 'click'");
    target.tv_information_valid = finder.castView(view, R.id.tv_information_valid, "field 'tv_information_valid'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The expired tab follows the same pattern; click receives the tab view and switches on its
    // id.
    view = finder.findRequiredView(source, R.id.tv_information_old, "field 'tv_information_old' and method 'click'");
    target.tv_information_old = finder.castView(view, R.id.tv_information_old, "field 'tv_information_old'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_information, "field 'lv_information'");
    target.lv_information = finder.castView(view, R.id.lv_information, "field 'lv_information'");
    view = finder.findRequiredView(source, R.id.tv_information_no, "field 'tv_information_no'");
    target.tv_information_no = finder.castView(view, R.id.tv_information_no, "field 'tv_information_no'");
    // The back row and the redeem button have no field, only the listener, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_information_get, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Clearing the fields drops the activity's references to the views; the listeners stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.et_information_code = null;
    target.tv_information_valid = null;
    target.tv_information_old = null;
    target.lv_information = null;
    target.tv_information_no = null;
  }
}

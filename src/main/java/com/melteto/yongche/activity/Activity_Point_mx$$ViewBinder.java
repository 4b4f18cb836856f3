/*
 * Connects an Activity_Point_mx to its layout. bind stores the two tab labels, their two indicator
 * views, the pager and the title in the target's fields. It also sends taps on both tabs and on
 * the back area to the target's click. Every lookup is required and fails with the quoted
 * description when its id is missing, and unbind clears each field again.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Activity_Point_mx$$ViewBinder<T extends Activity_Point_mx> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each tab label is both a field and a click source, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_point_consume, "field 'tv_point_consume' and method 'click'");
    target.tv_point_consume = finder.castView(view, R.id.tv_point_consume, "field 'tv_point_consume'");
    // Debounced: a click arriving before the previous one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_point_exchange, "field 'view_point_exchange'");
    // The indicator fields are declared as plain View, so the found view is stored without a cast.
    target.view_point_exchange = view;
    view = finder.findRequiredView(source, R.id.vp_point_mx_vpager, "field 'vp_point_mx_vpager'");
    target.vp_point_mx_vpager = finder.castView(view, R.id.vp_point_mx_vpager, "field 'vp_point_mx_vpager'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.view_point_consume, "field 'view_point_consume'");
    target.view_point_consume = view;
    view = finder.findRequiredView(source, R.id.tv_point_exchange, "field 'tv_point_exchange' and method 'click'");
    target.tv_point_exchange = finder.castView(view, R.id.tv_point_exchange, "field 'tv_point_exchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The back area has no field, so unbind leaves it alone.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_point_consume = null;
    target.view_point_exchange = null;
    target.vp_point_mx_vpager = null;
    target.tv_hand = null;
    target.view_point_consume = null;
    target.tv_point_exchange = null;
  }
}

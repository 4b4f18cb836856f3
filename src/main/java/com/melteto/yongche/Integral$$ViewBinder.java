/*
 * Binds Integral's four fields and its click method to the layout: the header title, the
 * right-hand header text, the points label and the goods grid. bind casts each found view into its
 * field. It puts a debounced listener on the right header text and on the back row. unbind clears
 * the fields.
 */
package com.melteto.yongche;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class Integral$$ViewBinder<T extends Integral> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    // The header's right text is both a field and a click target, so a single lookup feeds both
    // the cast and the listener.
    view = finder.findRequiredView(source, R.id.tv_hand_right, "field 'tv_hand_right' and method 'click'");
    target.tv_hand_right = finder.castView(view, R.id.tv_hand_right, "field 'tv_hand_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_integral_point, "field 'tv_integral_point'");
    target.tv_integral_point = finder.castView(view, R.id.tv_integral_point, "field 'tv_integral_point'");
    view = finder.findRequiredView(source, R.id.gv_integral, "field 'gv_integral'");
    target.gv_integral = finder.castView(view, R.id.gv_integral, "field 'gv_integral'");
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.tv_hand_right = null;
    target.tv_integral_point = null;
    target.gv_integral = null;
  }
}

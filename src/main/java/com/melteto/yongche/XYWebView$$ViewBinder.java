/*
 * Binds XYWebView's header title and web view fields and forwards debounced back-row clicks to
 * click. unbind nulls both fields so the activity no longer points at the views.
 */
package com.melteto.yongche;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class XYWebView$$ViewBinder<T extends XYWebView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.wv_xy, "field 'wv_xy'");
    target.wv_xy = finder.castView(view, R.id.wv_xy, "field 'wv_xy'");
    // The back row is only a click source; the hardware back key is handled separately in
    // onKeyDown.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.wv_xy = null;
  }
}

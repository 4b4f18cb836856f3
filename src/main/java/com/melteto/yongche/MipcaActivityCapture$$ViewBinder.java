/*
 * Binds MipcaActivityCapture's title text and preview surface fields to the layout, and routes the
 * back row's debounced clicks to click. unbind clears both fields so the activity no longer holds
 * the views.
 */
package com.melteto.yongche;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MipcaActivityCapture$$ViewBinder<T extends MipcaActivityCapture> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.sv_capture, "field 'sv_capture'");
    target.sv_capture = finder.castView(view, R.id.sv_capture, "field 'sv_capture'");
    // The back row has no field of its own, only a listener, so unbind leaves nothing for it.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.sv_capture = null;
  }
}

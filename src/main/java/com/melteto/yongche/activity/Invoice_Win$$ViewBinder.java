/*
 * Binds Invoice_Win's title field. Debounced clicks from both the back row and the confirm button
 * go to the same click method, and unbind clears only the title.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Invoice_Win$$ViewBinder<T extends Invoice_Win> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The button has no field, so unbind has nothing to clear for it, and click ignores which view
    // fired.
    view = finder.findRequiredView(source, R.id.btn_invoice_win, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_hand = null;
  }
}

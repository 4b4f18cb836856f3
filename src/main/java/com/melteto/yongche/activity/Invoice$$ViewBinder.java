/*
 * Binds Invoice's two header text views by id and routes clicks on four views to the activity's
 * click method through debouncing listeners. tv_hand_right is both stored as a field and given a
 * listener from a single lookup, while the other three click views are not kept. unbind nulls only
 * the two fields and leaves the listeners attached.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Invoice$$ViewBinder<T extends com.melteto.yongche.activity.Invoice> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    // One lookup serves both the field and the listener, so the description names both, and a
    // missing view fails the whole bind.
    view = finder.findRequiredView(source, R.id.tv_hand_right, "field 'tv_hand_right' and method 'click'");
    target.tv_hand_right = finder.castView(view, R.id.tv_hand_right, "field 'tv_hand_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invoice_yue, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_invoice_xc, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_hand = null;
    target.tv_hand_right = null;
  }
}

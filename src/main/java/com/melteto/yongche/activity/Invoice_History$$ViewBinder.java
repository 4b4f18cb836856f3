/*
 * Connects Invoice_History's two tab labels, their underline views, the pager and the title to
 * fields, and routes clicks on the labels and the back area to click(View). The underline views
 * are plain View fields, so they are assigned directly without castView. unbind clears the six
 * fields but leaves the listeners in place.
 */
package com.melteto.yongche.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Invoice_History$$ViewBinder<T extends Invoice_History> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field's type is View, so the found view is stored with no cast.
    view = finder.findRequiredView(source, R.id.view_invoice_history_exchange, "field 'view_invoice_history_exchange'");
    target.view_invoice_history_exchange = view;
    view = finder.findRequiredView(source, R.id.tv_invoice_history_consume, "field 'tv_invoice_history_consume' and method 'click'");
    target.tv_invoice_history_consume = finder.castView(view, R.id.tv_invoice_history_consume, "field 'tv_invoice_history_consume'");
    // Both tab labels and the back area share this one handler; click() switches on the view id to
    // pick a page or go back.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_invoice_history_consume, "field 'view_invoice_history_consume'");
    target.view_invoice_history_consume = view;
    view = finder.findRequiredView(source, R.id.tv_invoice_history_exchange, "field 'tv_invoice_history_exchange' and method 'click'");
    target.tv_invoice_history_exchange = finder.castView(view, R.id.tv_invoice_history_exchange, "field 'tv_invoice_history_exchange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    // castView checks that the view can be used as the field's ViewPager type.
    view = finder.findRequiredView(source, R.id.vp_invoice_history_vpager, "field 'vp_invoice_history_vpager'");
    target.vp_invoice_history_vpager = finder.castView(view, R.id.vp_invoice_history_vpager, "field 'vp_invoice_history_vpager'");
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    // The back area is only a click source and has no field, so unbind skips it.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Only references are cleared, in the same order they were bound.
   */
  @Override public void unbind(T target) {
    target.view_invoice_history_exchange = null;
    target.tv_invoice_history_consume = null;
    target.view_invoice_history_consume = null;
    target.tv_invoice_history_exchange = null;
    target.vp_invoice_history_vpager = null;
    target.tv_hand = null;
  }
}

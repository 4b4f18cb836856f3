/*
 * Binds tv_hand and lv_invoice_include of an Invoice_Include by resource id and sends taps on
 * ll_hand_back to its no-argument click(), with DebouncingOnClickListener dropping a tap that
 * follows another too closely. unbind clears both fields; the back view has no field, so there is
 * nothing to clear for it.
 */
package com.melteto.yongche.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Invoice_Include$$ViewBinder<T extends Invoice_Include> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.lv_invoice_include, "field 'lv_invoice_include'");
    target.lv_invoice_include = finder.castView(view, R.id.lv_invoice_include, "field 'lv_invoice_include'");
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // click takes no argument, so the tapped view p0 is not passed on.
        target.click();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_hand = null;
    target.lv_invoice_include = null;
  }
}

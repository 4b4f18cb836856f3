/*
 * Connects the Invoice_Journey screen to its layout. bind looks up each required view by id in the
 * source and casts it into the matching target field. It also attaches listeners that forward taps
 * to target.click and check changes to target.checked, and unbind later clears the same fields.
 * Binding must run after the layout is set, since every lookup is required and a missing id fails
 * with the quoted description naming the field or method.
 */
package com.melteto.yongche.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

/**
 * The bound on T lets bind assign the package-level fields of Invoice_Journey, or of a subclass,
 * directly.
 */
public class Invoice_Journey$$ViewBinder<T extends com.melteto.yongche.activity.Invoice_Journey> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description if the id is absent, so a layout that lacks a
    // view fails here rather than leaving a null field to trip later.
    view = finder.findRequiredView(source, R.id.lv_invoice_journey_, "field 'lv_invoice_journey_'");
    target.lv_invoice_journey_ = finder.castView(view, R.id.lv_invoice_journey_, "field 'lv_invoice_journey_'");
    view = finder.findRequiredView(source, R.id.tv_invoice_journey_num, "field 'tv_invoice_journey_num'");
    target.tv_invoice_journey_num = finder.castView(view, R.id.tv_invoice_journey_num, "field 'tv_invoice_journey_num'");
    view = finder.findRequiredView(source, R.id.tv_invoice_journey_money, "field 'tv_invoice_journey_money'");
    target.tv_invoice_journey_money = finder.castView(view, R.id.tv_invoice_journey_money, "field 'tv_invoice_journey_money'");
    view = finder.findRequiredView(source, R.id.tv_invoice_journey_month, "field 'tv_invoice_journey_month'");
    target.tv_invoice_journey_month = finder.castView(view, R.id.tv_invoice_journey_month, "field 'tv_invoice_journey_month'");
    view = finder.findRequiredView(source, R.id.btn_invoice_journey_next, "field 'btn_invoice_journey_next' and method 'click'");
    target.btn_invoice_journey_next = finder.castView(view, R.id.btn_invoice_journey_next, "field 'btn_invoice_journey_next'");
    // The same looked-up view both fills the field and gets the listener; the debouncing wrapper
    // ignores a second tap that arrives before the first has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.cb_invoice_journey_, "field 'cb' and method 'checked'");
    target.cb = finder.castView(view, R.id.cb_invoice_journey_, "field 'cb'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.checked();
        }
      });
    // These two views are wired only to click and have no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_invoice_journey_sm, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.click(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.lv_invoice_journey_ = null;
    target.tv_invoice_journey_num = null;
    target.tv_invoice_journey_money = null;
    target.tv_invoice_journey_month = null;
    target.btn_invoice_journey_next = null;
    target.tv_hand = null;
    target.cb = null;
  }
}

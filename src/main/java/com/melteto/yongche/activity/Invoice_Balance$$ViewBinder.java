/*
 * Connects the Invoice_Balance layout to the activity's fields and routes its events to the
 * activity's methods. bind looks up each required view by id in source, casts it into the matching
 * field and attaches listeners. unbind nulls the same seven fields. A checkbox change goes to
 * checked(), while the next button, the back area and the explanatory text all share click(View),
 * which tells them apart by view id. bind must run before the activity reads any bound field,
 * because checked() and statistics() dereference them.
 */
package com.melteto.yongche.activity;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melteto.yongche.R;

public class Invoice_Balance$$ViewBinder<T extends Invoice_Balance> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here. The
   * description string names the field and method for that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_invoice_balance_month, "field 'tv_invoice_balance_month'");
    target.tv_invoice_balance_month = finder.castView(view, R.id.tv_invoice_balance_month, "field 'tv_invoice_balance_month'");
    view = finder.findRequiredView(source, R.id.cb_invoice_balance_, "field 'cb' and method 'checked'");
    target.cb = finder.castView(view, R.id.cb_invoice_balance_, "field 'cb'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton p0, boolean p1) {
          target.checked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_invoice_balance_money, "field 'tv_invoice_balance_money'");
    target.tv_invoice_balance_money = finder.castView(view, R.id.tv_invoice_balance_money, "field 'tv_invoice_balance_money'");
    view = finder.findRequiredView(source, R.id.tv_invoice_balance_num, "field 'tv_invoice_balance_num'");
    target.tv_invoice_balance_num = finder.castView(view, R.id.tv_invoice_balance_num, "field 'tv_invoice_balance_num'");
    view = finder.findRequiredView(source, R.id.btn_invoice_balance_next, "field 'btn_invoice_balance_next' and method 'click'");
    target.btn_invoice_balance_next = finder.castView(view, R.id.btn_invoice_balance_next, "field 'btn_invoice_balance_next'");
    // DebouncingOnClickListener ignores further clicks delivered before it re-arms, so a quick
    // double tap is handled once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hand, "field 'tv_hand'");
    target.tv_hand = finder.castView(view, R.id.tv_hand, "field 'tv_hand'");
    view = finder.findRequiredView(source, R.id.lv_invoice_balance_, "field 'lv_invoice_balance_'");
    target.lv_invoice_balance_ = finder.castView(view, R.id.lv_invoice_balance_, "field 'lv_invoice_balance_'");
    // This view and tv_invoice_balance_sm below have no field and act only as click sources, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ll_hand_back, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_invoice_balance_sm, "method 'click'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.click(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tv_invoice_balance_month = null;
    target.cb = null;
    target.tv_invoice_balance_money = null;
    target.tv_invoice_balance_num = null;
    target.btn_invoice_balance_next = null;
    target.tv_hand = null;
    target.lv_invoice_balance_ = null;
  }
}
